/*
 * Implements the client API as a facade over several singleton managers and the native SDK
 * bindings. Outbound calls usually first pass checkInitialized. They are then forwarded to
 * NetManager, GroupManager, LoginManager or RosterManager, or sent straight to the Jni* classes
 * through the object from IMSdkHelper.getInnerSdkManager(). Inbound traffic comes back through the
 * four listener interfaces this instance registers for in init. Each callback turns a numeric
 * command code or a string type into a typed enum or bean and passes it to each handler in
 * eventHandlerList. Construction must happen before any other call, and destroyInternal removes
 * those registrations, tears the SDK down and unregisters the network receiver.
 */
package com.calvovex.rtm.internal

import android.content.Context
import android.content.Intent.CATEGORY_DEFAULT
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.calvovex.adapter.group.StGpAction
import com.calvovex.adapter.jnipack.JniChatRoom
import com.calvovex.adapter.jnipack.JniDbMsg
import com.calvovex.adapter.jnipack.JniNet
import com.calvovex.adapter.jnipack.JniRoster
import com.calvovex.adapter.jnipack.jniclass.DevNotify
import com.calvovex.adapter.jnipack.jniclass.ItemInfo
import com.calvovex.adapter.jnipack.jniclass.MsgConfig
import com.calvovex.adapter.jnipack.jniclass.StGpGetOwnerResult
import com.calvovex.adapter.msgdefine.CRChatMessage
import com.calvovex.adapter.msgdefine.MsgStruct
import com.calvovex.adapter.roster.IRosterBase
import com.calvovex.adapter.roster.RosterUser
import com.calvovex.rtm.NetManager
import com.calvovex.rtm.RtmClient
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.bean.CCAccount
import com.calvovex.rtm.bean.ChatRoomConfig
import com.calvovex.rtm.bean.GroupBaseInfo
import com.calvovex.rtm.bean.GroupDetail
import com.calvovex.rtm.bean.GroupPowerApplyDown
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.GroupUserDetail
import com.calvovex.rtm.bean.InviteRejectReason
import com.calvovex.rtm.bean.LoginUserInfo
import com.calvovex.rtm.bean.MessageStatus
import com.calvovex.rtm.bean.RoomOwnerChangeReason
import com.calvovex.rtm.bean.RoomPermission
import com.calvovex.rtm.bean.RoomSetting
import com.calvovex.rtm.bean.RoomUserPermission
import com.calvovex.rtm.bean.Server
import com.calvovex.rtm.bean.SessionType
import com.calvovex.rtm.bean.StGpObjectEx
import com.calvovex.rtm.bean.VisitorInfo
import com.calvovex.rtm.listeners.MessageListener
import com.calvovex.rtm.listeners.RosterListener
import com.calvovex.rtm.managers.GroupManager
import com.calvovex.rtm.managers.LoginManager
import com.calvovex.rtm.managers.MessageManager
import com.calvovex.rtm.managers.RosterManager
import com.calvovex.rtm.receiver.StatusChangeReceiver
import com.calvovex.rtm.util.GsonUtil

import org.json.JSONObject

/**
 * The stored context is used both to register and to unregister the network receiver, so the same
 * object serves the whole lifetime. Only its applicationContext is passed to IMSdkHelper.init.
 */
class RtmClientImpl(val context: Context) : RtmClient(), LoginManager.LoginResultListener, MessageListener, GroupManager.GroupListener, RosterListener {

    /**
     * Holds the exact receiver object registered in init, because unregisterReceiver needs that
     * same instance; destroyInternal sets it back to null afterwards.
     */
    var mNetWorkReceiver: StatusChangeReceiver? = null

    /**
     * The order matters: the log path is set before anything logs, and IMSdkHelper.init runs
     * before the listeners are attached and the service is started, since checkInitialized in the
     * API methods reads the helper's state.
     */
    init {
        LogUtil.initLogPath(context)
        IMSdkHelper.init(context.applicationContext)
        // This same instance is removed from each of these four managers in destroyInternal, so
        // both methods must keep matching add and remove calls.
        LoginManager.getInstance().addLoginListener(this)
        GroupManager.getInstance().addListener(this)
        MessageManager.getInstance().addMessageListener(this)
        RosterManager.getInstance().addRosterInterface(this)
        // Service connection state is not returned to the caller; it is forwarded to every
        // registered handler as onRtmServiceConnected or onRtmServiceDisConnected.
        NetManager.getInstance().startServiceForResult(context, object : NetManager.ServiceResult {
            override fun onServiceConnected() {
                eventHandlerList?.forEach {
                    it.onRtmServiceConnected()
                }
            }

            override fun onServiceDisconnected() {
                eventHandlerList?.forEach {
                    it.onRtmServiceDisConnected()
                }
            }
        })
        // 注册网络变化广播
        val intent = IntentFilter()
        // The filter matches connectivity broadcasts, and the category added next must also be
        // present on a broadcast for it to match.
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intent.addCategory(CATEGORY_DEFAULT)
        mNetWorkReceiver = StatusChangeReceiver()
        // From here on, the receiver stays registered on the constructor's context until
        // destroyInternal unregisters it.
        context.registerReceiver(mNetWorkReceiver, intent)
    }

    /**
     * Tear-down mirrors init: first the four manager registrations are dropped, then the SDK is
     * destroyed, and last the receiver is unregistered and its field cleared.
     */
    fun destroyInternal() {
        LogUtil.d(TAG, "RtmClientImpl destroy")
        LoginManager.getInstance().removeInterface(this)
        GroupManager.getInstance().removeListener(this)
        MessageManager.getInstance().removeInterface(this)
        RosterManager.getInstance().removeInterface(this)
        IMSdkHelper.destorySDK()
        context.unregisterReceiver(mNetWorkReceiver)
        mNetWorkReceiver = null

    }

