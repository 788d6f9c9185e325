/*
 * Describes one region of a view and who fills it. It carries the same id, shape and fractional
 * position and size as a region that is read back, plus the stream, user name, cid, uid, ptid and
 * a fixed flag. All values arrive through the single constructor, and getters cover the geometry,
 * the stream and the user.
 */
package com.jalritec.adapter.mtsdk;

public class RegionInfo{
    public String id;
    public String shape;
    public int left_num;
    public int left_den;
    public int top_num;
    public int top_den;
    public int width_num;
    public int width_den;
    public int height_num;
    public int height_den;

    /**
     * Each argument goes to the field of the same name, except user, which is stored in name and
     * read back by getUser. Position and size stay as numerator and denominator pairs, and nothing
     * checks that a denominator is non-zero.
     */
    public RegionInfo(String id, String shape, int left_num , int left_den  , int top_num , int top_den , int width_num , int width_den , int height_num , int height_den ,String stream, String user, String cid , String uid ,String ptid,boolean fixed  ) {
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
        this.stream = stream;
        this.name = user;
        this.cid = cid;
        this.uid = uid;
        this.fixed = fixed;
        this.ptid = ptid;
    }

    public String getId() {
        return id;
    }

    public String getShape() {
        return shape;
    }

    public int getLeft_num() {
        return left_num;
    }

    public int getLeft_den() {
        return left_den;
    }

    public int getTop_num() {
        return top_num;
    }

    public int getTop_den() {
        return top_den;
    }

    public int getWidth_num() {
        return width_num;
    }

    public int getWidth_den() {
        return width_den;
    }

    public int getHeight_num() {
        return height_num;
    }

    public int getHeight_den() {
        return height_den;
    }

    public String getStream() {
        return stream;
    }

    public String getUser() {
        return name;
    }


    /**
     * The stream and owner fields are declared after the getters. They are still set by the
     * constructor like the geometry fields.
     */
    public String stream;
    public String name;
    public String cid;
    public String uid;
    public String ptid;
    public boolean fixed;
}
