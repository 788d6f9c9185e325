/*
 * Holds a layout area's top, left, width and height, each as a string rather than a number.
 */
package com.gensee.cloudsdk.entity.layout;

public class GSLayoutArea {
    private String top;
    private String left;
    private String width;
    private String height;
}
