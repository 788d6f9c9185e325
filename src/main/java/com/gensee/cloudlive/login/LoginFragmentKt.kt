/*
 * File-private bundle keys named "param1" and "param2".
 */
@file:JvmName("LoginFragmentKt")

package com.gensee.cloudlive.login

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
