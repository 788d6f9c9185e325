/*
 * Holds one layout region as an id, a shape label and four edges, each given as an integer
 * numerator and denominator pair. All of these are set at once by the constructor and read through
 * public fields.
 */
package com.jalritec.adapter.mtsdk;

public class RegionForGet {

    public String id;
    public String shape;
    public int left_num;;
    public int left_den;
    public int top_num;
    public int top_den;
    public int width_num;
    public int width_den;
    public int height_num;
    public int height_den;

    /**
     * Stores each argument unchanged and does no division, so a zero denominator is kept as given.
     */
    public RegionForGet(String id, String shape, int left_num, int left_den, int top_num, int top_den, int width_num, int width_den, int height_num, int height_den) {
        this.id = id;
        this.shape = shape;
        this.left_num = left_num;
        this.left_den = left_den;
        this.top_num = top_num;
        this.top_den = top_den;
        this.width_num = width_num;
        this.width_den = width_den;
        this.height_num = height_num;
        this.height_den = height_den;
    }

}
