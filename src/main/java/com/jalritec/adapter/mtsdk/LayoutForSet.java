/*
 * Holds one layout entry, with its id, name, cid, uid, settledStream, shape and its left, top,
 * width and height all kept as strings.
 */
package com.jalritec.adapter.mtsdk;

public class LayoutForSet {
    public String id;
    public String name;
    public String cid;
    public String uid;
    public String settledStream;
    public String shape;
    public String left;
    public String top;
    public String width;
    public String height;

    /**
     * All ten parameters are Strings, so arguments passed out of order still compile and are
     * stored in the wrong fields without any error.
     */
    public LayoutForSet(String id, String name, String cid, String uid, String settledStream, String shape, String left, String top, String width, String height) {
        this.id = id;
        this.name = name;
        this.cid = cid;
        this.uid = uid;
        this.settledStream = settledStream;
        this.shape = shape;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

    }

}
