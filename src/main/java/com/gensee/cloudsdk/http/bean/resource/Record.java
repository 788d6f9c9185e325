package com.gensee.cloudsdk.http.bean.resource;

/**
 * The recording a resource comes from.
 */
public class Record {
}
