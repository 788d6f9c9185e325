/*
 * Holds a region's id and shape with an Area built from left, top, width and height strings. The
 * no-argument constructor also creates an Area, so area starts non-null under either constructor.
 */
package com.jalritec.adapter.mtsdk;

public class RegionNode {

    public RegionNode() {
        this.area = new Area();
    }

    public String id;
    public String shape;
    public Area area;

    public RegionNode(String id, String shape, String left, String top, String width, String height) {
        this.id = id;
        this.shape = shape;
        this.area = new Area(left, top, width, height);
    }

    public String getId() {
        return id;
    }

    public String getShape() {
        return shape;
    }

    public Area getArea() {
        return area;
    }

}