    /**
     * Guard used by most public methods; it throws a RuntimeException instead of returning, so an
     * uninitialized helper surfaces as an exception at the call site. createGroup, joinChatRoom,
     * setDeviceInfo, loginWebSocket and the chat-room send methods do not call it.
     */
    private fun checkInitialized() {
        if (!IMSdkHelper.isInitialized()) {
            throw RuntimeException("RtmClient not initialized")
        }
    }

    /**
     * The cache path can only change while nobody is logged in; if a login exists, this returns
     * false and logs. Because getLoginStatus runs checkInitialized, an uninitialized helper throws
     * here rather than returning.
     */
    override fun setCatchPath(context: Context, path: String) :Boolean{
        return if (getLoginStatus()) {
            LogUtil.e(TAG, "already have login user , can`t set cache path")
            false
        } else {
            IMSdkHelper.setCachePath(context, path)
            true
        }
    }

    /**
     * getLoginStatus is evaluated first and throws when the helper is not initialized. In
     * practice, false is returned when a user is logged in, and true after the server is switched
     * to a custom URL.
     */
    override fun setServer(url: String): Boolean {
        return if (!getLoginStatus() && IMSdkHelper.isInitialized()) {
            IMSdkHelper.initServer(Server.CUSTOM, url)
            true
        } else {
            LogUtil.e(TAG, "already have login user or global DB not initial, can`t set server")
            false
        }
    }

    /**
     * Forwarded as is and not guarded by checkInitialized.
     */
    override fun setDeviceInfo(deviceId: String) {
        NetManager.getInstance().setDeviceInfo(deviceId)
    }

    /**
     * Nothing is returned; login outcomes reported to this listener arrive later in HandleLogin as
     * handler callbacks.
     */
    override fun login(ccAccount: CCAccount) {
        checkInitialized()
        LoginManager.getInstance().loginWithLogInfo(ccAccount)
    }

    override fun loginWebSocket() {
        NetManager.getInstance().loginWebSocket()
    }

    /**
     * Logging out goes through NetManager's forceLogout; completion reported by LoginManager
     * reaches handlers through signOut as onLogouted.
     */
    override fun logout() {
        checkInitialized()
        NetManager.getInstance().forceLogout()
    }

    /**
     * Reads the native login detail and maps it only when is_login is true; otherwise the result
     * is null. The fields are renamed on the way: m_sLogName becomes account, m_sCid becomes cid,
     * m_sAuthsid becomes sid and m_sUid becomes uid. The inner SDK manager is asserted non-null.
     */
    override fun getLoginUserInfo(): LoginUserInfo? {
        checkInitialized()
        val logDetail = IMSdkHelper.getInnerSdkManager()!!.GetLogDetail("")
        val userInfo = if (logDetail.is_login) {
            logDetail
        } else {
            null
        }
        return if (userInfo == null) {
            null
        } else {
            val loginInfo = LoginUserInfo()
            loginInfo.account = userInfo.m_sLogName
            loginInfo.cid = userInfo.m_sCid
            loginInfo.sid = userInfo.m_sAuthsid
            loginInfo.uid = userInfo.m_sUid
            loginInfo
        }
    }

    override fun getLoginUserName(): String? {
        checkInitialized()
        // Uses the same login detail as getLoginUserInfo and returns null when nobody is logged
        // in.
        val logDetail = IMSdkHelper.getInnerSdkManager()!!.GetLogDetail("")
        val userInfo = if (logDetail.is_login) {
            logDetail
        } else {
            null
        }
        return if (userInfo == null) {
            null
        } else {
            // Identifies the logged-in user as a user-owned item by cid and uid, so the native
            // roster can return that user's details.
            val itemInfo = ItemInfo().apply {
                emw = ItemInfo.EM_ITEMOWNER.EIW_USER.ordinal
                sCid = userInfo.m_sCid
                sId = userInfo.m_sUid
            }
            // The returned details are cast to RosterUser, which assumes a user item always yields
            // that type.
            val item = JniRoster.JniGetDetailsByItemInfo(IMSdkHelper.getInnerSdkManager()!!.GetSdkObJect(), itemInfo)
            // Falls back to the login account when the roster name is null or empty. For example,
            // a roster name of "" with m_sLogName "alice" returns "alice".
            if ((item as RosterUser).GetName().isNullOrEmpty()) {
                // 如果内存中没有名字 就用登录账号
                userInfo.m_sLogName
            } else {
                item.GetName()
            }

        }
    }

    /**
     * Reports LoginManager's view of the session after the initialization guard.
     */
    override fun getLoginStatus(): Boolean {
        checkInitialized()
        return LoginManager.getInstance().checkLoginStatus()
    }

    /**
     * The SessionType enum is reduced to its int type before being handed to NetManager; delivery
     * progress comes back through onMessageSending, onMessageSendSuccess and onMessageSendFailed.
     */
    override fun sendTextMessage(sessionType: SessionType, txtContent: String, sessionId: String, sessionCid: String,sessionName:String) {
        checkInitialized()
        NetManager.getInstance().sendTxtMessage(sessionType.type, txtContent, sessionId, sessionCid, sessionName)
    }

    /**
     * forceAll is passed through unchanged; completion arrives in onRosterUpdated.
     */
    override fun updateRoster(forceAll: Boolean) {
        checkInitialized()
        NetManager.getInstance().updateRoster(forceAll)
    }

    /**
     * Not guarded by checkInitialized; a successful creation is reported to handlers through
     * onGroupCreateSuccess.
     */
    override fun createGroup(groupName: String, groupTopic: String, list: List<RosterUser>) {
        GroupManager.getInstance().createGroup(groupName, groupTopic, list)
    }

