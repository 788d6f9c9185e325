package com.gensee.cloudlive.live

/**
 * Reports the result of starting camera publishing, either success or failure.
 */
interface OnCameraPublishCallback {
    /**
     * Start shooting success
     *
     * @param channelID Channels.
     */
    fun onCameraPublishSuccess(channelID: String?)

    /**
     * Start shooting failure
     *
     * @param errorCode    error
     * @param errorMessage error message
     */
    fun onCameraPublishFailure(errorCode: String?, errorMessage: String?)
}
