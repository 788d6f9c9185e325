/*
 * Wraps a native meeting SDK handle so the RTC layer can run room operations as blocking calls:
 * create, join, status, layout, recording, stream mute, kick and tokens. The companion loads the
 * native libraries, and the lazily built singleton initializes the SDK and keeps the handle lpSdk,
 * which every method passes to MtSdk. Most methods build a request around
 * RoomManager.instance.roomId and call the JNI function up to three times until it returns 200.
 * They then hand the code to createResult, which adds the handle's last error on failure and logs
 * the calling method's name. Some results are copied into RoomManager, and the room token, session
 * token and last room status are kept as instance state.
 */
package com.calvovex.rtc.internal

import android.util.Log
import com.jalritec.adapter.Logger
import com.jalritec.adapter.MtSdk
import com.jalritec.adapter.mtsdk.ChangeRoomAudioReq
import com.jalritec.adapter.mtsdk.ChangeRoomAudioRes
import com.jalritec.adapter.mtsdk.ChangeRoomViewIntervalReq
import com.jalritec.adapter.mtsdk.ChangeRoomViewIntervalRes
import com.jalritec.adapter.mtsdk.CreateRoomReq
import com.jalritec.adapter.mtsdk.CreateRoomRes
import com.jalritec.adapter.mtsdk.DeleteRoomReq
import com.jalritec.adapter.mtsdk.DeleteRoomRes
import com.jalritec.adapter.mtsdk.GetRoomInfoReq
import com.jalritec.adapter.mtsdk.GetRoomInfoRes
import com.jalritec.adapter.mtsdk.GetRoomStatusReq
import com.jalritec.adapter.mtsdk.GetRoomStatusRes
import com.jalritec.adapter.mtsdk.GetVoiceActiveLayoutReq
import com.jalritec.adapter.mtsdk.GetVoiceActiveLayoutRes
import com.jalritec.adapter.mtsdk.JoinRoomReq
import com.jalritec.adapter.mtsdk.JoinRoomRes
import com.jalritec.adapter.mtsdk.KickParticipantReq
import com.jalritec.adapter.mtsdk.KickParticipantRes
import com.jalritec.adapter.mtsdk.LayoutForSet
import com.jalritec.adapter.mtsdk.MixInfoForSet
import com.jalritec.adapter.mtsdk.RefreshTokenReq
import com.jalritec.adapter.mtsdk.RefreshTokenRes
import com.jalritec.adapter.mtsdk.RegionForGet
import com.jalritec.adapter.mtsdk.RoomViewInterval
import com.jalritec.adapter.mtsdk.SetRoomViewModeReq
import com.jalritec.adapter.mtsdk.SetRoomViewModeRes
import com.jalritec.adapter.mtsdk.SetVoiceActiveStatusReq
import com.jalritec.adapter.mtsdk.SetVoiceActiveStatusRes
import com.jalritec.adapter.mtsdk.StartRecordingReq
import com.jalritec.adapter.mtsdk.StartRecordingRes
import com.jalritec.adapter.mtsdk.StopRecordingReq
import com.jalritec.adapter.mtsdk.StopRecordingRes
import com.jalritec.adapter.mtsdk.UpdateStreamsReq
import com.jalritec.adapter.mtsdk.UpdateStreamsRes
import com.jalritec.adapter.mtsdk.User
import com.jalritec.adapter.mtsdk.UserPermissionReq
import com.jalritec.adapter.mtsdk.UserPermissionRes
import com.jalritec.adapter.mtsdk.VoiceLayout
import com.jalritec.adapter.mtsdk.docshare.DocShareInfoReq
import com.jalritec.adapter.mtsdk.docshare.DocShareInfoRes
import com.calvovex.adapter.sdkmanager.LogDetail
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.bean.AppserverResponse
import com.calvovex.rtc.bean.UserStreamInfo
import com.calvovex.rtc.constants.APP_SERVER_URL
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.managers.LoginManager
import com.calvovex.rtm.util.GsonUtil
import java.util.Collections

internal class MtAdapterTools private constructor() {

