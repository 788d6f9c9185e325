/*
 * Enum of four type tags that an EventSignalInfo can carry.
 */
package com.calvovex.rtc.signal

enum class EventSignalInfoType {
    publish,
    remote,
    share,
    pub_screen
}
