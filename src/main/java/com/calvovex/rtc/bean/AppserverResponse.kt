/*
 * Holds an HTTP status code with optional error and result text.
 */
package com.calvovex.rtc.bean

data class AppserverResponse(
        var httpCode: Int,
        var errorMessage: String = "",
        var errorCode: String = "",
        var resultInfo: String = "",

        ) {
    /**
     * Computed once at construction, so later changes to httpCode leave it unchanged.
     */
    val isSuccess = httpCode == 200
}