    /**
     * Packs the join parameters into a StGpObjectEx; nickName may be null and is stored as is.
     */
    override fun joinGroup(groupId: String, groupCid: String, passcode: String, nickName: String?) {
        checkInitialized()
        val stGpObjectEx = StGpObjectEx().apply {
            gid = groupId
            cid = groupCid
            this.passcode = passcode
            this.nickName = nickName
        }
        GroupManager.getInstance().joinGroup(stGpObjectEx)
    }

    /**
     * Passed straight to GroupManager without the initialization guard; chat-room events then
     * arrive in onChatRoomMessage.
     */
    override fun joinChatRoom(chatRoomConfig: ChatRoomConfig) {
        GroupManager.getInstance().joinChatRoom(chatRoomConfig)
    }

    /**
     * An extra public method outside the overridden API; it returns whatever
     * NetManager.leaveChatRoom returns.
     */
    fun leaveChatRoom(chatRoomConfig: ChatRoomConfig) {
        return NetManager.getInstance().leaveChatRoom(chatRoomConfig)
    }

    /**
     * Also outside the overridden API and unguarded; it delegates entirely to NetManager.
     */
    fun bindAppID(chatRoomConfig: ChatRoomConfig) {
        return NetManager.getInstance().bindAppID(chatRoomConfig)
    }

    /**
     * The type int is forwarded without interpretation.
     */
    override fun quitGroup(type: Int, groupId: String, groupCid: String) {
        checkInitialized()
        GroupManager.getInstance().quitGroup(type, groupId, groupCid)
    }

    /**
     * isCancle is forwarded unchanged together with the meeting id and topic.
     */
    override fun inviteUserJoinMeet(groupId: String, groupCid: String, meetId: String, meetTopic: String, inviteUsers: List<GroupUserBaseInfo>, isCancle: Boolean) {
        checkInitialized()
        GroupManager.getInstance().inviteJoinMeet(groupId, groupCid, meetId, meetTopic, inviteUsers, isCancle)
    }

    /**
     * Responses to this invitation come back as iCmd 4105 in onGroupActionDetail.
     */
    override fun inviteUserJoinGroup(groupId: String, groupCid: String, inviteUsers: List<GroupUserBaseInfo>, isCancle: Boolean) {
        checkInitialized()
        GroupManager.getInstance().inviteJoinGroup(groupId, groupCid, inviteUsers, isCancle)
    }

    /**
     * GroupManager receives the group ids first, then the ids of the user being removed.
     */
    override fun removeUserFromGroup(groupId: String, groupCid: String, removeUid: String, removeCid: String) {
        checkInitialized()
        GroupManager.getInstance().removeParFromGroup(groupId, groupCid, removeUid, removeCid)
    }

    /**
     * Answers a join application of the kind delivered as iCmd 4107; agree selects accept or
     * reject.
     */
    override fun applyJoinGroupRespons(agree: Boolean, gid: String, groupCid: String, uid: String, ucid: String) {
        checkInitialized()
        NetManager.getInstance().applyJoinGroupRespond(agree, gid, groupCid, uid, ucid)
    }

    /**
     * Completion is reported through onGroupListUpdatedSuccess or onGroupListUpdateFailed.
     */
    override fun updateGroupList() {
        checkInitialized()
        NetManager.getInstance().updateGroupList()
    }

    /**
     * Completion is reported through onAllGroupDetailDownLoaded.
     */
    override fun downloadAllGroupDetail() {
        checkInitialized()
        NetManager.getInstance().downLoadAllGroupDetail()
    }

    /**
     * NetManager takes the cid before the id, so the arguments are swapped relative to this
     * method's signature.
     */
    override fun downloadSingleGroupDetail(groupId: String, groupCid: String) {
        checkInitialized()
        NetManager.getInstance().downLoadSingleGroupInfo(groupCid, groupId)
    }

    /**
     * Only the permission's int type reaches NetManager; the matching change notification arrives
     * as iCmd 4129.
     */
    override fun modifyGroupSetting(groupId: String, groupCid: String, type: RoomPermission, value: Int, actMode: Int) {
        checkInitialized()
        NetManager.getInstance().modifyGroupSetting(groupId, groupCid, type.type, value, actMode)
    }

    /**
     * The user-level variant; changes come back per user as iCmd 4131.
     */
    override fun modifyUserSettingInGroup(groupId: String, groupCid: String, type: RoomUserPermission, value: Int, users: List<GroupUserBaseInfo>) {
        checkInitialized()
        NetManager.getInstance().modifyUserGroupSetting(groupId, groupCid, type.type, value, users)
    }

    /**
     * Ownership results reach handlers as onRoomOwnerChange (iCmd 4121) or onRoomOwnerChangeFailed
     * (iCmd 4137) from onGroupActionDetail.
     */
    override fun setOwner(groupId: String, groupCid: String, targetUid: String, tartgetCid: String, passcode: String) {
        checkInitialized()
        GroupManager.getInstance().setOwner(groupId, groupCid, targetUid, tartgetCid, passcode)
    }

    /**
     * The RoomSetting enum itself, not its int, is passed to GroupManager.
     */
    override fun setGroupAttr(groupId: String, groupCid: String, type: RoomSetting, value: String) {
        checkInitialized()
        GroupManager.getInstance().setGroupAttr(groupId, groupCid, type, value)
    }

