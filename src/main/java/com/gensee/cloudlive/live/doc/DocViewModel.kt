/*
 * Keeps document-sharing state for the live-room UI: it receives document and live events from the
 * shared CloudLiveCore event hubs and republishes them as LiveData, and it sends user actions such
 * as publish, share, upload, delete and page turns to docApi. Document entries live as DocInfo
 * objects in `map`, keyed by resource_id; `docList` and `publishList` hold those same objects, so
 * updates from server reloads, status events and upload progress all land on one shared instance.
 * The view model registers itself with both hubs when created and unregisters when cleared.
 * GSLiveEvent callbacks that this class does not handle are forwarded to `delegate`.
 */
package com.gensee.cloudlive.live.doc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.utils.extension.noOpDelegate
import com.gensee.cloudsdk.callback.GSDocEvent
import com.gensee.cloudsdk.core.GSLiveEvent
import com.gensee.cloudsdk.doc.GSDoc
import com.gensee.cloudsdk.doc.GSPage
import com.gensee.cloudsdk.entity.GSAudience
import com.gensee.cloudsdk.entity.GSBrocadMsg
import com.gensee.cloudsdk.entity.GSUserInfo
import com.gensee.cloudsdk.http.bean.login.BroadcastSettingInfo
import com.gensee.cloudsdk.http.bean.login.LiveRoomTags
import com.gensee.cloudsdk.http.bean.login.WatchConfig
import com.gensee.cloudsdk.http.bean.login.pullstream.PullStreamUrl
import com.gensee.cloudsdk.http.bean.resource.Resource
import com.gensee.cloudsdk.http.bean.resource.ResourceData
import com.gensee.cloudsdk.http.bean.resource.ResourceResult
import com.gensee.cloudsdk.http.callback.BaseFailCallback
import com.gensee.cloudsdk.http.callback.BasicCallback
import com.gensee.cloudsdk.http.callback.UploadCallback
import com.gensee.cloudsdk.http.param.MuteAudienceParam
import com.gensee.cloudsdk.util.GSConstants
import com.gensee.cloudsdk.util.GSLog
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.RoomOwnerChangeReason
import com.calvovex.rtm.bean.RoomUserPermission

class DocViewModel : ViewModel(), GSDocEvent, GSLiveEvent {
    val TAG = "DocViewModel"
    var updateDoc = MutableLiveData<GSDoc?>(null)
    /**
     * The share-type, share-state and shared-doc values start from what the core already knows, so
     * a freshly created view model shows the current share without waiting for the next event.
     */
    var docShareType = MutableLiveData<String>(CloudLiveCore.docEventImpl.shareType)
    var docShareing = MutableLiveData(CloudLiveCore.docEventImpl.isDocShared)
    var sharingDoc = MutableLiveData(CloudLiveCore.docEventImpl.shareDoc)
    var publishMsg = MutableLiveData<DocPublishMsg?>(null)
    var docStatusMsg = MutableLiveData<DocStatusMsg?>(null)
    var docResourceData: MutableLiveData<ResourceData?> =
        MutableLiveData<ResourceData?>(null)
    var docPubResourceData =
        MutableLiveData<Boolean>(false)
    /**
     * Seeded with the core's current whiteboard; later set whenever a whiteboard is added or a doc
     * of type -1 is shared.
     */
    var whiteBoardsData: MutableLiveData<GSDoc?> =
        MutableLiveData<GSDoc?>(CloudLiveCore.docEventImpl.wb)
    var showController: MutableLiveData<Boolean> = MutableLiveData(
        CloudLiveCore.cloudLive.isSelfShowControll
    )
    var selectedDoc = MutableLiveData<DocInfo?>(
        null
    )
    /**
     * Both lists are rebuilt by getDocList_2 and edited by the publish and upload callbacks, but
     * they hold the same DocInfo instances as `map`.
     */
    var publishList = ArrayList<DocInfo>()
    var docList = ArrayList<DocInfo>()
    /**
     * Insertion-ordered and never cleared by a list reload, so an entry keeps its identity,
     * uploadPress and isSelected flag across reloads.
     */
    var map = LinkedHashMap<String, DocInfo>()
    var uploadProcess =
        MutableLiveData(0f)
    var docApi = CloudLiveCore.cloudLive.docApi
    /**
     * Scripts from doc updates that arrived while `updateDoc` had no active observer. Every access
     * is wrapped in synchronized(this), because SDK callbacks and UI calls can reach it from
     * different threads.
     */
    val saveJSs = mutableListOf<String>()

