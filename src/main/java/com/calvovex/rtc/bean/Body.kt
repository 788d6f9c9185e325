/*
 * Carries a message's payload fields, such as sharer and operator users, page, room and playback
 * details.
 */
package com.calvovex.rtc.bean

/**
 * Every field is nullable and defaults to null, so a Body can be built with only the fields one
 * message needs, and its var fields can be set later.
 */
data class Body(
        var cmd: Int? = null,
        var type: Int? = null,
        val status: Int? = null,
        var operator: ShareUser? = null,
        var sharer: ShareUser? = null,
        var annotation: Boolean? = null,
        val event: String? = null,
        val uid: String? = null,
        val cid: String? = null,
        val fileTitle: String? = null,
        val srcFileId: String? = null,
        var host: String? = null,
        val page: Int? = null,
        var roomId: String? = null,
        val pageTurning: String? = null,
        var viewUrl: String? = null,
        val action: String? = null,
        val actionUid: String? = null,
        val actionCid: String? = null,
        val havevedio: Boolean? = null,
        val url: String? = null,
        val playinfo: PlayInfo? = null
)
