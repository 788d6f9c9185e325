/*
 * Holds a live session's id, title and start timestamp, plus optional passcode, nickname, remarks
 * and third-party id, which callers may set after it is built.
 */
package com.gensee.cloudlive.login

data class LiveInfo(
        /**
         * 直播id
         */
        val liveId: String,
        /**
         * 直播标题
         */
        val title: String,
        /**
         * 直播开始时间,时间戳
         */
        val startTime: Long,
        /**
         * 密码
         */
        var passCode: String? = null,
        /**
         * 昵称
         */
        var nickName: String? = null,
        /**
         * 备注信息
         */
        var remarksInfo: String? = null,
        /**
         * 第三方用户id
         */
        var thirdPartyId: String? = null
)
