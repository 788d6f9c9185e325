package com.gensee.cloudlive.core

import android.util.Log
import com.gensee.cloudsdk.callback.GSDocEvent
import com.gensee.cloudsdk.doc.GSDoc
import com.gensee.cloudsdk.doc.GSPage
import com.gensee.cloudsdk.util.GSLog

/**
 * Relays document events to callbacks and tracks the current share state, reset by release.
 */
class GSDocEventImpl : BaseEventImpl<GSDocEvent>(), GSDocEvent {

    private val TAG: String = this.javaClass.simpleName

    var shareType = "doc"//文档共享类型
    var isDocShared = false //文档是否共享
    var shareDoc: GSDoc? = null //当前分享的文档对象
    var wb: GSDoc? = null //白板对象

    /**
     * 文档发布状态回调
     *
     * @param fileId    文档id
     * @param isPublish 发布状态 true:发布 false取消发布
     */
    override fun onDocPublish(fileId: String?, isPublish: Boolean) {
        GSLog.d(TAG, "onDocPublish() called with: fileId = $fileId, isPublish = $isPublish")
        callbacks.forEach { it.onDocPublish(fileId, isPublish) }
    }

    /**
     * 正在演示的文档或者观众白板 isShared 为true doc 为当前演示的文档或观众白板。
     * isShared为false 时 doc 为文档取消演示。
     *
     * @param doc      文档或白板信息
     * @param isShared 是否共享 true:共享 false取消共享
     */
    override fun onDocShare(doc: GSDoc?, isShared: Boolean) {
        Log.d(TAG, "onDocShare() called with: doc = $doc, isShared = $isShared")
        // Unsharing clears shareDoc even though doc may still be non-null.
        shareDoc = if (isShared) {
            doc
        } else {
            null
        }
        // 类型为-1时为白板
        if (doc != null && doc.type == -1) {
            wb = doc
        }
        // State is updated before callbacks so they can read shareDoc and isDocShared.
        isDocShared = isShared
        callbacks.forEach { it.onDocShare(doc, isShared) }

    }

    /**
     * 文档解释状态
     * @param fileId
     * @param transFileId
     * @param status
     * 文档转码状态属性：
     *1.演示状态可能出现：2：转码中、3：转码成功、4:转码失败。
     *2.音频状态可能出现：2：转码中、3：转码成功、4:转码失败。
     *3.视频状态可能出现：3：转码成功
     *4.翻译状态：2：翻译中、3：翻译成功、4:翻译失败。
     *5.摘要/路演状态：2：（摘要/路演）基本信息获取中、3：（摘要/路演）基本信息获取成功、4：（摘要/路演）基本信息获取失败
     *6.概述状态：2：（概述）描述生成中、3：（概述）描述生成成功、4：（概述）描述生成失败
     *7.混杂状态：2:（混杂）识别中、3：（混杂）识别成功、4：（混杂）识别失败
     */
    override fun onDocStatus(fileId: String?, transFileId: String?, status: Int) {
        GSLog.d(TAG, "onDocStatus() called with: fileId = $fileId, transFileId = $transFileId, status = $status")
        callbacks.forEach { it.onDocStatus(fileId, transFileId, status) }
    }


    /**
     * 分享类型回调
     * @param type doc or zsm(摄像头) ...
     */
    override fun onShareType(type: String?) {
        // A null type keeps the previous shareType and notifies no callback. The log line still
        // runs.
        type?.let {
            shareType = it
            callbacks.forEach { callback -> callback.onShareType(it) }
        }
        GSLog.d(TAG, "onShareType() called with: type = $type")
    }

    /**
     * 添加白板对象回调
     * @param wb 白板对象
     */
    override fun onWhiteBoardAdd(wb: GSDoc?) {
        // A null whiteboard is dropped without notifying callbacks. This does not touch the wb
        // field.
        wb?.let {
            callbacks.forEach { callback -> callback.onWhiteBoardAdd(wb) }
        }

    }

    /**
     * 文档更新回调
     * 当文档解释（动‘PDF等格式转码）、分享或者取消分享、发布或者取消发布、删除文档、
     * 转码状态变化时会触发回调
     *
     */
    override fun onDocUpdate(doc: GSDoc?) {
        GSLog.d(TAG, "onDocUpdate() called with: doc = $doc")
        callbacks.forEach { it.onDocUpdate(doc) }
    }

    /**
     * 文档分享回调页码信息列表
     *
     * @param pageList     文档分享时的页码信息集合
     * */
    override fun onDocPageInfos(docId: String?, pageList: MutableList<GSPage>?) {
        callbacks.forEach { it.onDocPageInfos(docId, pageList) }
    }

    override fun release() {
        // Restores the initial values declared above.
        shareType = "doc"
        isDocShared = false
        shareDoc = null
        wb = null
    }
}
