/*
 * Immutable value with one visible flag; equality compares that flag.
 */
package com.gensee.cloudlive.rx

data class KeyBoardVisible(val visible: Boolean)
