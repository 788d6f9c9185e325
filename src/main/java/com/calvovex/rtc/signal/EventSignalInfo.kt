/*
 * Mutable holder pairing a SignalInfo with its EventSignalInfoType; toString leaves out end.
 */
package com.calvovex.rtc.signal

class EventSignalInfo(
    var signalInfo: SignalInfo? = null,
    var type: EventSignalInfoType? = null,
    var end: Boolean = false
) {

    override fun toString(): String {
        return "EventSignalInfo(signalInfo=$signalInfo, type=$type)"
    }

}
