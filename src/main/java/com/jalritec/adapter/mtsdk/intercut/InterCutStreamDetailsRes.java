/*
 * Empty response type for stream details: it declares no fields.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class InterCutStreamDetailsRes {
}