    private val delegate = noOpDelegate<GSLiveEvent>()

    init {
        CloudLiveCore.liveEventImpl.addCallback(this)
        CloudLiveCore.docEventImpl.addCallback(this)
    }

    /**
     * Unregistering here stops core events from reaching a view model that has already been
     * cleared.
     */
    override fun onCleared() {
        CloudLiveCore.liveEventImpl.removeCallback(this)
        CloudLiveCore.docEventImpl.removeCallback(this)
        super.onCleared()
    }

    /**
     * Finds the entry in docList whose resource_id matches; an unknown or null id does nothing.
     * Publishing sets publish to 1, stamps the time, adds the entry to publishList at most once
     * and deselects it; unpublishing sets publish to 2 and removes it. For example, publishing
     * "r1" while "r1" is selected also posts null to selectedDoc.
     */
    override fun onDocPublish(fileId: String?, isPublish: Boolean) {
        val docInfo = docList.find { it.result?.resource_id == fileId }
        docInfo?.let {
            if (isPublish) {
                it.result?.publish = 1
                it.result?.publishTime = System.currentTimeMillis()
                if (!publishList.contains(it)) {
                    publishList.add(it)
                }
                it.isSelected = false
            } else {
                it.result?.publish = 2
                publishList.remove(it)
            }
            // Reads selectedDoc.value directly, so a selection that was posted but not yet
            // delivered is not matched.
            if (it == selectedDoc.value) {
                selectedDoc.postValue(null)
            }
            // Posting true and then null works as a refresh signal for observers of both lists; no
            // new data is carried.
            docPubResourceData.postValue(true)
            docResourceData.postValue(null)
        }
    }

    /**
     * Buffered scripts are dropped on every share change, whether sharing starts or stops, so
     * refreshSaveJs never returns scripts from an earlier share.
     */
    override fun onDocShare(doc: GSDoc?, isShared: Boolean) {
        synchronized(this) {
            saveJSs.clear()
        }
        sharingDoc.postValue(doc)
        doc?.let {
            // A type of -1 also sends the doc to whiteBoardsData.
            if (doc.type == -1) {
                wbPagesUpdate(doc)
            }
            //文档名为空时从已发布列表中补全
            if (it.docName == null) {
                // Every published entry is checked with no early exit, so if several resources
                // match, the last one's filename wins.
                publishList.forEach {
                    val resource = it.result?.resource
                    if (resource?.equalsDoc(doc) == true) {
                        doc.docName = resource.filename
                    }
                }
            }
        }
        // Posted after sharingDoc, so observers of the share flag can read the new doc.
        docShareing.postValue(isShared)
    }

    private fun wbPagesUpdate(wb: GSDoc?) {
        GSLog.d(TAG, "wbPagesUpdate ${wb?.pages}")
        whiteBoardsData.postValue(wb)
    }

    /**
     * Builds a list without posting anything; a null board or null page list gives an empty list.
     * It logs under the same tag text as wbPagesUpdate.
     */
    fun getWhiteBoards(wb: GSDoc?): List<PageInfo> {
        GSLog.d(TAG, "wbPagesUpdate ${wb?.pages}")
        val whiteBoards: MutableList<PageInfo> = ArrayList<PageInfo>()
        wb?.pages?.forEach {
            whiteBoards.add(PageInfo(it))
        }
        return whiteBoards
    }

