/*
 * Holds the SDK version string and the application server host-and-port value.
 */
package com.calvovex.rtc.constants

const val SDK_VISION = "1.0.8.3-SNAPSHOT"

val APP_SERVER_URL = "app.example:7777"
