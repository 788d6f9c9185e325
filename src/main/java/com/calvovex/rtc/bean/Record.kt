/*
 * Immutable triple of fileId, name and url, held in PlayInfo's records list.
 */
package com.calvovex.rtc.bean

data class Record(val fileId: String, val name: String, val url: String)