    /**
     * For a known id, the status and transFileId are written onto the shared Resource and a
     * DocStatusMsg is posted, with a null transFileId sent as "". If the entry has no resource,
     * nothing is posted. An id missing from `map`, for example a file added on another device,
     * triggers a full reload instead.
     */
    override fun onDocStatus(fileId: String?, transFileId: String?, status: Int) {
        fileId?.let {
            val info = map[it]
            if (info != null) {
                info.result?.resource?.let { resource ->
                    resource.status = status
                    resource.transFileId = transFileId
                    docStatusMsg.postValue(DocStatusMsg(it, transFileId ?: "", status))
                }
            } else getDocList_2()
        }
    }

    override fun onShareType(type: String?) {
        // A null type is ignored, so the last known share type stays.
        type?.let { docShareType.postValue(it) }
    }

    override fun onWhiteBoardAdd(wb: GSDoc?) {
        wbPagesUpdate(wb)
    }

    /**
     * With no active observer, each update's noticeJs is queued in arrival order instead of being
     * posted. A posted LiveData value keeps only the latest doc, so queuing keeps every script.
     * Updates without noticeJs are dropped in that case.
     */
    override fun onDocUpdate(doc: GSDoc?) {
        if (!updateDoc.hasActiveObservers()) {
            synchronized(this) {
                doc?.let {
                    it.noticeJs?.let {
                        saveJSs.add(it)
                    }
                }
            }
        } else updateDoc.postValue(doc)
    }

    /**
     * Drains the queue only when docId is non-empty and equals the shared doc's strId; a null
     * strId compares as "". Otherwise it returns an empty list and keeps the queue, so a view for
     * a different doc cannot take another doc's scripts.
     */
    fun refreshSaveJs(docId: String): List<String> {
        val jsList = mutableListOf<String>()
        if (docId.isNotEmpty() && docId == sharingDoc.value?.strId ?: "") {
            synchronized(this) {
                jsList.addAll(saveJSs)
                saveJSs.clear()
            }
        }
        return jsList
    }

    /**
     * Success is not acted on here and failures are only logged; share state changes arrive
     * through onDocShare.
     */
    fun shareDoc(bean: ResourceResult, isShare: Boolean) {
        docApi.shareDoc(bean, isShare, object : BasicCallback<Boolean?> {
            override fun onSuccess(t: Boolean?) {
            }

            override fun onFail(code: Int, errorMsg: String?) {
                GSLog.d(TAG, "shareDoc onFail $code $errorMsg")
            }
        })
    }

    /**
     * Reloads with the fixed arguments 50 and 0. A null result leaves both lists unchanged.
     * Existing DocInfo objects are reused with `result` replaced, so an entry with uploadPress 40
     * keeps it. Only results with publish == 1 go into publishList, and both lists follow the
     * server's order.
     */
    fun getDocList_2() {
        docApi.getDocList(
            50,
            0,
            object : BasicCallback<ResourceData?> {
                override fun onSuccess(t: ResourceData?) {
                    t?.let { data ->
                        publishList.clear()
                        docList.clear()
                        data.results.forEach {
                            var info = map[it.resource_id]
                            if (info == null) {
                                info = DocInfo(it)
                                map[it.resource_id] = info
                            } else {
                                info.result = it
                            }
                            if (it.publish == 1) {
                                publishList.add(info)
                            }
                            docList.add(info)
                        }
                        docResourceData.postValue(data)
                        docPubResourceData.postValue(true)
                    }
                }

                override fun onFail(code: Int, errorMsg: String?) {
                }
            })
    }

    fun getWhiteBoardDetail() {
        docApi.getWhiteBoardDetail(object : BasicCallback<GSDoc> {
            override fun onSuccess(t: GSDoc?) {
                TODO("Not yet implemented")
            }

            override fun onFail(code: Int, errorMsg: String?) {
                TODO("Not yet implemented")
            }

        })
    }

