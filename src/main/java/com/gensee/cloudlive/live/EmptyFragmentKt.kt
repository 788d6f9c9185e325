/*
 * Defines two file-private string constants, visible only within this file.
 */
@file:JvmName("EmptyFragmentKt")

package com.gensee.cloudlive.live

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
