package com.gensee.cloudsdk.entity.layout;

/**
 * Background colour of a layout.
 */
public class GSLayoutBgColor {
}