    /**
     * The outcome is only logged, and the caller gets no callback.
     */
    fun addWhiteBoard(title: String, indexPage: Int) {
        docApi.addWhiteBoard(title, object : BasicCallback<Boolean?> {
            override fun onSuccess(t: Boolean?) {
                GSLog.d(TAG, "addWhiteBoard ${title} onSuccess")
            }

            override fun onFail(code: Int, errorMsg: String?) {
                GSLog.d(TAG, "addWhiteBoard $title onFail code=$code msg${errorMsg}")
            }

        })
    }

    /**
     * Skips the request when the type equals the current LiveData value. The callback is not
     * invoked in that case.
     */
    fun swithShareType(shareType: String, callback: BasicCallback<Boolean>?) {
        if (shareType == docShareType.value) {
            GSLog.w(TAG, "swithShareType shareType=${shareType} not change")
            return
        }
        docApi.switchSareType(shareType, callback)
    }

    /**
     * The file name is the last "/" segment, so "/sdcard/a/b.pdf" gives "b.pdf". A placeholder
     * entry is created on pre-upload, its percent is tracked on progress, and it is marked on
     * failure. Only failures reach the caller's callback; success is only logged.
     */
    fun uploadFile(filePath: String?, callback: BaseFailCallback) {
        GSLog.d(TAG, "uploadFile $filePath")
        val fileName = filePath?.split("/")?.lastOrNull()
        docApi.uploadFile(filePath, object : UploadCallback {
            // Stays null until onPreUpload runs, so a failure before that is only forwarded.
            var resourceResult: ResourceResult? = null
            override fun onSuccess(t: Boolean?) {
                GSLog.d(TAG, "uploadFile onSuccess")
            }

            override fun onFail(code: Int, errorMsg: String?) {
                GSLog.d(TAG, "uploadFile onFail $code $errorMsg")
                resourceResult?.let {
                    // A no-space failure skips the status change and message, but it still reaches
                    // the caller below.
                    if (code == GSConstants.ERROR_UPLOAD_NO_SPACE)
                        return@let
                    it.resource?.status = 2
                    docStatusMsg.postValue(DocStatusMsg(it.resource_id, "", 2))
                }
                callback.onFail(code, errorMsg)
            }

            // Progress is recorded only for ids already in `map`. For example, upSize 512 of total
            // 2048 gives 25f, which is stored on the entry and posted to uploadProcess.
            override fun onProcess(fileId: String?, upSize: Long, total: Long) {
                GSLog.d(TAG, "uploadFile onProcess ${fileId} $upSize $total")
                fileId?.let {
                    map[it]?.let {
                        val press = upSize.toFloat() / total * 100
                        it.uploadPress = press.toFloat()
                        uploadProcess.postValue(it.uploadPress)
                    }
                }
            }

            override fun onPreUpload(fileId: String?) {
                GSLog.d(TAG, "uploadFile onPreUpload ${fileId}")
                fileId?.let {
                    resourceResult = ResourceResult().apply {
                        resource_id = fileId
                        resource = Resource().apply {
                            srcFileId = fileId
                            filename = fileName
                            status = 3
                            // Takes the text after the last ".": "b.pdf" gives "pdf", and a name
                            // without a dot gives the whole name.
                            fileSuffix = filename?.split(".")?.last()
                        }
                    }

                    val doc =
                        DocInfo(resourceResult!!)
                    // Put at the front of docList and registered in `map`, so onProcess and
                    // onDocStatus can find the placeholder before the server lists it.
                    docList.add(0, doc)
                    map[fileId] = doc

                    //正在上传，更新到list
                    docResourceData.postValue(null)
                }
            }
        })
    }

    /**
     * With no selection it only logs, and the callback is never called. After a successful publish
     * the doc is also shared, then success is reported; a share failure is only logged by
     * shareDoc.
     */
    fun publishSelectedDoc(callback: BasicCallback<Boolean>) {
        selectedDoc.value?.let { docInfo ->
            docApi.publish(
                docInfo.result?.resource_id,
                true,
                object : BasicCallback<Boolean?> {
                    override fun onSuccess(t: Boolean?) {
                        docInfo.result?.let { shareDoc(it, true) }
                        callback.onSuccess(t)
                    }

                    override fun onFail(code: Int, errorMsg: String?) {
                        callback.onFail(code, errorMsg)
                    }
                })
        } ?: GSLog.d(TAG, "publishSelectedDoc err docInfo is null")
    }

