/*
 * File-private argument keys that don't clash with same-named constants in other files.
 */
package com.gensee.cloudlive.login

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
