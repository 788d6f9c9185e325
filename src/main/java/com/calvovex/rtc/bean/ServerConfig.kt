/*
 * Two nullable strings, both null until assigned; plain mutable holder.
 */
package com.calvovex.rtc.bean

class ServerConfig {
    var meetServer: String? = null
    var imServer: String? = null
}
