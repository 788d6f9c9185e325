/*
 * Handles the goods list change, push and cancel-push callbacks by logging them only. Nothing is
 * stored or forwarded, and release does nothing.
 */
package com.gensee.cloudlive.core

import com.gensee.cloudsdk.callback.GSGoodEvent
import com.gensee.cloudsdk.entity.GSGoodInfo
import com.gensee.cloudsdk.util.GSLog

class GSGoodEventImpl : GSGoodEvent{

    private val TAG: String = this.javaClass.simpleName

    /**
     * 商品列表信息的变更(完)
     */
    override fun onGoodChange() {
        GSLog.d(TAG, "onGoodChange() called")

    }

    /**
     * 主持人更新推送商品信息(完)
     * @param gsGood
     */
    override fun onGoodPush(gsGood: GSGoodInfo?) {
        // Only the pushed goods item's string form is logged.
        GSLog.d(TAG, "onGoodPush() called with: gsGood = $gsGood")
    }

    /**
     * 主持人取消推送商品信息(完)
     * @param gsGood
     */
    override fun onGoodCancelPush(gsGood: GSGoodInfo?) {
        // Only logs, in the same way as the push callback.
        GSLog.d(TAG, "onGoodCancelPush() called with: gsGood = $gsGood")
    }

    fun release(){}
}
