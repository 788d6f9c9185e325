/*
 * Three fixed periods, each exposing its number as value: 30, 60 or 90.
 */
package com.calvovex.rtc.bean

enum class PollPeriod(val value: Int) {
    SECOND_30(30),
    SECOND_60(60),
    SECOND_90(90)
}
