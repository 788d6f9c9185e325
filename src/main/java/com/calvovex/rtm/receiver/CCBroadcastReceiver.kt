/*
 * Forwards broadcast intents to group and message callbacks. An Int extra picks the manager, a
 * method-name String extra picks the callback, and one String extra is passed as its argument.
 * Unknown categories or names are ignored.
 */
package com.calvovex.rtm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.calvovex.rtm.managers.GroupManager
import com.calvovex.rtm.managers.MessageManager

public class CCBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * 大种类使用
         */
        const val CLASS_TYPE: String = "CLASS_TYPE"
        /**
         * The value of this extra must match a branch name exactly, including case, or nothing is
         * called.
         */
        const val METHOD_NAME: String = "METHOD_NAME"
        const val String0: String = "String0"
        const val String1: String = "String1"
        const val Object0: String = "Object0"

        /**
         * 群组大消息类别
         */
        const val GROUP_MSG: Int = 1

        /**
         * 消息管理大消息类别
         */
        const val CC_MSG: Int = 2
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives null and a missing extra gives -1, and both reach the empty else
        // branch.
        val classType = intent?.getIntExtra(CLASS_TYPE, -1)
        when (classType) {
            // The intent is non-null here because a null intent leaves classType null. The literal
            // 1 equals GROUP_MSG and 2 equals CC_MSG.
            1 -> {
                // 群组管理部分
                when(intent!!.getStringExtra(METHOD_NAME)) {
                    "onGroupApplyPowerDown"->{
                        // String0 is read with getStringExtra, so the callback receives null when
                        // the sender omitted it.
                        GroupManager.getInstance().getGroupInterface().onGroupApplyPowerDown(intent.getStringExtra(String0))
                    }
                    "onSingleGroupDetailDownLoaded" -> {
                        GroupManager.getInstance().getGroupInterface().onSingleGroupDetailDownLoaded(intent.getStringExtra(String0))
                    }
                    "onGroupActionDetail" -> {
                    }
                }
            }
            // Names with empty branches, such as onMessageInConing, are matched but trigger
            // nothing.
            2 -> {
                // 消息管理部分
                when(intent!!.getStringExtra(METHOD_NAME)) {
                    "onMessageInConing" -> {
                    }
                    "onMessageSending" -> {
                        MessageManager.getInstance().getMessageInterface().onMessageSending(intent.getStringExtra(String0))
                    }
                    "onMessageSendSuccess" -> {
                        MessageManager.getInstance().getMessageInterface().onMessageSendSuccess(intent.getStringExtra(String0))
                    }
                    "onMessageSendFailed" -> {
                        MessageManager.getInstance().getMessageInterface().onMessageSendFailed(intent.getStringExtra(String0))
                    }

                }
            }
            else -> {

            }
        }
    }
}