    companion object {

        /**
         * The first read of this property creates the one instance, which runs the instance init
         * and so sets up the native SDK; later reads return the same object.
         */
        private var instance: MtAdapterTools? = null
            get() {
                if (field == null) {
                    field = MtAdapterTools()
                }
                return field
            }

        /**
         * Runs when the companion is first initialized, so both native libraries are loaded and
         * native logging is opened before get() can build the instance whose init calls into
         * MtSdk.
         */
        init {
            System.loadLibrary("mtsdk")
            System.loadLibrary("mt-adapter")
            Logger.aclLogOpen()
        }

        fun get(): MtAdapterTools {
            // The getter of instance assigns a value whenever the field is null, so this !! does
            // not throw.
            return instance!!
        }
    }


    private val mTag = "MtAdapterTools"
    /**
     * Room token from the last joinRoom response; it stays empty until a join has run.
     */
    private var mMCToken = ""
    /**
     * Last response from a successful getRoomStatus call, returned by getRoomStatusFromCache; it
     * stays null until one succeeds.
     */
    private var roomStatus: GetRoomStatusRes? = null
    /**
     * Native SDK handle from JniSdkCreate, passed as the first argument of every MtSdk call in
     * this class.
     */
    private var lpSdk: Long = 0L
    private var userInfo: LogDetail? = null
    /**
     * Set by joinRoom and by a successful refreshSessionToken; setSessionToken only forwards to
     * native code and does not change this field.
     */
    private var _sessionToken: String? = null

    //获取房间号
    private val roomId: String
        get() = RoomManager.instance.roomId

    fun getRoomToken(): String {
        return mMCToken
    }

    init {
        // The SDK is initialized before the handle is created, and the servers are set on the
        // handle only after it exists.
        MtSdk.JniMtInit()
        lpSdk = MtSdk.JniSdkCreate()
        //设置app服务器
        MtSdk.JniSetServer(lpSdk, APP_SERVER_URL)
        // Reads the CVDS and intercut URLs from the RTM client's config; the !! throws if
        // RtcClient.rtcClient has not been set before the first get().
        MtSdk.JniSetCVDSServer(
            lpSdk,
            RtcClient.rtcClient!!.rtmClient
                .getConfigURL(24L)
        )
        MtSdk.JniSetInterCutServer(
            lpSdk,
            RtcClient.rtcClient!!.rtmClient
                .getConfigURL(25L)
        )
    }

    fun setServer(meetServer: String) {
        // Replaces the app server on the existing handle and reads the CVDS and intercut URLs
        // again, in the same order as the instance init.
        MtSdk.JniSetServer(lpSdk, meetServer)
        MtSdk.JniSetCVDSServer(
            lpSdk,
            RtcClient.rtcClient!!.rtmClient
                .getConfigURL(24L)
        )
        MtSdk.JniSetInterCutServer(
            lpSdk,
            RtcClient.rtcClient!!.rtmClient
                .getConfigURL(25L)
        )
    }

