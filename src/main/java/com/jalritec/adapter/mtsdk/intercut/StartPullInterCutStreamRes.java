/*
 * Empty response type for starting a stream pull: it declares no fields.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class StartPullInterCutStreamRes {
}
