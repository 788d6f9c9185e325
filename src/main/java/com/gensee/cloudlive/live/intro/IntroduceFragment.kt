/*
 * Declares two file-private string constants that only this file can refer to.
 */
package com.gensee.cloudlive.live.intro

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
