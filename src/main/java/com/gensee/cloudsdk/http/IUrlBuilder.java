/*
 * Declares two methods that take varargs parts and return a URL string.
 */
package com.gensee.cloudsdk.http;

/**
 * desc 用于组装URL
 */

public interface IUrlBuilder {
    String appendYunBoUrl(String... param);

    String appendCVACUrl(String... param);
}