    /**
     * Maps login result codes to handler events, and msg is not used. 1002 means connected, 10001
     * means login success and 2002 means disconnected. 3023, 3022 and 3031 fail with their own
     * code as text. 3026 is reported with the string "3022", so a result of 3026 calls
     * onLoginFailed("3022"). Any other code produces no callback.
     */
    override fun HandleLogin(result: Int, msg: String?) {
        when (result) {
            1002 -> {
                //已经连接
                eventHandlerList?.forEach { it.onConnected() }
            }
            10001 -> {
                //登录成功
                eventHandlerList?.forEach { it.onLoginSuccess() }
            }
            3023 -> {
                eventHandlerList?.forEach { it.onLoginFailed("3023") }
            }
            3022,
            3026 -> eventHandlerList?.forEach { it.onLoginFailed("3022") }

            3031 -> {
                eventHandlerList?.forEach { it.onLoginFailed("3031") }
            }
            2002 -> {
                //网络断开
                eventHandlerList?.forEach { it.onDisconnected() }
            }
            else -> {
            }
        }
    }

    /**
     * subType is ignored; every handler gets the same onKickedOut.
     */
    override fun loginRemove(subType: Int) {
        //被踢出
        eventHandlerList?.forEach { it.onKickedOut() }
    }

    override fun signOut() {
        //登出
        eventHandlerList?.forEach { it.onLogouted() }
    }


    /**
     * Echoes of messages this client sent are delivered as onSendMessage, keeping them apart from
     * incoming ones.
     */
    override fun onMessageOutComing(msg: MsgStruct) {
        //收到发送的消息
        eventHandlerList?.forEach {
            it.onSendMessage(msg)
        }
    }

    override fun onMessageInComing(msg: MsgStruct) {
        //收到消息
        eventHandlerList?.forEach {
            it.onReceiveMessage(msg)
        }
    }

    /**
     * The three delivery callbacks map onto MessageStatus values: sending becomes STATUS_SENDING,
     * success becomes STATUS_UNREADORSENDSUCC and failure becomes STATUS_SEND_FAILED, all keyed by
     * msgId.
     */
    override fun onMessageSending(msgId: String) {
        //消息发送中
        eventHandlerList?.forEach {
            it.onMessageStatusChange(msgId, MessageStatus.STATUS_SENDING)
        }
    }

    /**
     * A successful send reuses the combined unread-or-sent status rather than a status of its own.
     */
    override fun onMessageSendSuccess(msgId: String) {
        //消息发送成功
        eventHandlerList?.forEach {
            it.onMessageStatusChange(msgId, MessageStatus.STATUS_UNREADORSENDSUCC)
        }
    }

    override fun onMessageSendFailed(msgId: String) {
        //消息发送失败
        eventHandlerList?.forEach {
            it.onMessageStatusChange(msgId, MessageStatus.STATUS_SEND_FAILED)
        }
    }

    /**
     * A nullable DevNotify is passed through without a null check.
     */
    override fun onDevNotify(devNotify: DevNotify?) {
        //这个是设备推送
        eventHandlerList?.forEach {
            it.onDevNotify(devNotify)
        }
    }

    /**
     * The JSON text is forwarded raw, without parsing.
     */
    override fun onFGToAllMessage(fgToAllMessageNotifyJson: String?) {
        eventHandlerList?.forEach {
            it.onFGToAllMessage(fgToAllMessageNotifyJson)
        }
    }

    override fun onGroupCreateFailed() {
        //创建群失败
    }

    /**
     * The ids are nullable and are forwarded without checking.
     */
    override fun onGroupCreateSuccess(groupId: String?, groupCid: String?) {
        //创建群成功
        eventHandlerList?.forEach { it.onGroupCreateSuccess(groupId, groupCid) }
    }

    override fun onGroupListUpdatedSuccess() {
        //群列表更新成功
        eventHandlerList?.forEach { it.onGroupListUpdateSuccess() }
    }

    override fun onGroupListUpdateFailed() {
        //群列表更新失败
        eventHandlerList?.forEach { it.onGroupListUpdateFailed() }
    }

