/*
 * Defines the messaging client API and keeps at most one live instance per process in the
 * companion. init builds an RtmClientImpl only when none exists, and createRtm runs init and
 * returns that instance, so repeated calls share one client. destroy clears the registered
 * handlers and drops the shared instance; after that, the next createRtm builds a fresh one. The
 * companion's synchronized functions and the block in destroy all lock the companion object, so
 * creating and clearing the instance do not interleave.
 */
package com.calvovex.rtm

import android.content.Context

import com.calvovex.adapter.msgdefine.MsgStruct
import com.calvovex.adapter.roster.IRosterBase
import com.calvovex.adapter.roster.RosterUser
import com.calvovex.rtm.bean.CCAccount
import com.calvovex.rtm.bean.ChatRoomConfig
import com.calvovex.rtm.bean.GroupDetail
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.LoginUserInfo
import com.calvovex.rtm.bean.RoomPermission
import com.calvovex.rtm.bean.RoomSetting
import com.calvovex.rtm.bean.RoomUserPermission
import com.calvovex.rtm.bean.SessionType
import com.calvovex.rtm.bean.VisitorInfo
import com.calvovex.rtm.internal.RtmClientImpl
import com.calvovex.rtm.listeners.IRtmEventHandler

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 消息(RTM)客户端：一个进程一个实例，由 init/createRtm 创建，事件发给每个已添加的 IRtmEventHandler。
 */
abstract class RtmClient {
    /**
     * Protected so that subclasses log under the same tag.
     */
    protected val TAG = "RtmClient"

    /**
     * A copy-on-write list: an iteration works on a snapshot, so handlers can be added, or the
     * list cleared, while another thread is going through it.
     */
    val eventHandlerList: MutableList<IRtmEventHandler> = CopyOnWriteArrayList()

    // A handler is added once, however often it is passed in.
    fun addEventHandler(handler: IRtmEventHandler) {
        if (!eventHandlerList.contains(handler)) {
            eventHandlerList.add(handler)
        }
    }

    // Tears the SDK down; the next createRtm builds a new client.
    fun destroy() {
        (this as? RtmClientImpl)?.destroyInternal()
        // Cleared after destroyInternal returns, so the handlers are still registered while it
        // runs.
        eventHandlerList.clear()
        // Takes the same monitor that the @Synchronized functions of the companion hold.
        synchronized(RtmClient) {
            // Compares by identity, so destroying an older client after a newer one was created
            // leaves the newer one in place. For example, if client A is destroyed late while B is
            // current, B is kept.
            if (rtmClient === this) {
                rtmClient = null
            }
        }
    }

    abstract fun setCatchPath(context: Context, path: String):Boolean
    abstract fun setServer(url: String): Boolean
    abstract fun setDeviceInfo(deviceId: String)
    abstract fun login(ccAccount: CCAccount)
    abstract fun loginWebSocket()
    abstract fun logout()
    abstract fun getLoginUserInfo(): LoginUserInfo?
    abstract fun getLoginUserName(): String?
    abstract fun getLoginStatus(): Boolean
    abstract fun sendTextMessage(sessionType: SessionType, txtContent: String, sessionId: String, sessionCid: String,sessionName:String)
    abstract fun updateRoster(forceAll: Boolean)
    abstract fun createGroup(groupName: String, groupTopic: String, list: List<RosterUser>)
    /**
     * Overrides cannot redefine a default argument, so every implementation inherits nickName =
     * null and callers may leave it out.
     */
    abstract fun joinGroup(groupId: String, groupCid: String, passcode: String, nickName: String? = null)
    abstract fun joinChatRoom(chatRoomConfig: ChatRoomConfig)
    abstract fun quitGroup(type: Int, groupId: String, groupCid: String)
    abstract fun inviteUserJoinMeet(groupId: String, groupCid: String, meetId: String, meetTopic: String, inviteUsers: List<GroupUserBaseInfo>, isCancle: Boolean)
    abstract fun inviteUserJoinGroup(groupId: String, groupCid: String, inviteUsers: List<GroupUserBaseInfo>, isCancle: Boolean)
    abstract fun removeUserFromGroup(groupId: String, groupCid: String, removeUid: String, removeCid: String)
    abstract fun applyJoinGroupRespons(agree: Boolean, gid: String, groupCid: String, uid: String, ucid: String)
    abstract fun updateGroupList()
    abstract fun downloadAllGroupDetail()
    abstract fun downloadSingleGroupDetail(groupId: String, groupCid: String)
    abstract fun modifyGroupSetting(groupId: String, groupCid: String, type: RoomPermission, value: Int, actMode: Int)
    abstract fun modifyUserSettingInGroup(groupId: String, groupCid: String, type: RoomUserPermission, value: Int, users: List<GroupUserBaseInfo>)
    abstract fun setOwner(groupId: String, groupCid: String, targetUid: String, tartgetCid: String, passcode: String)
    abstract fun setGroupAttr(groupId: String, groupCid: String, type: RoomSetting, value: String)
    abstract fun getGroupDetail(groupId: String, groupCid: String): GroupDetail
    abstract fun requestHistoryMessage(sessionId: String, sessionCid: String, sessionType: SessionType)
    abstract fun registVisitor(visitorName: String): VisitorInfo?
    abstract fun registerUser(ccAccount: CCAccount): VisitorInfo?
    abstract fun getDepartmentMember(did: String): MutableList<IRosterBase>
    abstract fun getDepartentMemberNum(did: String, path: String): Int
    abstract fun getRoomMessage(chatType: Int, groupId: String, groupCid: String, page: Int, count: Int, endTime: Long): MutableList<MsgStruct>?
    abstract fun getUnReadRoomMessageCount(chatType: Int, groupId: String, groupCid: String): Long
    abstract fun sendMessageToChatRoom(chatRoomID: String, body: String)
    abstract fun sendMessageToSomeone(chatRoomID: String, targetRole: String, body: String)
    abstract fun sendCommonMessageToChatRoom(cmd: Int, jsonBody: String, headerAttr: HashMap<String, String>)
    abstract fun getConfigURL(configNumber: Long): String

    companion object {
        /**
         * The shared instance. Within this class it is read and written only while the companion's
         * lock is held.
         */
        private var rtmClient: RtmClient? = null

        @Synchronized
        fun init(context: Context) {
            if (rtmClient == null) {
                // Using the application context keeps the long-lived client from holding on to an
                // Activity.
                rtmClient = RtmClientImpl(context.applicationContext)
            }
        }

        @Synchronized
        fun createRtm(context: Context): RtmClient {
            init(context)
            // This is non-null because init has just run under the same lock. The lock is
            // reentrant, so the nested synchronized call to init does not block.
            return rtmClient!!
        }
    }
}
