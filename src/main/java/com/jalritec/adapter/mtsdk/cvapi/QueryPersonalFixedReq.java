/*
 * Empty request type: a personal fixed room query sends no fields of its own.
 */
package com.jalritec.adapter.mtsdk.cvapi;

public class QueryPersonalFixedReq {
}
