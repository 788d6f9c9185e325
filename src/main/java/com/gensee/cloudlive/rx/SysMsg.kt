/*
 * Immutable system message type plus three extra strings, each defaulting to empty.
 */
package com.gensee.cloudlive.rx

import com.gensee.cloudlive.live.chat.CLSysMsgType

data class SysMsg(val type: CLSysMsgType, val otherMSg: String = "", val otherMSg1: String = "", val otherMSg2: String = "")