    /**
     * Logs the whole action as JSON, then dispatches on iCmd. Each code reads a different subset
     * of StGpAction fields, and codes not listed here produce no callback. onGroupGetOwnerResult
     * also feeds this method with a synthetic 4137 action.
     */
    override fun onGroupActionDetail(action: StGpAction) {
        action.let {
            LogUtil.d(TAG, GsonUtil.toJson(action))
            when (it.iCmd) {
                // Application notice: the applicant comes from the sOuid, sOcid and sOName fields,
                // not from lgMember, and is wrapped in a one-element list.
                4107 -> {
                    //1.（申请）申请通知
                    val lUser = ArrayList<GroupUserBaseInfo>()
                    lUser.add(GroupUserBaseInfo(it.sOuid, it.sOcid, it.sOName))
                    eventHandlerList?.forEach { event ->
                        event.onApplyJoinRoom(it.sGid, lUser)
                    }
                }

                // Invitation reply: every entry of lgMember, if present, goes into the list. A
                // null lgMember yields an empty list.
                4105 -> {
                    //1.（邀请）邀请回复
                    val lUser = ArrayList<GroupUserBaseInfo>()
                    it.lgMember?.forEach { user ->
                        lUser.add(GroupUserBaseInfo(user.uid, user.cid, user.name))
                    }
                    // Only "agree" and "refuse" are handled; any other sDetails value, including
                    // null, produces no callback.
                    when (it.sDetails) {
                        "agree" -> {
                            // 邀请被接受
                            eventHandlerList?.forEach { event ->
                                event.onInviteResponse(it.sGid, lUser, true, null)
                            }
                        }
                        "refuse" -> {
                            // 邀请被拒绝
                            val reJsonObject = JSONObject(it.info)
                            // The rejection reason comes from the JSON in info: "kBusy" maps to
                            // BUSY, "kDeny" maps to DENY, and any other value or a missing key
                            // maps to UNKNOWN. JSONObject throws JSONException when info is not a
                            // JSON object, and the cast to String throws when reason holds another
                            // type.
                            if (reJsonObject.has("reason")) {
                                when (reJsonObject.get("reason") as String) {
                                    "kBusy" -> {
                                        eventHandlerList?.forEach { event ->
                                            event.onInviteResponse(it.sGid, lUser, false, InviteRejectReason.BUSY)
                                        }
                                    }
                                    "kDeny" -> {
                                        eventHandlerList?.forEach { event ->
                                            event.onInviteResponse(it.sGid, lUser, false, InviteRejectReason.DENY)
                                        }
                                    }
                                    else -> {
                                        eventHandlerList?.forEach { event ->
                                            event.onInviteResponse(it.sGid, lUser, false, InviteRejectReason.UNKNOWN)
                                        }
                                    }
                                }
                            } else {
                                eventHandlerList?.forEach { event ->
                                    event.onInviteResponse(it.sGid, lUser, false, InviteRejectReason.UNKNOWN)
                                }
                            }
                        }
                    }


                }
                // Incoming invitation: roomid and roomName are optional keys in info and become
                // null when absent, while the cancel flag tells handlers whether the invitation
                // was withdrawn.
                4103 -> {
                    //1.邀请回调
                    val reJsonObject = JSONObject(it.info)
                    val roomId = if (reJsonObject.has("roomid")) {
                        reJsonObject.getString("roomid")
                    } else {
                        null
                    }
                    val roomName = if (reJsonObject.has("roomName")) {
                        reJsonObject.getString("roomName")
                    } else {
                        null
                    }
                    eventHandlerList?.forEach { event ->
                        event.onInvite(it.sGid, roomId, roomName, it.cancel)
                    }
                }
                // Application reply: the applicant is the first lgMember entry, or null when
                // lgMember is null. The result counts as accepted unless sDetails is exactly
                // "refuse", so a null sDetails gives true.
                4109 -> {
                    //2.申请回复
                    eventHandlerList?.forEach { event ->
                        event.onApplyResponse(it.sGid, it.lgMember?.first(), "refuse" != it.sDetails)

                    }
                }
                // Owner change: only the first member is used. The reason table maps 0 to
                // OWNER_SET, 1 to USE_OWNER_URL_IN and 4 to OWNER_RECOVER, and every other value,
                // for example 2, maps to OWNER_PASSCODE.
                4121 -> {
                    //2.群主变更
                    it.lgMember?.first()!!.let { user ->
                        val userInfo = GroupUserBaseInfo(user.uid, user.cid, user.name)
                        val type = when (action.reason) {
                            0 -> RoomOwnerChangeReason.OWNER_SET
                            1 -> RoomOwnerChangeReason.USE_OWNER_URL_IN
                            4 -> RoomOwnerChangeReason.OWNER_RECOVER
                            else -> RoomOwnerChangeReason.OWNER_PASSCODE
                        }
                        eventHandlerList.forEach { event ->
                            event.onRoomOwnerChange(it.sGid, userInfo, type)
                        }
                    }
                }
                // Member rename: firstOrNull means an empty member list produces no callback, and
                // only the first member is reported.
                4123 -> {
                    //3.（修改群成员姓名）修改群成员姓名
                    it.lgMember.firstOrNull()?.let { user ->
                        val userInfo = GroupUserBaseInfo(user.uid, user.cid, user.name)
                        eventHandlerList.forEach { event ->
                            event.onRoomUserNameChange(it.sGid, userInfo)
                        }
                    }
                }
                // Group attribute change: sSet.type picks the RoomPermission, with "auth" mapping
                // to NEED_AUTH. The raw sSet.value and iActMode are passed through, and a null
                // sSet or an unlisted type produces nothing.
                4129 -> {
                    //4.群属性操作
                    when (it.sSet?.type) {
                        "audio" -> {
                            eventHandlerList?.forEach { event ->
                                event.onRoomAttributeChange(it.sGid, RoomPermission.AUDIO, it.sSet.value, action.iActMode)
                            }
                        }
                        "speak" -> {
                            eventHandlerList?.forEach { event ->
                                event.onRoomAttributeChange(it.sGid, RoomPermission.SPEAK, it.sSet.value, action.iActMode)
                            }
                        }
                        "share" -> {
                            eventHandlerList?.forEach { event ->
                                event.onRoomAttributeChange(it.sGid, RoomPermission.SHARE, it.sSet.value, action.iActMode)
                            }
                        }
                        "note" -> {
                            eventHandlerList?.forEach { event ->
                                event.onRoomAttributeChange(it.sGid, RoomPermission.NOTE, it.sSet.value, action.iActMode)
                            }
                        }
                        "sort" -> {
                            eventHandlerList.forEach { event ->
                                event.onRoomAttributeChange(it.sGid, RoomPermission.SORT, it.sSet.value, action.iActMode)
                            }
                        }
                        "video" -> {
                            eventHandlerList?.forEach { event ->
                                event.onRoomAttributeChange(it.sGid, RoomPermission.VIDEO, it.sSet.value, action.iActMode)
                            }
                        }
                        "auth" -> {
                            eventHandlerList?.forEach { event ->
                                event.onRoomAttributeChange(it.sGid, RoomPermission.NEED_AUTH, it.sSet.value, action.iActMode)
                            }
                        }

                    }
                }
                // Per-member attribute change for the first listed member. It uses the
                // RoomUserPermission table, where "avctl" maps to CONTROL and there is no "auth"
                // case, and unmatched types produce nothing.
                4131 -> {
                    //5.群成员属性操作
                    it.lgMember.firstOrNull()?.let { user ->
                        val setType = it.sSet?.type
                        val userInfo = GroupUserBaseInfo(user.uid, user.cid, user.name)
                        when (setType) {
                            "audio" -> {
                                eventHandlerList?.forEach { event ->
                                    event.onRoomUserAttributeChange(it.sGid, userInfo, RoomUserPermission.AUDIO, it.sSet.value)
                                }
                            }
                            "speak" -> {
                                eventHandlerList?.forEach { event ->
                                    event.onRoomUserAttributeChange(it.sGid, userInfo, RoomUserPermission.SPEAK, it.sSet.value)
                                }
                            }
                            "share" -> {
                                eventHandlerList?.forEach { event ->
                                    event.onRoomUserAttributeChange(it.sGid, userInfo, RoomUserPermission.SHARE, it.sSet.value)
                                }
                            }
                            "note" -> {
                                eventHandlerList?.forEach { event ->
                                    event.onRoomUserAttributeChange(it.sGid, userInfo, RoomUserPermission.NOTE, it.sSet.value)
                                }
                            }
                            "sort" -> {
                                eventHandlerList?.forEach { event ->
                                    event.onRoomUserAttributeChange(it.sGid, userInfo, RoomUserPermission.SORT, it.sSet.value)
                                }
                            }
                            "video" -> {
                                eventHandlerList?.forEach { event ->
                                    event.onRoomUserAttributeChange(it.sGid, userInfo, RoomUserPermission.VIDEO, it.sSet.value)
                                }
                            }
                            "avctl" -> {
                                eventHandlerList?.forEach { event ->
                                    event.onRoomUserAttributeChange(it.sGid, userInfo, RoomUserPermission.CONTROL, it.sSet.value)
                                }
                            }
                        }
                    }
                }
                // Owner-change failure: it uses the same reason table as 4121, so a reason of 1 is
                // reported as USE_OWNER_URL_IN.
                4137 -> {
                    //9.设置群主失败
                    val reason = when (action.reason) {
                        0 -> RoomOwnerChangeReason.OWNER_SET
                        1 -> RoomOwnerChangeReason.USE_OWNER_URL_IN
                        4 -> RoomOwnerChangeReason.OWNER_RECOVER
                        else -> RoomOwnerChangeReason.OWNER_PASSCODE
                    }
                    eventHandlerList.forEach { event ->
                        event.onRoomOwnerChangeFailed(it.sGid, reason)
                    }
                }
            }

        }

    }

