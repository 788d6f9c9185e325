/*
 * Empty response type for stopping a stream pull: it declares no fields.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class StopPullInterCutStreamRes {
}
