/*
 * Pairs a view name with a mixInterval value, set by the constructor or the setters. The code
 * places no range on the interval.
 */
package com.jalritec.adapter.mtsdk;

public class RoomViewInterval {

    public int mixInterval;
    public String name;

    public RoomViewInterval(int mixInterval, String name) {
        this.mixInterval = mixInterval;
        this.name = name;
    }

    public int getMixInterval() {
        return mixInterval;
    }

    public void setMixInterval(int mixInterval) {
        this.mixInterval = mixInterval;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
