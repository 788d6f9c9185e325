/*
 * Holds a VoiceLayout list that the constructor creates empty, never null.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class GetVoiceActiveLayoutRes {
    public List<VoiceLayout> layouts;

    public GetVoiceActiveLayoutRes() {
        layouts = new ArrayList<>();
    }
}