    fun authAccessToken(): AppserverResponse {
        var res: AppserverResponse
        val user = User()
        // Copies uid, cid and auth sid from the last logged-in user into a User that is registered
        // on the handle before any token request; the !! throws if no user has logged in.
        userInfo = LoginManager.getInstance().lastLogedUser
        user.uid = userInfo!!.m_sUid
        user.cid = userInfo!!.m_sCid
        user.sid = userInfo!!.m_sAuthsid
        LogUtil.d(mTag, "MtAdapterTools set user uid  " + userInfo!!.m_sUid + ", name " + userInfo!!.m_sLogName)
        MtSdk.JniSetUser(lpSdk, user)
        var code = 0
        // Retry pattern used throughout: code starts at 0, so the first pass always calls, and a
        // 200 stops the next pass. With replies 500, 500, 200 there are three calls and code ends
        // as 200; with three 500s it ends as 500.
        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.JniGetToken(lpSdk)
        }
        res = createResult(code)
        return res
    }

    fun refreshSessionToken(): AppserverResponse {
        var res: AppserverResponse
        val req = RefreshTokenReq()
        req.room_id = RoomManager.instance.roomId
        val response = RefreshTokenRes()
        var code = 0
        for (i in 0..2) {
            if (code == 200) {//调用成功
                break;
            }
            code = MtSdk.JniRefreshTokenRes(lpSdk, req, response)
        }

        // The session token is kept only on success, so a failed refresh leaves the previous token
        // in place.
        if (code == 200) {
            this._sessionToken = response.sessionToken
        }

        res = createResult(code)
        return res
    }

    fun deleteRoom(): AppserverResponse {
        var res: AppserverResponse
        val req = DeleteRoomReq(roomId)
        val response = DeleteRoomRes()
        var code = 0
        for (i in 0..2) {
            if (code == 200) {
                break;
            }

            code = MtSdk.JniDeleteRoom(lpSdk, req, response)
        }

        res = createResult(code)
        return res
    }

    private fun createResult(code: Int, log: String = ""): AppserverResponse {
        // Any code other than 200 is treated as failure, and the error code and message are read
        // from the handle's last error, so they describe the most recent native call.
        var res = AppserverResponse(code)

        if (code != 200) {
            res.errorCode = MtSdk.JniGetLastErrcoCode(lpSdk)
            res.errorMessage = MtSdk.JniGetLastErrorMsg(lpSdk)
        }

        res.resultInfo = log
        // Frame 3 of the stack trace is read as the caller, which makes the log show which room
        // operation produced this result.
        val fullClassName: String = Thread.currentThread().stackTrace[3].methodName
        var className: String = fullClassName

        // A call that relies on the default log argument goes through Kotlin's synthetic method
        // whose name contains $default, which adds a frame, so one frame further out is read
        // instead.
        if (fullClassName.contains("\$default")) {
            className = Thread.currentThread().stackTrace[4].methodName
        }

        LogUtil.e(mTag, "appSerRes:" + className + "=" + res)
        return res
    }

    //调整房间布局
    fun changeRoomVideoLayout(
        voiceLayout: VoiceLayout?,
        settleStream: Map<String, UserStreamInfo>?
    ): AppserverResponse {
        var res: AppserverResponse
        // Builds a view-mode request for the current room, holding a single mix named "common".
        val req = SetRoomViewModeReq(roomId)
        val mixInfoForSets = ArrayList<MixInfoForSet>()
        val regionForGets: MutableList<RegionForGet>? = voiceLayout?.region

        // Manual layout is used only when both the layout's regions and the stream map are
        // present; otherwise the "common" mix is sent in automatic mode with no custom regions.
        if (regionForGets != null && settleStream != null) {
            val mixInfoForSet = MixInfoForSet()
            mixInfoForSet.name = "common"
            mixInfoForSet.setManual(true)
            mixInfoForSet.layoutid = voiceLayout?.id

            regionForGets?.forEach {
                // Streams are matched to regions by region id; a region with no entry in
                // settleStream still gets a LayoutForSet, but with null name, cid, uid and stream
                // id.
                val userStreamInfo: UserStreamInfo? = settleStream[it.id]
                // Each geometry value is sent as a "numerator/denominator" string; for example,
                // height_num 1 and height_den 2 become "1/2".
                val heightStr: String? = "${it.height_num}/${it.height_den}"
                val w: String? = "${it.width_num}/${it.width_den}"
                val x: String? = "${it.left_num}/${it.left_den}"
                val y: String? = "${it.top_num}/${it.top_den}"

                mixInfoForSet.customLayout.add(
                    LayoutForSet(
                        it.id,
                        userStreamInfo?.name,
                        userStreamInfo?.cid,
                        userStreamInfo?.uid,
                        userStreamInfo?.streamID,
                        it.shape,
                        x, y, w, heightStr
                    )
                )
            }

            mixInfoForSets.add(mixInfoForSet)
        } else {
            val mixInfoForSet = MixInfoForSet()
            mixInfoForSet.name = "common"
            mixInfoForSet.setManual(false)
            mixInfoForSets.add(mixInfoForSet)
        }
        req.mixInfos = mixInfoForSets

        val resp = SetRoomViewModeRes()
        var code = 0

        for (i in 0..2) {
            if (code == 200) {
                break
            }

            code = MtSdk.JniSetRoomViewMode(lpSdk, req, resp)
        }

        res = createResult(code)
        return res
    }

    fun postRoomsStatusPollingInterval(intervals: Int): AppserverResponse {
        var res: AppserverResponse
        val req = ChangeRoomViewIntervalReq(roomId)
        // The interval is set only for the "common" mix.
        val roomViewInterval = RoomViewInterval(intervals, "common")
        req.mixInfos.add(roomViewInterval)
        val response = ChangeRoomViewIntervalRes()
        var code = 0

        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.JniChangeRoomViewInterval(lpSdk, req, response)
        }

        res = createResult(code)
        return res
    }

    private fun switchToRecordId(id: String): String {
        // Keeps the part before the first dash and appends "-recording": "mic-42-a" becomes
        // "mic-recording", and an id without a dash, such as "cam", becomes "cam-recording".
        val deviceType = id.split("-")
        return deviceType[0] + "-recording"
    }

    fun postStartRecording(audioSteamId: String, videoStreamId: String): AppserverResponse {
        val req = StartRecordingReq(roomId, switchToRecordId(audioSteamId), switchToRecordId(videoStreamId))
        val resp = StartRecordingRes()
        var code = 0

        for (i in 0..2) {
            if (code == 200) {
                break
            }

            code = MtSdk.JniStartRecording(lpSdk, req, resp)
        }

        // The recording id from the response is returned in resultInfo so the caller can keep it
        // for a later stop.
        val res = createResult(code, resp.getId())
        return res
    }

    fun postStopRecording(): AppserverResponse {
        // Stops the recording whose id getRoomInfo stored in RoomManager; when no recording was
        // found there, that id is empty.
        val req = StopRecordingReq(roomId, RoomManager.instance.recordId)
        val resp = StopRecordingRes()
        var code = 0

        for (i in 0..2) {
            if (code == 200) {
                break
            }

            code = MtSdk.JniStopRecording(lpSdk, req, resp)
        }

        val res = createResult(code)
        return res
    }

    fun postRoomsStatusAudioWetherActive(active: Boolean): AppserverResponse {
        var res: AppserverResponse
        // The room's audio state is sent as "active" or "inactive".
        val req = ChangeRoomAudioReq(roomId, if (active) "active" else "inactive")
        //静音处理
        val topResponse = ChangeRoomAudioRes()
        var code = 0
        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.JniChangeRoomAudio(lpSdk, req, topResponse)
        }
        res = createResult(code)
        return res
    }

    //用户踢人
    fun deleteRoomParticipant(participantId: String): AppserverResponse {
        var res: AppserverResponse
        val req = KickParticipantReq(roomId, participantId)
        val response = KickParticipantRes()
        var code = 0

        for (i in 0..2) {
            if (code == 200) {
                break
            }

            code = MtSdk.JniKickParticipant(lpSdk, req, response)
        }

        res = createResult(code)
        return res
    }

    fun postRoomStreamAudioStatus(streamId: String, active: Boolean): AppserverResponse {
        var res: AppserverResponse
        // The action is "startAudio" or "stopAudio", and the last three fields are sent empty;
        // postRoomStreamVideoStatus follows the same shape with video actions.
        val req = UpdateStreamsReq(roomId, streamId, if (active) "startAudio" else "stopAudio", "", "", "")
        val resState = UpdateStreamsRes()
        var code = 0
        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.JniUpdateStream(lpSdk, req, resState)
        }

        res = createResult(code)
        return res
    }

    fun postRoomStreamVideoStatus(streamId: String, active: Boolean): AppserverResponse {
        var res: AppserverResponse
        val req = UpdateStreamsReq(roomId, streamId, if (active) "startVideo" else "stopVideo", "", "", "")
        val resState = UpdateStreamsRes()
        var code = 0
        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.JniUpdateStream(lpSdk, req, resState)
        }

        res = createResult(code)
        return res
    }

    //获取房间状态
    fun getRoomStatus(): AppserverResponse {
        var res: AppserverResponse
        val req = GetRoomStatusReq(roomId)
        val response = GetRoomStatusRes()
        var code = 0

        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.JniGetRoomStatus(lpSdk, req, response)
        }

        //更新房间状态
        if (code == 200) {
            // The raw response is cached first, so getRoomStatusFromCache returns it from now on.
            this.roomStatus = response
            val roomStatus = this.roomStatus!!

            // Audio counts as active for any value other than "inactive", including an empty one.
            RoomManager.instance.allAudioActive = roomStatus.audio != "inactive"
            RoomManager.instance.name = roomStatus.roomName
            RoomManager.instance.shortlink = roomStatus.shortlink
            RoomManager.instance.hostUid = roomStatus.compere_uid
            LogUtil.e(mTag, "getRoomStatusRes.audio is : " + response.audio)
            LogUtil.e(mTag, "RoomManager.instance.allAudioActive:" + RoomManager.instance.allAudioActive)

            // Reads back the response just cached; if several mixes are named "common", the last
            // one decides the values.
            val acu = this.getRoomStatusFromCache()
            val mInfos = acu.mixInfos
            for (m in mInfos) {
                if ("common" == m.name) {
                    // A manual mix gives the number of entries in curLayout as the layout, for
                    // example 4 for four regions, and automatic mode gives 0.
                    if (m.isManual) {
                        RoomManager.instance.videoLayout = m.curLayout.size
                    } else {
                        RoomManager.instance.videoLayout = 0
                    }

                    RoomManager.instance.pollingInterval = m.mixInterval
                }
            }
        }

        res = createResult(code)
        return res
    }

    //获取房间信息
    fun getRoomInfo(): AppserverResponse {
        var res: AppserverResponse
        val req = GetRoomInfoReq(roomId)
        val response = GetRoomInfoRes()
        var code = 0
        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.JniGetRoomInfo(lpSdk, req, response)
        }

        if (code == 200) {
            // Runs only after a 200 reply, so a failed call leaves every RoomManager field
            // unchanged.
            RoomManager.instance.createdTime = response.createdTime.toLong()
            RoomManager.instance.roomId = response.roomId
            RoomManager.instance.initiator = response.initiator
            RoomManager.instance.name = response.topic
            RoomManager.instance.shortlink = response.shortlink
            RoomManager.instance.hostshortlink = response.hostshortlink
            RoomManager.instance.multiview = response.multiview
            RoomManager.instance.resolution = response.resolution
            RoomManager.instance.partyLimit = response.partyLimit
            RoomManager.instance.sipHostURL = response.sipHostURL
            // Any non-zero voiceActivatedStatus counts as enabled.
            RoomManager.instance.voiceActivatedStatus = response.voiceActivatedStatus != 0
            LogUtil.e(mTag, "RoomManager.instance.sipHostURL is " + RoomManager.instance.sipHostURL)

            // While recording, the id comes from a recorder whose stop value is 0; if several
            // qualify, the last one wins, and if none does, recordId keeps its previous value.
            if (response.recordStatus != 0) { //正在录制
                val recorderList: List<GetRoomInfoRes.StRecorder> = response.recorderInfo;
                for (recorder in recorderList) {
                    if (recorder.stop.toDouble() == 0.0) {
                        RoomManager.instance.recordId = recorder.id
                    }
                }
            } else {
                RoomManager.instance.recordId = ""//没录制时录制id置为空
            }
        }

        res = createResult(code)
        return res
    }

    fun getRoomStatusFromCache(): GetRoomStatusRes {
        // Falls back to an empty response when getRoomStatus has never succeeded, so callers get
        // an object rather than null.
        return this.roomStatus ?: GetRoomStatusRes()
    }

    //创建房间
    fun createRoom(topic: String): AppserverResponse {
        val req = CreateRoomReq(topic, "cc", 0)
        val response = CreateRoomRes()
        var res: AppserverResponse

        var code = 0
        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.JniCreateRoom(lpSdk, req, response)
        }

        // The new room id is stored whatever the code is, so after a failure RoomManager holds the
        // id from an unfilled response.
        RoomManager.instance.roomId = response.getId()

        res = createResult(code)
        return res
    }

    fun initUserInfoAndAuthAccessToken(): AppserverResponse {
        // Delegates to authAccessToken, which also loads the last logged-in user.
        return authAccessToken()
    }

    fun joinRoom(roomId: String, force: Boolean): AppserverResponse {
        // The given id is stored before the call, so roomId and the methods that read it refer to
        // this room from now on.
        RoomManager.instance.roomId = roomId
        val req = JoinRoomReq(LoginManager.getInstance().lastLogedUser.m_sAuthsid, "", "", roomId, force, "")
        val response = JoinRoomRes()
        var res: AppserverResponse
        var code = 0

        // Unlike most methods here, the join is attempted only once, with no retry.
        code = MtSdk.JniJoinRoom(lpSdk, req, response)

        // The room token, group data, topic and session token are copied from the response
        // whatever the code is.
        mMCToken = response.roomToken
        RoomManager.instance.roomId = this.roomId

        RoomManager.instance.groupCid = response.getCid()
        RoomManager.instance.groupId = response.getGroupid()
        RoomManager.instance.name = response.topic

        this._sessionToken = response.sessionToken

        LogUtil.w(mTag, "join room finish get group id " + response.getGroupid())
        LogUtil.w(mTag, "join room finish get room id " + roomId)
        res = createResult(code)
        return res
    }

    //获取用户权限
    fun getUserPermission(): UserPermissionRes {
        // Returns the response object itself; the code is not reported and createResult is not
        // called, so a failure shows only as an unfilled response.
        val res = UserPermissionRes()
        var code = 0

        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.JniUserPermission(lpSdk, UserPermissionReq(), res)
        }

        return res
    }

    //设置房间声控状态
    fun setVoiceActiveStatue(active: Boolean): AppserverResponse {
        var res: AppserverResponse
        val req = SetVoiceActiveStatusReq()
        // The voice-activation switch is sent as "on" or "off", and each attempt gets a new
        // response object that is not read afterwards.
        req.status = if (active) "on" else "off"
        req.room_id = roomId

        var code = 0
        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.SetVoiceActive(lpSdk, req, SetVoiceActiveStatusRes())
        }

        res = createResult(code)
        return res
    }

    fun getRoomVideoLayout(): List<VoiceLayout> {
        val req = GetVoiceActiveLayoutReq()
        req.room_id = roomId
        val resp = GetVoiceActiveLayoutRes()
        var code = 0
        for (i in 0..2) {
            if (code == 200) {
                break
            }
            code = MtSdk.GetVoiceActiveLayout(lpSdk, req, resp)
        }

        // Only logs the outcome; the layouts are taken from the response whether or not the call
        // succeeded.
        createResult(code)

        LogUtil.d(mTag, "获取布局池信息数量" + resp.layouts.size)
        // With no layouts from the server, the layouts bundled in the app asset layout_info.json
        // are parsed as a list of VoiceLayout instead.
        if (resp.layouts.size <= 0) {
            // 服务端没有布局时使用内置的布局配置
            val inputStream = RtcClient.mApplication.assets.open("layout_info.json")
            val size = inputStream.available()
            val buffer = ByteArray(size);
            inputStream.read(buffer); // 读取inputStream的内容到buffer中
            inputStream.close();

            val json = String(buffer)

            val list: List<*> = GsonUtil.json2List(json, VoiceLayout::class.java as Class<Any>?)
            // Either source is stored as a read-only list in RoomManager and returned, so callers
            // cannot change the shared layout pool.
            RoomManager.instance.allVideoLayout = Collections.unmodifiableList(list) as List<VoiceLayout>?
        } else {
            RoomManager.instance.allVideoLayout = Collections.unmodifiableList(resp.layouts)
        }

        return RoomManager.instance.allVideoLayout!!
    }

    fun setSessionToken(sessionToken: String) {
        // Only passes the token to the native handle; getSessionToken keeps returning the value
        // from the last join or refresh.
        MtSdk.SetSessionToken(lpSdk, sessionToken)
    }

    fun getSessionToken() : String? {
        return _sessionToken
    }

    fun getShareDocInfo(): DocShareInfoRes? {
        val req = DocShareInfoReq(roomId, "")
        val response = DocShareInfoRes()
        // A single attempt with no retry; any code other than 200 yields null rather than an error
        // response.
        val code = MtSdk.DocShareInfo(lpSdk, req, response)
        Log.d(mTag, "get doc share info code " + code)
        if(code != 200) {
            return null
        }

        return response
    }
}