    /**
     * Reuses the 4137 path so owner-lookup failures share the reason mapping. For example, reason
     * 4 reaches handlers as onRoomOwnerChangeFailed(sGid, OWNER_RECOVER). The argument is asserted
     * non-null.
     */
    override fun onGroupGetOwnerResult(stGpGetOwnerResult: StGpGetOwnerResult?) {
        // 转为设置群主失败的群操作通知
        val action = StGpAction().apply {
            sGid = stGpGetOwnerResult!!.sGid
            iCmd = 4137
            reason = stGpGetOwnerResult.reason
        }
        onGroupActionDetail(action)
    }

    /**
     * Completion of downloadAllGroupDetail, with no payload.
     */
    override fun onAllGroupDetailDownLoaded() {
        //下载所有群完成
        eventHandlerList?.forEach { it.onAllGroupDetailDownloadSuccess() }
    }

    /**
     * Completion of downloadSingleGroupDetail, carrying the group id.
     */
    override fun onSingleGroupDetailDownLoaded(groupId: String) {
        //下载单个群完成
        eventHandlerList?.forEach { it.onSingleGroupDetailDownloadSuccess(groupId) }
    }

    /**
     * Parses the JSON into GroupPowerApplyDown; a null result from json2Bean produces nothing.
     * Only the "share" and "audio" types raise onPermissionApply, with the applicant converted to
     * GroupUserBaseInfo.
     */
    override fun onGroupApplyPowerDown(powerApplyDownJson: String?) {
        val powerDown = GsonUtil.json2Bean(powerApplyDownJson, GroupPowerApplyDown::class.java)
        powerDown?.let {
            when (it.type) {
                //分享
                "share" -> {
                    eventHandlerList?.forEach { event ->
                        event.onPermissionApply(it.gid, GroupUserBaseInfo(it.applicant.uid, it.applicant.cid, it.applicant.name), RoomUserPermission.SHARE)
                    }
                }
                //音频
                "audio" -> {
                    eventHandlerList?.forEach { event ->
                        event.onPermissionApply(it.gid, GroupUserBaseInfo(it.applicant.uid, it.applicant.cid, it.applicant.name), RoomUserPermission.AUDIO)
                    }
                }
            }
        }


    }

