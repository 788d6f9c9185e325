/*
 * Holds one status string, null until something assigns it.
 */
package com.jalritec.adapter.mtsdk;

public class GetVoiceActiveStatusRes {
    public String status;

    public GetVoiceActiveStatusRes() {

    }
}
