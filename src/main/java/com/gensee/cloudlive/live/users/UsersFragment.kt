package com.gensee.cloudlive.live.users

/**
 * These keys are private to this file and nothing shown here reads them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
