package com.gensee.cloudsdk.doc;

import com.gensee.cloudsdk.http.bean.resource.ResourceData;
import com.gensee.cloudsdk.http.bean.resource.ResourceResult;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.UploadCallback;

import java.util.List;

/**
 * Document and whiteboard sharing operations; results arrive through callbacks.
 */
public interface IDocApi {
    /**
     * Values for switchSareType and for what getShareType returns.
     */
    String SHARE_TYPE_DOC = "doc";
    String SHARE_TYPE_WB = "wb";


    //set show mode
    void showMode(SHOW_MODE showMode);

    //sync share
    void syncShare(int shareMode, BasicCallback<Boolean> callback);

    //switch share type with doc or {@link IDocApi#SHARE_TYPE_DOC} or {@link IDocApi#SHARE_TYPE_WB}
    void switchSareType(String shareType, BasicCallback<Boolean> callback);

    //get showing doc or whiteboard
    public String getShareType();

    //follow doc
    void followDoc(boolean follow);

    //turn to whiteboard page
    void turnWhiteBoardPage(int page, BasicCallback<Boolean> callback);

    //get whiteboard detail
    void getWhiteBoardDetail(BasicCallback<GSDoc> callback);

    //add whiteboard
    void addWhiteBoard(String title, BasicCallback<Boolean> callback);

    //getDocList
    void getDocList(int page, int pageSize, BasicCallback<ResourceData> callback);

    /**
     * Progress and result are reported through UploadCallback.
     */
    void uploadFile(String filePath, UploadCallback callback);

    /**
     * followDoc chooses whether viewers follow the sharer's page.
     */
    void shareDoc(ResourceResult resourceResult, boolean followDoc, BasicCallback<Boolean> callback);

    void deleteDoc(ResourceResult resourceResult, BasicCallback<Boolean> callback);

    /**
     * Binds the given doc ids, with captureDuration passed through as given.
     */
    void bindDoc(int captureDuration, List<String> docIds, BasicCallback<Boolean> callback);

    /**
     * Identifies the binding by wbId.
     */
    void cancelBindDoc(String wbId, BasicCallback<Boolean> callback);

    /**
     * allow sets whether documentId is published or withdrawn.
     */
    void publish(String documentId, boolean allow, BasicCallback<Boolean> callback);
}
