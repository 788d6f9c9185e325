/*
 * Holds a server string and database path, both read-only and empty.
 */
package com.calvovex.rtc.config

class FineSDKConfig {
    val server: String = ""
    val dbPath: String = ""
}
