/*
 * Empty class with no members; LoginResponseData holds one in its warmUpResource field.
 */
package com.gensee.cloudsdk.http.bean.login;

public class WarmUpResource {
}
