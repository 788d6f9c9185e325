/*
 * Immutable value carrying a single Int named size.
 */
package com.gensee.cloudlive.rx

data class VoipEvent(val size: Int)
