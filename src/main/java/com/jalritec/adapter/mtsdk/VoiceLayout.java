/*
 * Holds an id, a primary string and a list of RegionForGet entries, which the constructor starts
 * empty.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class VoiceLayout {

    public String id;
    public String primary;
    public List<RegionForGet> region;

    public VoiceLayout(String id, String primary) {
        this.id = id;
        this.primary = primary;
        region = new ArrayList<>();
    }

}
