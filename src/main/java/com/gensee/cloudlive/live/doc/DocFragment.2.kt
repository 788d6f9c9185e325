package com.gensee.cloudlive.live.doc

/**
 * These are keys for the fragment's argument bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