    /**
     * The replacement is picked before the request: publishList is sorted by DocInfo's own
     * ordering, and the first entry whose result differs from `result` is taken. For example, with
     * [A, B], unpublishing A picks B, and unpublishing B picks A.
     */
    fun unPublishDoc(result: ResourceResult, callback: BasicCallback<Boolean>) {
        var willShare: DocInfo? = null
        publishList.sort()
        for (pubedDoc in publishList) {
            if (pubedDoc.result!! != result) {
                willShare = pubedDoc
                break
            }
        }
        docApi.publish(result.resource_id, false, object : BasicCallback<Boolean?> {
            override fun onSuccess(t: Boolean?) {
                // With no other published doc, sharing of this doc is turned off directly.
                if (willShare == null) docApi.shareDoc(result, false, null)
                sharingDoc.value?.let {
                    // The replacement is shared only when the doc being unpublished is the one
                    // currently shared.
                    if (result.resource.equalsDoc(it)) {
                        willShare?.let { doc ->
                            doc.result?.let {
                                shareDoc(it, true)
                            }
                        }
                    }
                }
                callback.onSuccess(true)
            }

            override fun onFail(code: Int, errorMsg: String?) {
                callback.onFail(code, errorMsg)
            }
        })
    }

    /**
     * The caller hears of success before local cleanup. The map entry is removed and the selection
     * is cleared if it holds an equal result, then the lists are reloaded.
     */
    fun deleteDoc(result: ResourceResult, callback: BasicCallback<Boolean>) {
        docApi.deleteDoc(result, object : BasicCallback<Boolean?> {
            override fun onSuccess(t: Boolean?) {
                callback.onSuccess(t)
                map.remove(result.resource_id)
                selectedDoc.value?.result?.let { if (it == result) selectedDoc.postValue(null) }
                getDocList_2()
            }

            override fun onFail(code: Int, errorMsg: String?) {
                callback.onFail(code, errorMsg)
            }
        })
    }

    fun turnWhiteBoardPage(pageIndex: Int, basicCallback: BasicCallback<Boolean>) {
        docApi.turnWhiteBoardPage(pageIndex, object : BasicCallback<Boolean?> {
            // Reports true regardless of the value the API returned.
            override fun onSuccess(t: Boolean?) {
                basicCallback.onSuccess(true)
            }

            override fun onFail(code: Int, errorMsg: String?) {
                basicCallback.onFail(code, errorMsg)
            }

        })
    }

    fun syncShare(pageIndex: Int) {
        docApi.syncShare(pageIndex, object : BasicCallback<Boolean?> {
            override fun onSuccess(t: Boolean?) {

            }

            override fun onFail(code: Int, errorMsg: String?) {

            }

        })
    }

    /**
     * Clears the flag on the DocInfo object itself, because the lists share that object and would
     * otherwise still show it as selected.
     */
    fun cleanSelectDoc() {
        selectedDoc.value?.let {
            it.isSelected = false
        }
        selectedDoc.postValue(null)
    }

    /**
     * Live events below that this class does not handle go to `delegate`.
     */
    override fun onAudienceJoin(audience: GSAudience?) = delegate.onAudienceJoin(audience)

    override fun onAudienceLeave(audience: GSAudience?) = delegate.onAudienceLeave(audience)

    override fun onAudienceListChanged() = delegate.onAudienceListChanged()

    override fun onAudienceNameChanged(audience: GSAudience?) =
        delegate.onAudienceNameChanged(audience)

    override fun onAudienceRemoved(audience: GSAudience?) = delegate.onAudienceRemoved(audience)

    override fun onAudienceUpdate(audience: GSAudience?) = delegate.onAudienceUpdate(audience)

