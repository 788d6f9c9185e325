package com.gensee.cloudsdk.callback;

import com.gensee.cloudsdk.doc.GSDoc;
import com.gensee.cloudsdk.doc.GSPage;

import java.util.List;

/**
 * 文档回调
 */
public interface GSDocEvent {
    /**
     * 共享类型-文档
     */
    String SHARE_TYPE_DOC = "doc";
    /**
     * 共享类型-白板
     */
    String SHARE_TYPE_WB = "wb";

    /**
     * 共享类型
     * @see GSDocEvent#SHARE_TYPE_DOC
     * @see GSDocEvent#SHARE_TYPE_WB
     *
     * @param shareType
     */
    void onShareType(String shareType);

    /**
     * 文档翻页回调
     *
     * @param docId       文档id
     * @param currentPage 文档当前页
     * @param totalPage   文档总页数
     */
    void onDocStatus(String docId, String currentPage, int totalPage);

    /**
     * 异步文档的分页信息通知
     *
     * @param fileId
     * @param pageList
     */
    void onDocPageInfos(String fileId, List<GSPage> pageList);

    /**
     * 文档列表更新，即添加和删除时触发
     * 更新包含白板文档
     *
     * @param docList 当前房间的所有文件
     */
    void onDocUpdate(GSDoc docList);

    /**
     * 有新的白板添加
     *
     * @param gsDoc
     */
    void onWhiteBoardAdd(GSDoc gsDoc);

    /**
     * 文档/白板共享事件回调
     *
     * @param gsDoc
     * @param isAdd 是否是新加的文档
     */
    void onDocShare(GSDoc gsDoc, boolean isAdd);

    /**
     * 文档/白板发布事件回调
     *
     * @param fileId      文档ID
     * @param isPublished 是否发布
     */
    void onDocPublish(String fileId, boolean isPublished);
}
