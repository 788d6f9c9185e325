package com.calvovex.rtc.util

import org.webrtc.EglBase

/**
 * One EGL context for the whole process, shared by the encoder, the decoder and every renderer.
 */
object EglBaseProvider {
    private var eglBase: EglBase? = null

    /**
     * Synchronized so concurrent first calls still create only one EglBase.
     */
    @Synchronized
    fun getEglBase(): EglBase = eglBase ?: EglBase.create().also { eglBase = it }
}