    override fun onBroadMode(mode: Int) = delegate.onBroadMode(mode)

    override fun onBroadMsg(msg: GSBrocadMsg?) = delegate.onBroadMsg(msg)

    override fun onDocPageInfos(docId: String?, pageList: MutableList<GSPage>?) {
    }

    override fun onGuestSeeAuth(auth: Int) = delegate.onGuestSeeAuth(auth)

    override fun onJoinLive(code: Int, msg: String?) = delegate.onJoinLive(code, msg)

    override fun onLiveIntroduce(introduce: String?) = delegate.onLiveIntroduce(introduce)

    override fun onLiveLeave(reason: GSLiveEvent.YBLeaveReason?) = delegate.onLiveLeave(reason)

    override fun onLivePullStreamUrl(url: PullStreamUrl?) = delegate.onLivePullStreamUrl(url)

    override fun onLiveReconnecting() = delegate.onLiveReconnecting()

    override fun onLiveSetting(setting: BroadcastSettingInfo?) = delegate.onLiveSetting(setting)

    override fun onLiveStatus(status: Int) = delegate.onLiveStatus(status)

    override fun onLiveTags(tags: MutableList<LiveRoomTags>?) = delegate.onLiveTags(tags)

    override fun onLiveVideoSourceStop() = delegate.onLiveVideoSourceStop()

    override fun onLiveVideoSourceSwitch(source: Int) = delegate.onLiveVideoSourceSwitch(source)

    override fun onMainControlUserId(userId: String?) = delegate.onMainControlUserId(userId)

    override fun onRecord(recordStatus: Int) = delegate.onRecord(recordStatus)

    override fun onRefreshManagerUserList() = delegate.onRefreshManagerUserList()

    override fun onRoomOwnerChange(user: GroupUserBaseInfo?, reason: RoomOwnerChangeReason?) =
        delegate.onRoomOwnerChange(user, reason)

    override fun onSelfRoleChange() = delegate.onSelfRoleChange()

    override fun onUserConfig(isEnable: Boolean) = delegate.onUserConfig(isEnable)

    override fun onUserCount(count: Int) = delegate.onUserCount(count)

    override fun onUserJoin(user: GSUserInfo?) = delegate.onUserJoin(user)

    override fun onUserLeave(user: GSUserInfo?) = delegate.onUserLeave(user)

    override fun onUserPermissionChanged(
        user: GroupUserBaseInfo?,
        permission: RoomUserPermission?,
        grant: Int
    ) =
        delegate.onUserPermissionChanged(user, permission, grant)

    override fun onUserSilenceList(silenceList: MutableList<MuteAudienceParam.Info>?) =
        delegate.onUserSilenceList(silenceList)

    override fun onUserUpdate(user: GSUserInfo?) = delegate.onUserUpdate(user)

    override fun onWatchConfig(config: WatchConfig?) = delegate.onWatchConfig(config)

    /**
     * Uses setValue, so it must run on the main thread. It reseeds the LiveData from the core as
     * at construction and empties all three collections.
     */
    fun reset() {
        updateDoc.value = null
        sharingDoc.value = CloudLiveCore.docEventImpl.shareDoc
        publishMsg.value = null
        docStatusMsg.value = null
        docResourceData.value = null
        docPubResourceData.value = false
        whiteBoardsData.value = CloudLiveCore.docEventImpl.wb
        showController.value = CloudLiveCore.cloudLive.isSelfShowControll
        selectedDoc.value = null
        publishList.clear()
        docList.clear()
        map.clear()
        uploadProcess.value = 0.0f
        docShareType.value = CloudLiveCore.docEventImpl.shareType
        docShareing.value = CloudLiveCore.docEventImpl.isDocShared
    }

    /**
     * Ignores userId and re-reads the core's own flag, which may change whenever the showing user
     * changes.
     */
    override fun onShowingUserId(userId: String?) {
        showController.postValue(CloudLiveCore.cloudLive.isSelfShowControll)
    }
}
