/*
 * Carries the state of one mix: its name, interval and manual flag from the constructor, plus
 * layout cells, settled streams and hidden stream ids in lists that start empty for the caller to
 * fill.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class MixInfoForGet {
    public String name;
    public int mixInterval;
    public boolean manual;
    public List<RegionInfo> curLayout;
    public List<MixInfoSettleStream> settledStreams;
    public List<String> hidenStreams ;

    public MixInfoForGet(String name, int mixInterval, boolean manual) {
        this.name = name;
        this.mixInterval = mixInterval;
        this.manual = manual;
        this.curLayout = new ArrayList<>();
        this.settledStreams = new ArrayList<>();
        this.hidenStreams = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public int getMixInterval() {
        return mixInterval;
    }

    public boolean isManual() {
        return manual;
    }

    /**
     * Returns the live list rather than a copy, so anything added through it changes this object.
     */
    public List<RegionInfo> getCurLayout() {
        return curLayout;
    }

    public List<MixInfoSettleStream> getSettledStreams() {
        return settledStreams;
    }

    public List<String> getHidenStreams() {
        return hidenStreams;
    }
}
