/*
 * Declares an empty class with no fields or methods.
 */
package com.gensee.cloudsdk.http.bean.login;

public class Feature {
}
