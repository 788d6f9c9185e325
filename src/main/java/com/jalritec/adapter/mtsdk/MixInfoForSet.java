package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Mix settings to send; the custom layout starts empty, never null.
 */
public class MixInfoForSet {
    public String name;
    public boolean manual;
    public String layoutid;
    /**
     * Initialised here so callers can add layouts without checking for null.
     */
    public List<LayoutForSet> customLayout = new ArrayList<>();

    public void setManual(boolean manual) {
        this.manual = manual;
    }
}
