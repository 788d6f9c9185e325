/*
 * Holds an optional text message that defaults to an empty string.
 */
package com.gensee.cloudlive.rx

data class ReconnectMsg(val msg: String = "")
