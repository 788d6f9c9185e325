/*
 * Immutable value wrapping a single number stored as a String.
 */
package com.gensee.cloudlive.rx

data class ScanInfo(val number: String)
