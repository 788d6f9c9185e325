/*
 * Join parameter that, unlike the sibling classes, never calls setType itself.
 */
package com.gensee.cloudsdk.entity.joinparam;

public class GSAccountParam extends GSJoinParam{

}
