package com.gensee.cloudsdk.entity.layout;

/**
 * The areas of a layout mode.
 */
public class GSLayoutDetail {
}
