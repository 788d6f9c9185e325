/*
 * Holds a single status string, which is null until it is assigned.
 */
package com.jalritec.adapter.mtsdk;

public class SetVoiceActiveStatusRes {
    public String status;

}