    /**
     * Dispatches chat-room traffic on cmd. Every branch forwards the message's json and attrs
     * unchanged and differs only in which handler method it calls. Codes without a dedicated
     * branch go to the generic onReceiveChatRoomMessage.
     */
    override fun onChatRoomMessage(crChatMessage: CRChatMessage) {
        crChatMessage.let {
            when (it.cmd) {
                6105 -> {
                    // 加入房间成功
                    eventHandlerList?.forEach { event ->
                        event.onChatRoomJoinSuccess(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                6145 -> {
                    // 谁加入房间消息推送
                    eventHandlerList?.forEach { event ->
                        event.onUserJoined(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                6165 -> {
                    // 房间用户列表变化消息推送
                    eventHandlerList?.forEach { event ->
                        event.onUserListChanged(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                6125 -> {
                    // 某一个用户你音频状态变化
                    eventHandlerList?.forEach { event ->
                        event.onReceiveSomeoneAudioStatusChanged(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                6157 -> {
                    // 房间状态变化
                    eventHandlerList?.forEach { event ->
                        event.onChatRoomStatusChanged(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                6121 -> {
                    // 获取用户角色
                    eventHandlerList?.forEach { event ->
                        event.onReceiveUserRole(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7101 -> {
                    // 收到发送给所有人的消息
                    eventHandlerList?.forEach { event ->
                        event.onReceiveMessageToAll(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7105 -> {
                    // 收到发送给某种角色的信息
                    eventHandlerList?.forEach { event ->
                        event.onReceiveChatMessageToRole(crChatMessage.json, crChatMessage.attrs)
                    }
                }

                7103 -> {
                    // 发送给某一个人
                    eventHandlerList?.forEach { event ->
                        event.onReceiveChatMessageToSomeone(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                6167 -> {
                    // 收到置顶消息
                    eventHandlerList?.forEach { event ->
                        event.onReceiveTopMessage(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7111 -> {
                    // 收到需要审核的消息
                    eventHandlerList?.forEach { event ->
                        event.onReceiveVerifyChatMessage(crChatMessage.json, crChatMessage.attrs)
                    }
                }

                7113 -> {
                    // 审核回调消息
                    eventHandlerList?.forEach { event ->
                        event.onReceiveVerifyChatMessageCallback(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7121 -> {
                    // 发送者撤回消息 对发送者回调
                    eventHandlerList?.forEach { event ->
                        event.onReceiveRecallChatMessageToSender(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7123 -> {
                    // 发送者撤回消息 对接收者消息
                    eventHandlerList?.forEach { event ->
                        event.onReceiveRecallChatMessageToReceiver(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7115 -> {
                    // 删除某一条消息 对发送者回调
                    eventHandlerList?.forEach { event ->
                        event.onReceiveDeleteChatMessage(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7119 -> {
                    // 删除某一条消息 通知房间中的所有对象
                    eventHandlerList?.forEach { event ->
                        event.onReceiveDeleteChatMessageToReceiver(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7107 -> {
                    // 发送广播
                    eventHandlerList?.forEach { event ->
                        event.onChatRoomBroadcast(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7109 -> {
                    // 消息异常
                    eventHandlerList?.forEach { event ->
                        event.onReceiveMessageException(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7125 -> {
                    // 收到发送给某个人的消息回调
                    eventHandlerList?.forEach { event ->
                        event.onReceiveMessageToSomeone(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                7127 -> {
                    // 收到发送给某个角色的消息回调
                    eventHandlerList?.forEach { event ->
                        event.onReceiveMessageToRole(crChatMessage.json, crChatMessage.attrs)
                    }
                }
                else -> {

                    // Because the fallback has no named method, the cmd is included so handlers
                    // can tell the messages apart.
                    eventHandlerList?.forEach { event ->
                        // 对于某一些没有独立回调及时的消息传递到这个接口
                        event.onReceiveChatRoomMessage(crChatMessage.cmd, crChatMessage.json, crChatMessage.attrs)
                    }
                }
            }
        }
    }

    /**
     * Only the numeric result reaches handlers; msg is dropped.
     */
    override fun onRosterUpdated(result: Int, msg: String?) {
        //通讯录下载完成
        eventHandlerList?.forEach { it.onRosterUpdateFinish(result) }
    }

    override fun onHandleRosterSize(size: Long) {
        //更新通讯录大小确定
    }

    override fun onHistoryMsgRequestFinish() {
        //请求历史消息完成
    }

    /**
     * Reads group details synchronously from the native store rather than over the network, so the
     * data is only as fresh as the last group-detail download. The group is addressed as a
     * group-owned item by cid and id.
     */
    override fun getGroupDetail(groupId: String, groupCid: String): GroupDetail {
        checkInitialized()
        val itemInfo = ItemInfo().apply {
            emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal
            sCid = groupCid
            sId = groupId
        }
        val groupDetail = IMSdkHelper.getInnerSdkManager()!!.SdkGroup().GetGroupDetails(itemInfo)
        val stGroupInfo = groupDetail.dgi_
        // The constructor arguments are positional, so their order must track GroupBaseInfo's
        // parameter list exactly. The last two, role and iRvc, come from groupDetail.sgs rather
        // than dgi_.
        val baseInfo = GroupBaseInfo(stGroupInfo.gid,
                stGroupInfo.cid,
                stGroupInfo.name,
                stGroupInfo.topic,
                stGroupInfo.pyhead,
                stGroupInfo.pinyin,
                stGroupInfo.auth,
                stGroupInfo.type,
                stGroupInfo.maxnum,
                stGroupInfo.curnum,
                stGroupInfo.status,
                stGroupInfo.rxflag,
                stGroupInfo.createtime,
                stGroupInfo.updatetime,
                stGroupInfo.audio,
                stGroupInfo.video,
                stGroupInfo.share,
                stGroupInfo.note,
                stGroupInfo.speak,
                stGroupInfo.cname,
                stGroupInfo.cmd,
                stGroupInfo.valid,
                stGroupInfo.sMsgId,
                groupDetail.sgs.iRole,
                groupDetail.sgs.iRvc)
        val groupUserList = ArrayList<GroupUserDetail>()
        // A null member list gives an empty user list. The native ucid and uname fields become cid
        // and name.
        groupDetail.lGpUsers?.forEach {
            val groupUser = GroupUserDetail()
            groupUser.uid = it.uid
            groupUser.cid = it.ucid
            groupUser.name = it.uname
            groupUser.gcid = it.gcid
            groupUser.gid = it.gid
            groupUser.type = it.type
            groupUser.status = it.status
            groupUser.sort = it.sort
            groupUser.audio = it.audio
            groupUser.share = it.share
            groupUser.note = it.note
            groupUser.speak = it.speak
            groupUser.video = it.video
            groupUser.avctl = it.avctl
            groupUserList.add(groupUser)

        }
        // Each call builds new bean objects from the native data.
        val rispond = GroupDetail(baseInfo, groupUserList)

        return rispond
    }

    /**
     * NetManager takes the cid before the id, the reverse of this method's parameter order;
     * results are signalled through onHistoryMsgRequestFinish.
     */
    override fun requestHistoryMessage(sessionId: String, sessionCid: String, sessionType: SessionType) {
        checkInitialized()
        NetManager.getInstance().requestHistoryMessage(sessionCid, sessionId, sessionType.type)
    }

    /**
     * NetManager returns JSON synchronously, which json2Bean turns into VisitorInfo; the result is
     * nullable.
     */
    override fun registVisitor(visitorName: String): VisitorInfo? {
        checkInitialized()
        val visitorJson = NetManager.getInstance().registVisitorUser(visitorName)
        return GsonUtil.json2Bean(visitorJson, VisitorInfo::class.java)
    }

    /**
     * Returns null without contacting NetManager when the login name or password is null or empty.
     * Only the login name is logged.
     */
    override fun registerUser(ccAccount: CCAccount): VisitorInfo? {
        checkInitialized()
        LogUtil.d(TAG, "registerUser ccAccount name ${ccAccount.loginName}")
        return if (ccAccount.loginName.isNullOrEmpty() || ccAccount.password.isNullOrEmpty()) {
            null
        } else {
            val registerVistor = NetManager.getInstance().registVisitor(ccAccount)
            GsonUtil.json2Bean(registerVistor, VisitorInfo::class.java)
        }
    }

    /**
     * Scopes the department query by the logged-in user's cid, which is null when no user is
     * logged in.
     */
    override fun getDepartmentMember(did: String): MutableList<IRosterBase> {
        checkInitialized()
        return RosterManager.getInstance().getDepartmentData(did, getLoginUserInfo()?.cid)
    }

    /**
     * Uses the same cid scoping as getDepartmentMember, plus the caller's path.
     */
    override fun getDepartentMemberNum(did: String, path: String): Int {
        checkInitialized()
        return RosterManager.getInstance().getDepartMemberNum(did, getLoginUserInfo()?.cid, path)
    }

    /**
     * Reads stored messages for the group item with paging: endTime, count and page go into
     * MsgConfig. The result is lMsgResult, or null when the native call returns null.
     */
    override fun getRoomMessage(chatType: Int, groupId: String, groupCid: String, page: Int, count: Int, endTime: Long): MutableList<MsgStruct>? {
        checkInitialized()
        val msgConfig = MsgConfig().apply {
            lendtime = endTime
            icount = count
            ipage = page
        }
        val itemInfo = ItemInfo().apply {
            emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal
            sCid = groupCid
            sId = groupId
        }
        val msgList = JniDbMsg.JniGetMsgByConfig(IMSdkHelper.getInnerSdkManager()!!.GetSdkObJect(), itemInfo, msgConfig)
        return msgList?.lMsgResult
    }

    /**
     * The count is read from the local message store for the group item and returned as is.
     */
    override fun getUnReadRoomMessageCount(chatType: Int, groupId: String, groupCid: String): Long {
        checkInitialized()
        val itemInfo = ItemInfo().apply {
            emw = ItemInfo.EM_ITEMOWNER.EIW_GROUP.ordinal
            sCid = groupCid
            sId = groupId
        }
        val msgCount = JniDbMsg.JniGetUnReadMsgCount(IMSdkHelper.getInnerSdkManager()!!.GetSdkObJect(), itemInfo)
        return msgCount
    }

    /**
     * Sends with command 1701, and only the room_id header is set. A new GUID from the SDK manager
     * is generated for every send.
     */
    override fun sendMessageToChatRoom(chatRoomID: String, body: String) {
        val headerAttr = HashMap<String, String>()
        headerAttr["room_id"] = chatRoomID
        val sdkManager = IMSdkHelper.getInnerSdkManager()!!
        val sdkObject = sdkManager.GetSdkObJect()
        JniChatRoom.SendChatRoomMsg(sdkObject, 1701, sdkManager.NewGuid(), body, headerAttr)
    }

    /**
     * Same as sendMessageToChatRoom but with command 1727, and the target role goes into the
     * to_role header alongside room_id.
     */
    override fun sendMessageToSomeone(chatRoomID: String, targetRole: String, body: String) {
        val headerAttr = HashMap<String, String>()
        headerAttr["room_id"] = chatRoomID
        headerAttr["to_role"] = targetRole
        val sdkManager = IMSdkHelper.getInnerSdkManager()!!
        val sdkObject = sdkManager.GetSdkObJect()
        JniChatRoom.SendChatRoomMsg(sdkObject, 1727, sdkManager.NewGuid(), body, headerAttr)
    }

    /**
     * Generic sender: the caller supplies the command, headers and body. The call is logged before
     * sending and, like the other senders, skips checkInitialized.
     */
    override fun sendCommonMessageToChatRoom(cmd: Int, jsonBody: String, headerAttr: HashMap<String, String>) {
        LogUtil.d(TAG, "sendCommonMessageToChatRoom$cmd$jsonBody${GsonUtil.toJson(headerAttr)}")
        val sdkManager = IMSdkHelper.getInnerSdkManager()!!
        val sdkObject = sdkManager.GetSdkObJect()
        JniChatRoom.SendChatRoomMsg(sdkObject, cmd, sdkManager.NewGuid(), jsonBody, headerAttr)
    }

    /**
     * Asks the native net layer for the server string stored under configNumber and returns it
     * unchanged.
     */
    override fun getConfigURL(configNumber: Long): String {
        val sdkManager = IMSdkHelper.getInnerSdkManager()!!
        return JniNet.JniGetServer(sdkManager.GetSdkObJect(), configNumber)
    }
}
