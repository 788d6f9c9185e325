/*
 * Turns SDK gift callbacks into system messages on CLRxBus and keeps no state. A gift whose type
 * is "1" posts the sender's nickname and gift name. Any other type posts the nickname and the
 * price divided by 100 as text.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudlive.live.chat.CLSysMsgType
import com.gensee.cloudlive.rx.CLRxBus
import com.gensee.cloudlive.rx.SysMsg
import com.gensee.cloudsdk.callback.GSGiftEvent
import com.gensee.cloudsdk.entity.GSGiftInfo
import com.gensee.cloudsdk.util.GSLog

class GSGiftEventImpl : GSGiftEvent {

    private val TAG: String = this.javaClass.simpleName

    override fun onGift(gsGiftInfo: GSGiftInfo?) {
        // A null gift info posts nothing. For example, a non-gift price of 1250 is posted as
        // "12.5".
        GSLog.d(TAG, "onGift() called with: gsGiftInfo = $gsGiftInfo")
         //打赏信息提示
        gsGiftInfo?.run {
            //TYPE_GIFT
            if ("1" == gsGiftInfo.type) {
                CLRxBus.post(SysMsg(CLSysMsgType.GIFT, nickName, giftName))
            } else {
                //TYPE_RMB
                CLRxBus.post(SysMsg(CLSysMsgType.MONEY, nickName, (price / 100.0).toString()))
            }
        }
    }

    /**
     * Only logs the change and posts nothing.
     */
    override fun onGiftChange(gitftId: String?) {
        GSLog.d(TAG, "onGiftChange() called with: gitftId = $gitftId")
    }

    /**
     * Does nothing, because this class holds no state to reset.
     */
    fun release(){

    }
}
