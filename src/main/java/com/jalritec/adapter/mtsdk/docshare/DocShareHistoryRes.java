/*
 * Empty response type for document share history: it declares no fields.
 */
package com.jalritec.adapter.mtsdk.docshare;

public class DocShareHistoryRes {
}
