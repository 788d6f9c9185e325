package com.jalritec.adapter.mtsdk;

/**
 * Region geometry kept as fraction strings such as "1/2".
 */
public class Area {
    /**
     * Fractions of the whole, not pixels: a left of "1/2" starts halfway across.
     */
    public String left;
    public String top;
    public String width;
    public String height;

    /**
     * Leaves all four fields null.
     */
    public Area() {
    }

    public Area(String left, String top, String width, String height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
