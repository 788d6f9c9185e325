/*
 * Holds one mutable Boolean, insert; as a plain class, it compares by identity.
 */
package com.gensee.cloudlive.rx

class HeadsetChangeEvent(var insert: Boolean)
