/*
 * Keeps the client's view of a live room's shared content (whiteboard or documents) in step with
 * the server and tells a GSDocEvent listener about it. Share state comes from two sources: HTTP
 * queries made through GSHttpManager, and pushed JSON events that arrive at cloudShareType,
 * docEvent, wbEvent and docPub. All paths feed the same mutable state: the whiteboard, a map of
 * known documents, the current share type, the shared document, a file-to-share id map, and the
 * follow flag and local-only document. Commands such as sharing, page turns and sync go to the
 * server only when the user holds show control. Without it they change only what this client
 * shows, and later remote page or annotation events pull the view back to the room's share.
 */
package com.gensee.cloudsdk.doc;

import android.text.TextUtils;

import com.gensee.ccevent.ICCDocEvent;
import com.gensee.cloudsdk.callback.GSDocEvent;
import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.http.GSHttpManager;
import com.gensee.cloudsdk.http.bean.resource.ResourceData;
import com.gensee.cloudsdk.http.bean.resource.ResourceResult;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.UploadCallback;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;
import com.gensee.cloudsdk.util.GSONUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DocManager extends BaseModule implements ICCDocEvent, IDocApi {

    private static final String TAG = "DocManager";
    /**
     * Each retrying callback starts its own counter at this value and passes itself back to the
     * same request, so one logical request makes at most 4 attempts. After the last failure
     * nothing more happens.
     */
    private static final int TIMES_RETRY = 3;

    /**
     * Display preference stored by showMode; it starts as HTML-first.
     */
    protected SHOW_MODE showMode = SHOW_MODE.SHOW_MODE_HTML_FIRST;

    /**
     * Listener for share, update and status changes; may be null, so every notification checks it
     * first.
     */
    protected GSDocEvent docEvent;

    /**
     * 文档分享id fileId -> shareId
     */
    private Map<String, String> fileId_shareId;

    /**
     * 当前文档模块的所有文档信息
     */
    private final LinkedHashMap<String, GSDoc> docs = new LinkedHashMap<String, GSDoc>();

    /**
     * The single whiteboard, created lazily and reused across fetches so a share id cached on it
     * survives; it is tagged with type -1 where documents use 1.
     */
    private GSDoc wb;

    /**
     * share type ("wb"/"doc"/"none")
     */
    private String shareType = "";

    /**
     * Content the room is currently sharing (whiteboard or document); updateDoc patches it and
     * setDocEvent replays it.
     */
    private GSDoc curDoc;

    public DocManager(ILiveDelegate delegate) {
        super(delegate);
    }

    /**
     * Asks the server for the room's share type; success goes through switchShareType with
     * local=false, so the result becomes shared state rather than a local-only view.
     */
    public void getShareType(final String roomId) {
        GSHttpManager.getInstance().getDocShareType(roomId, new BasicCallback<String>() {

            int time = TIMES_RETRY;

            @Override
            public void onSuccess(String s) {
                switchShareType(s, roomId, false);
            }

            @Override
            public void onFail(int i, String s) {
                // Passing this back reuses the same counter, so retries count down across attempts
                // instead of restarting at 3.
                if (time > 0) {
                    time--;
                    GSHttpManager.getInstance().getDocShareType(roomId, this);
                }
            }
        });
    }

    /**
     * When false, remote share changes, page turns and annotations are ignored so the user can
     * browse on their own; followDoc and msChange set it back to true.
     */
    private boolean docFollow = true;
    /**
     * A document shown only on this client (no show control, or a local share-type switch). While
     * non-null, remote page and annotation events trigger a resync instead of patching the view.
     */
    private GSDoc localShowDoc;

    @Override
    public void cloudShareType(JsonObject json) {
        // Pushed share-type changes are dropped while not following. They are also ignored until
        // shareType is known, which means after a successful getShareType or switch, since release
        // resets it to empty.
        if (!docFollow) {
            return;
        }
        localShowDoc = null;
        if (!TextUtils.isEmpty(shareType))
            switchShareType(GSONUtil.getString(json, "type"), GSONUtil.getString(json, "roomId"), false);
    }

    /**
     * Stores the type and notifies the listener at once, then fetches details for "wb" or
     * "doc"/"none"; any other type only updates shareType. With local=true the fetched content is
     * also recorded as localShowDoc.
     */
    private void switchShareType(final String type, final String roomId, final boolean local) {
        GSLog.d(TAG, "switchShareType " + type);
        this.shareType = type;

        // The listener hears the type before the fetch completes; the whiteboard branch repeats
        // onShareType after its data arrives.
        if (docEvent != null) {
            docEvent.onShareType(type);
        }
        if ("wb".equals(type)) {
            GSHttpManager.getInstance().getShareWbsInfo(roomId, new BasicCallback<String>() {

                int time = TIMES_RETRY;

                @Override
                public void onSuccess(String s) {
                    JsonObject json = GSONUtil.fromJson(s);
                    //0为成功
                    if (GSONUtil.getInt(json, "status") == 0) {
                        JsonObject data = GSONUtil.getObj(json, "data");
                        if (data != null) {
                            // The existing instance is updated in place rather than replaced,
                            // keeping any share id turnWbPageByGetShareID cached on it.
                            if (wb == null) {
                                wb = new GSDoc();
                            }
                            wb.setType(-1);
                            wb.setStrId(GSONUtil.getString(data, "id"));
                            wb.setRoomId(roomId);
                            wb.setWbSharedPageId(GSONUtil.getString(data, "sharePageId"));
                            final JsonArray whiteBoardPages = GSONUtil.getArray(data, "whiteBoardPages");
                            // Gson maps the raw whiteBoardPages array straight onto GSPage
                            // objects; onWbInfo still receives the raw array.
                            List<GSPage> pages = new Gson().fromJson(whiteBoardPages, new TypeToken<ArrayList<GSPage>>() {
                            }.getType());
                            wb.setPages(pages);
                            wb.setCurWbPage(GSONUtil.getInt(data, "index"));
                            onWbInfo(wb, whiteBoardPages);
                            // The notice script is cleared so a listener reading curDoc does not
                            // re-run a stale update meant for earlier content.
                            curDoc = wb;
                            curDoc.setNoticeJs("");
                            if (docEvent != null) {
                                docEvent.onShareType(type);
                                docEvent.onDocShare(wb, true);
                            }
                            if (local) {
                                localShowDoc = wb;
                            }
                        } else {
                            GSLog.w(TAG, "switchShareType wb onRet no data");
                        }
                    } else {
                        GSLog.w(TAG, "switchShareType wb " + s);
                    }
                }

                @Override
                public void onFail(int i, String s) {
                    // Same retry scheme as getShareType; this counter is separate from the outer
                    // one.
                    if (time > 0) {
                        GSLog.w(TAG, "switchShareType wb onFail time = " + time + " msg = " + s);
                        time--;
                        GSHttpManager.getInstance().getShareWbsInfo(roomId, this);
                    }
                }
            });
        } else if ("doc".equals(type) || "none".equals(type)) {
            // "doc" and "none" share one request; the reply's own status decides whether anything
            // is shown.
            GSHttpManager.getInstance().getDocShareInfo(roomId, 1, new BasicCallback<String>() {
                int time = TIMES_RETRY;

                @Override
                public void onSuccess(String s) {
                    JsonObject json = GSONUtil.fromJson(s);
                    if (GSONUtil.getInt(json, "status") != 0) {
                        GSLog.w(TAG, "switchShareType doc " + s);
                        return;
                    }
                    JsonObject data = GSONUtil.getObj(json, "data");
                    if (data == null) {
                        GSLog.i(TAG, "switchShareType" + type + " data is null");
                        return;
                    }

                    // A non-zero data status means a document is being shared; zero means nothing
                    // is, and doc stays null.
                    int status = GSONUtil.getInt(data, "status");
                    GSDoc doc = null;
                    if (status != 0) {
                        String fileId = GSONUtil.getString(data, "fileId");
                        // Entries are keyed by fileId, so a document seen before (for example via
                        // cmd 3071) is refreshed rather than duplicated.
                        doc = docs.get(fileId);
                        if (doc == null) {
                            doc = new GSDoc();
                            docs.put(fileId, doc);
                            doc.setType(1);
                        }
                        doc.setDocName(GSONUtil.getString(data, "fileTitle"));
                        doc.setStrId(GSONUtil.getString(data, "fileId"));
                        doc.setViewUrl(GSONUtil.getString(data, "viewUrl"));
                        doc.setHost(GSONUtil.getString(data, "host"));
                        doc.setShareId(GSONUtil.getString(data, "shareId"));
                        // Recording the share id here lets a later unshare in shareDoc find it.
                        putShareId(fileId, doc.getShareId());
                        onDocInfo(doc, data);
                        curDoc = doc;
                        curDoc.setNoticeJs("");
                        if (local) {
                            localShowDoc = doc;
                        }
                    } else {
                        GSLog.i(TAG, "switchShareType" + type + " status is 0,nothing share");
                    }
                    // The listener always hears "doc", even when "none" was requested. When
                    // nothing is shared it gets onDocShare(null, false).
                    if (docEvent != null) {
                        docEvent.onShareType("doc");
                        docEvent.onDocShare(doc, status != 0);
                        if (status != 0) {
                            getDocPageInfos(doc);
                        }
                    }
                }

                @Override
                public void onFail(int i, String s) {
                    if (time > 0) {
                        GSLog.w(TAG, "switchShareType wb onFail time = " + time + " msg = " + s);
                        time--;
                        GSHttpManager.getInstance().getDocShareInfo(roomId, 1, this);
                    }
                }
            });
        }
    }

    @Override
    public void getWhiteBoardDetail(final BasicCallback<GSDoc> callback) {
        // Refreshes the whiteboard's id, room and notice without touching shareType, curDoc, the
        // page list or the current page. The callback hears success only for status 0 with data;
        // other replies are only logged, while network failures are passed on.
        final String roomId = delegate.getMeetingId();
        GSHttpManager.getInstance().getShareWbsInfo(roomId, new BasicCallback<String>() {

            @Override
            public void onSuccess(String s) {
                JsonObject json = GSONUtil.fromJson(s);
                //0为成功
                if (GSONUtil.getInt(json, "status") == 0) {
                    JsonObject data = GSONUtil.getObj(json, "data");
                    if (data != null) {
                        if (wb == null) {
                            wb = new GSDoc();
                            wb.setType(-1);
                        }
                        wb.setStrId(GSONUtil.getString(data, "id"));
                        wb.setRoomId(roomId);
                        JsonArray whiteBoardPages = GSONUtil.getArray(data, "whiteBoardPages");
                        wb.setNoticeJs("");
                        onWbInfo(wb, whiteBoardPages);
                        callback.onSuccess(wb);
                    } else {
                        GSLog.w(TAG, "switchShareType wb onRet no data");
                    }
                } else {
                    GSLog.w(TAG, "switchShareType wb " + s);
                }
            }

            @Override
            public void onFail(int i, String s) {
                callback.onFail(i, s);
            }
        });
    }

    /**
     * Server-driven paths call this with update=true; getViewDomain passes false for its locally
     * built document.
     */
    private void onDocInfo(GSDoc doc, JsonObject jsonObject) {
        onDocInfo(doc, jsonObject, true);
    }

    @Override
    public void docEvent(JsonObject jsonObject) {
        // Dispatches pushed document events by their cmd number; fileId is read up front even for
        // commands that do not use it.
        int cmd = GSONUtil.getInt(jsonObject, "cmd");
        String fileId = GSONUtil.getString(jsonObject, "fileId");
        GSDoc appDoc;
        switch (cmd) {
            // cmd 3071 always registers or refreshes the document and its share id, even when not
            // following. Only when following does it become curDoc, clearing any local view and
            // re-running the "doc" fetch.
            case 3071:
                appDoc = docs.get(fileId);
                if (appDoc == null) {
                    appDoc = new GSDoc();
                    appDoc.setType(1);
                    docs.put(fileId, appDoc);
                }
                appDoc.setStrId(fileId);
                appDoc.setHost(GSONUtil.getString(jsonObject, "host"));
                appDoc.setViewUrl(GSONUtil.getString(jsonObject, "viewUrl"));
                appDoc.setRoomId(GSONUtil.getString(jsonObject, "roomId"));
                appDoc.setDocName(GSONUtil.getString(jsonObject, "fileTitle"));
                appDoc.setShareId(GSONUtil.getString(jsonObject, "shareId"));
                putShareId(fileId, appDoc.getShareId());

                if (docFollow) {
                    localShowDoc = null;
                    curDoc = appDoc;
                    switchShareType("doc", delegate.getData().getMeetingId(), false);
                }

                break;
            // cmd 3072 is applied only with a listener present and while following; it reports the
            // end of curDoc's share, drops its entry and clears curDoc.
            case 3072:
                if (docEvent != null && docFollow) {
                    docEvent.onDocShare(curDoc, false);
                    if (curDoc != null && curDoc.getStrId() != null)
                        docs.remove(curDoc.getStrId());
                    curDoc = null;
                }
                break;
            // cmd 3076 goes through onSwitchPage, which may resync instead of updating.
            case 3076:
                onSwitchPage(fileId, jsonObject);
                break;
            case 3077:
                onReceiveAnno(jsonObject);
                break;
            // cmd 3079 only forwards the source id, translated id and status to the listener.
            case 3079:
                String srcFileId_doc = GSONUtil.getString(jsonObject, "srcFileId");
                String transFileId_doc = GSONUtil.getString(jsonObject, "transFileId");
                int statusInt = GSONUtil.getInt(jsonObject, "status");
                if (docEvent != null)
                    docEvent.onDocStatus(srcFileId_doc, transFileId_doc, statusInt);
                break;
            // Any other cmd is passed to the view as a notice on curDoc.
            default:
                updateDoc(jsonObject);
                break;
        }
    }

    @Override
    public void docPub(JsonObject jsonObject, boolean publish) {
        if (docEvent != null) {
            docEvent.onDocPublish(GSONUtil.getString(jsonObject, "resource_id"), publish);
        }
    }

    /**
     * Wraps the raw event into a script for the view. For example, {"cmd":1} becomes
     * "window.setNotice({"cmd":1})" on curDoc. This is dropped if nothing is shared or no listener
     * is set.
     */
    private void updateDoc(JsonObject jsonObject) {
        if (curDoc != null && docEvent != null) {
            curDoc.setNoticeJs("window.setNotice(" + jsonObject.toString() + ")");
            docEvent.onDocUpdate(curDoc);
        }
    }

    @Override
    public void wbEvent(JsonObject jsonObject) {
        // Whiteboard events are ignored until the share type is known.
        if (TextUtils.isEmpty(getShareType())) {
            return;
        }
        int cmd = GSONUtil.getInt(jsonObject, "cmd");
        String wbId = GSONUtil.getString(jsonObject, "wbId");
        GSLog.d(TAG, "wbEvent cmd = " + cmd + " docId = " + wbId);
        switch (cmd) {
            // cmd 4076 has no action of its own and falls through to the page bookkeeping after
            // the switch.
            case 4076:
                break;
            case 4077:
                onReceiveAnno(jsonObject);
                return;
            // cmd 4173 appends the pushed page to wb and then also runs the page bookkeeping
            // below; without a loaded wb the page is dropped.
            case 4173:
                GSPage page = new GSPage();
                page.setPage(GSONUtil.getInt(jsonObject, "page"));
                page.setId(GSONUtil.getString(jsonObject, "pageId"));
                if (wb != null) {
                    wb.addPage(page);
                    if (docEvent != null) {
                        docEvent.onWhiteBoardAdd(wb);
                    }
                }
                break;
            // Unhandled commands return before the page bookkeeping, so only 4076 and 4173 move
            // the current page.
            default:
                if (docFollow)
                    updateDoc(jsonObject);
                return;
        }
        // The event's pageId and page become the whiteboard's shared page and index before
        // onSwitchPage decides whether to update the view.
        if (wb != null) {
            wb.setWbSharedPageId(GSONUtil.getString(jsonObject, "pageId"));
            wb.setCurWbPage(GSONUtil.getInt(jsonObject, "page"));
        }
        onSwitchPage(wbId, jsonObject);
    }

    /**
     * A newly set listener is brought up to date at once, and a local-only document takes priority
     * over the shared one.
     */
    public void setDocEvent(GSDocEvent docEvent) {
        this.docEvent = docEvent;
        if (docEvent != null) {
            GSDoc showDoc = localShowDoc == null ? curDoc : localShowDoc;
            if (showDoc != null) {
                docEvent.onDocShare(showDoc, true);
                getDocPageInfos(showDoc);
            }
        }
    }

    /**
     * Returns every piece of share state to its starting point and turns following back on;
     * showMode and the listener are kept.
     */
    @Override
    public void release() {
        docs.clear();
        wb = null;
        shareType = "";
        curDoc = null;
        if (fileId_shareId != null) {
            fileId_shareId.clear();
        }
        docFollow = true;
        localShowDoc = null;
    }

    /**
     * With show control the server is asked to switch and the callback gets its answer. Without it
     * the switch happens only locally (local=true), the fetched content becomes localShowDoc, and
     * the callback is not used.
     */
    @Override
    public void switchSareType(final String type, final BasicCallback<Boolean> callback) {
        if (delegate.isSelfShowControll()) {
            GSHttpManager.getInstance().switchShareType(type, delegate.getData().getMeetingId(), callback);
        } else {
            switchShareType(type, delegate.getData().getMeetingId(), true);
        }
    }

    @Override
    public void addWhiteBoard(String name, BasicCallback<Boolean> callback) {
        if (delegate.isSelfShowControll()) {
            // Needs wb to have been loaded by a prior "wb" share.
            if (wb == null) {
                // EXCEPTION_ERROR is reported through failReq without any request being sent.
                failReq(GSConstants.EXCEPTION_ERROR, "error in sdk", callback, "addWhiteBoard");
                return;
            }
            GSHttpManager.getInstance().addWBPage(delegate.getData().getMeetingId(), "cloud_webcast", name, wb.getStrId(), callback);
        } else {
            // Callers without show control get ERROR_NO_SHOW_RIGHT.
            failReq(GSConstants.ERROR_NO_SHOW_RIGHT, "没有演示权", callback, "addWhiteBoard");
        }
    }

    @Override
    public String getShareType() {
        return shareType;
    }

    //********************资源mode begin****
    @Override
    public void getDocList(int page, int numPerPage, BasicCallback<ResourceData> callback) {
        GSHttpManager.getInstance().getResource(0, page, numPerPage, callback);
    }

    /**
     * Publishing needs show control; otherwise ERROR_NO_SHOW_RIGHT is reported.
     */
    @Override
    public void publish(final String resourceId, boolean publish, BasicCallback<Boolean> callback) {
        if (delegate.isSelfShowControll()) {
            GSHttpManager.getInstance().publishResource(resourceId, publish, callback);
        } else {
            failReq(GSConstants.ERROR_NO_SHOW_RIGHT, "没有演示权", callback, "publish");
        }
    }

    @Override
    public void bindDoc(int type, List<String> ids, BasicCallback<Boolean> callback) {
        GSHttpManager.getInstance().bindResource(type, ids, 0, callback);
    }

    @Override
    public void cancelBindDoc(String bindId, BasicCallback<Boolean> callback) {
        GSHttpManager.getInstance().cancelBindResource(bindId, callback);
    }

    /**
     * Refuses a resource with an empty id or a publish flag of 1 with ERROR_DELETE_DOC before any
     * request is sent.
     */
    @Override
    public void deleteDoc(ResourceResult doc, BasicCallback<Boolean> callback) {
        String id = doc.getResource_id();
        if (TextUtils.isEmpty(id) || doc.getPublish() == 1) {
            failReq(GSConstants.ERROR_DELETE_DOC, "id 为空或删除文档已发布，不能删除", callback, "deleteDoc");
        } else {
            GSHttpManager.getInstance().deleteResource(id, callback);
        }
    }

    /**
     * With show control the translated file is shared or unshared on the server. Without it,
     * sharing only displays the file locally through getViewDomain, and unsharing does nothing.
     */
    @Override
    public void shareDoc(ResourceResult resourceResult, boolean isShare, BasicCallback<Boolean> callback) {
        if (delegate.isSelfShowControll()) {
            shareDoc(resourceResult.getResource().getTransFileId(), resourceResult.getResource().getFilename(), isShare, callback);
        } else {
            if (isShare) {
                getViewDomain(resourceResult.getResource().getTransFileId(), callback);
            }
        }
    }

    /**
     * Sharing sends cmd 3001 with the file id, title and room. Unsharing sends cmd 3002 and needs
     * the share id recorded earlier for this file; without one it fails with EXCEPTION_ERROR and
     * sends nothing.
     */
    private void shareDoc(final String fileId, final String fileTitle, final boolean share, final BasicCallback<Boolean> basicCallback) {
        JsonObject json = new JsonObject();
        if (share) {
            String roomId = delegate.getData().getMeetingId();
            json.addProperty("cmd", 3001);
            json.addProperty("fileId", fileId);
            json.addProperty("fileTitle", fileTitle);
            json.addProperty("roomId", roomId);
        } else {
            String shareId = getShareId(fileId);
            if (TextUtils.isEmpty(shareId)) {
                if (basicCallback != null) {
                    basicCallback.onFail(GSConstants.EXCEPTION_ERROR, "error in sdk");
                }
                GSLog.w(TAG, "shareDoc shareId = " + shareId);
                return;
            }
            json.addProperty("cmd", 3002);
            json.addProperty("shareId", shareId);
        }
        GSHttpManager.getInstance().docCall(json.toString(), new BasicCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                // The map is updated before the caller's onSuccess, so a caller can read the new
                // share id inside its callback, as syncDoc does.
                if (share) {
                    putShareId(fileId, GSONUtil.getString(result, "shareId"));
                } else {
                    removeShareId(fileId);
                }
                if (basicCallback != null) {
                    basicCallback.onSuccess(true);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if (basicCallback != null) {
                    basicCallback.onFail(i, s);
                }
            }
        });
    }

    /**
     * Returns "" rather than null for unknown files, so callers test it with isEmpty.
     */
    private String getShareId(String fileId) {
        if (fileId_shareId != null && fileId_shareId.containsKey(fileId)) {
            return fileId_shareId.get(fileId);
        }
        return "";
    }

    /**
     * The map is created on first use; a later share id for the same file replaces the earlier
     * one.
     */
    private void putShareId(String fileId, String shareId) {
        if (fileId_shareId == null) {
            fileId_shareId = new HashMap<String, String>();
        }
        fileId_shareId.put(fileId, shareId);
        GSLog.d(TAG, "putShareId" + fileId + " shareId = " + shareId);
    }

    private void removeShareId(String fileId) {
        if (fileId_shareId != null) {
            fileId_shareId.remove(fileId);
        }
    }

    /**
     * Turning following on drops the local view and re-queries the share type so the client
     * catches up. Turning it off only stops remote updates.
     */
    @Override
    public void followDoc(boolean follow) {
        docFollow = follow;
        if (docFollow) {
            localShowDoc = null;
            getShareType(delegate.getData().getMeetingId());
        }
    }

    @Override
    public void syncShare(final int pageIndex, final BasicCallback<Boolean> callback) {
        // Needs show control; otherwise ERROR_NO_SHOW_RIGHT is reported and nothing is sent.
        if (!delegate.isSelfShowControll()) {
            if (callback != null) {
                callback.onFail(GSConstants.ERROR_NO_SHOW_RIGHT, "没有演示权");
            }
            return;
        }
        // The current share type is re-sent to the server first. Whether that succeeds or fails,
        // the page sync still follows.
        switchSareType(shareType, new BasicCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                syncShareTypeEnd();
            }

            @Override
            public void onFail(int i, String s) {
                syncShareTypeEnd();
            }

            // shareType is read when the reply arrives; for "none" or an empty type no page sync
            // runs.
            private void syncShareTypeEnd() {
                if ("wb".equals(shareType)) {
                    syncWb(pageIndex, callback);
                } else if ("doc".equals(shareType)) {
                    syncDoc(pageIndex, callback);
                }
            }
        });
    }

    /**
     * Pushes the page to the shared whiteboard; only on success is the local view cleared so
     * remote events apply again.
     */
    private void syncWb(final int pageIndex, final BasicCallback<Boolean> callback) {
        turnWbPageByGetShareID(pageIndex, new BasicCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                localShowDoc = null;
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if (callback != null) {
                    callback.onFail(i, s);
                }
            }
        });
    }

    /**
     * Chooses among three cases: the local document differs from the shared one (share it, then
     * turn its page), it is the shared one (turn the page, then resync), or there is no local
     * document (turn curDoc's page). localShowDoc is cleared in every case.
     */
    private void syncDoc(final int pageIndex, final BasicCallback<Boolean> callback) {
        if (localShowDoc != null && !localShowDoc.equals(curDoc)) {
            final String lcDocId = localShowDoc.getStrId();
            final String docName = localShowDoc.getDocName();
            localShowDoc = null;
            // The page turn runs in shareDoc's success callback, after putShareId has stored the
            // new share id that getShareId reads here.
            shareDoc(lcDocId, docName, true, new BasicCallback<Boolean>() {

                @Override
                public void onSuccess(Boolean aBoolean) {
                    String shareId = getShareId(lcDocId);
                    turnDocPage(shareId, pageIndex, callback);
                }

                @Override
                public void onFail(int i, String s) {
                    if (callback != null) {
                        callback.onFail(i, s);
                    }
                }
            });
        } else if (localShowDoc != null && localShowDoc.equals(curDoc)) {
            //本地显示的文档就是当前共享的文档:翻页后重新获取共享类型,恢复跟随
            if (curDoc != null) {
                turnDocPage(curDoc.getShareId(), pageIndex, new BasicCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        getShareType(delegate.getMeetingId());
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        getShareType(delegate.getMeetingId());
                        if (callback != null) {
                            callback.onFail(errCode, errMsg);
                        }
                    }
                });
            }
            localShowDoc = null;
        } else {
            // No local document: the page turn goes to the shared document, if any.
            if (curDoc != null) {
                turnDocPage(curDoc.getShareId(), pageIndex, callback);
            }
            localShowDoc = null;
        }
    }

    /**
     * Uses the share id cached on wb when present. Otherwise it fetches one, caches it on wb if wb
     * is loaded, and then turns the page.
     */
    private void turnWbPageByGetShareID(final int pageIndex, final BasicCallback<Boolean> callback) {
        String shareId = wb == null ? null : wb.getShareId();
        if (TextUtils.isEmpty(shareId)) {
            GSHttpManager.getInstance().getShareWbInfo(delegate.getData().getMeetingId(), 1, new BasicCallback<JsonObject>() {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (jsonObject != null) {
                        String shareId = GSONUtil.getString(jsonObject, "shareId");
                        if (wb != null) {
                            wb.setShareId(shareId);
                        }
                        turnWbpage(shareId, pageIndex, callback);
                    } else {
                        // A null body is reported through this callback's own onFail, so the
                        // caller gets the NET_REQ_ERROR code.
                        onFail(GSConstants.NET_REQ_ERROR, "接口返回空数据");
                        GSLog.w(TAG, "syncWb getShareWbInfo onSuccess data is null");
                    }

                }

                @Override
                public void onFail(int i, String s) {
                    if (callback != null) {
                        callback.onFail(i, s);
                    }
                }
            });
        } else {
            turnWbpage(shareId, pageIndex, callback);
        }
    }

    /**
     * Sends cmd 4006 for the given page and share id; the server's reply goes straight to the
     * caller.
     */
    public void turnWbpage(String shareId, int pageIndex, final BasicCallback<Boolean> callback) {
        GSHttpManager.getInstance().whiteBoardCall(getCallParam(4006, pageIndex, shareId), callback);
    }

    /**
     * With show control the page turn goes to the server. Otherwise only this client's whiteboard
     * view moves, which needs a loaded wb and a listener; without them ERROR_SDK_INNER is
     * reported.
     */
    @Override
    public void turnWhiteBoardPage(int page, final BasicCallback<Boolean> callback) {
        if (delegate.isSelfShowControll()) {
            turnWbPageByGetShareID(page, callback);
        } else {
            boolean isSuccess = false;
            if (wb != null && docEvent != null) {
                isSuccess = true;
                // Page 3, for example, gives the script "window.slideTo(3)", and the stored page
                // index moves to 3.
                wb.setNoticeJs("window.slideTo(" + page + ")");
                wb.setCurWbPage(page);
                docEvent.onDocUpdate(wb);
            }
            if (callback != null) {
                if (isSuccess) {
                    callback.onSuccess(true);
                } else {
                    callback.onFail(GSConstants.ERROR_SDK_INNER, "error in sdk");
                }
            }
        }
    }

    /**
     * Sends cmd 3006 for the document share; the reply body is ignored and success is reported as
     * true.
     */
    private void turnDocPage(String shareId, int pageIndex, final BasicCallback<Boolean> callback) {
        GSHttpManager.getInstance().docCall(getCallParam(3006, pageIndex, shareId), new BasicCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if (callback != null) {
                    callback.onFail(i, s);
                }
            }
        });
    }

    /**
     * Builds the page-command body with a fresh random msgId each call. For example, (3006, 2,
     * "s1") gives {"cmd":3006,"msgId":<random UUID>,"page":2,"shareId":"s1"}.
     */
    String getCallParam(int cmd, int pageIndex, String shareId) {
        JsonObject json = new JsonObject();
        json.addProperty("cmd", cmd);
        json.addProperty("msgId", UUID.randomUUID().toString());
        json.addProperty("page", pageIndex);
        json.addProperty("shareId", shareId);
        return json.toString();
    }

    /**
     * 无演示权时仅在本地显示文档
     */
    public void getViewDomain(final String transFileId, final BasicCallback<Boolean> callback) {
        // Resolves the view URL for a translated file and shows it only on this client; shareType
        // and curDoc are left unchanged.
        GSHttpManager.getInstance().docViewDomain(transFileId, new BasicCallback<String>() {
            @Override
            public void onSuccess(String viewUrl) {
                // Uses the same map as shared documents, keyed by the translated file id, so an
                // existing entry is updated in place.
                GSDoc doc = docs.get(transFileId);
                if (doc == null) {
                    doc = new GSDoc();
                    docs.put(transFileId, doc);
                    doc.setType(1);
                }
                doc.setStrId(transFileId);
                doc.setViewUrl(viewUrl);
                JsonObject json = new JsonObject();
                // There is no server share data here, so a minimal object that starts at page 1
                // stands in for it.
                json.addProperty("page", 1);
                onDocInfo(doc, json, false);
                doc.setNoticeJs("");
                // Marking the document as local-only makes later remote page or annotation events
                // resync to the room's share.
                localShowDoc = doc;
                if (docEvent != null) {
                    docEvent.onDocShare(doc, true);
                }
                getDocPageInfos(doc);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if (callback != null) {
                    callback.onFail(i, s);
                }
            }
        });
    }

    @Override
    public void uploadFile(String filePath, UploadCallback callback) {
        // Uploads through the delegate's HTTP API with the room id and the delegate's webcast id.
        delegate.getHttpApi().uplaodFile(filePath, delegate.getData().getMeetingId(), delegate.getWebcastId(), 0, callback);
    }

    @Override
    public void showMode(SHOW_MODE mode) {
        this.showMode = mode;
    }

    private void getDocPageInfos(GSDoc doc) {

    }

    /**
     * Protected hook called with the filled whiteboard and its raw page array, before it becomes
     * curDoc and before the listener is told; subclasses can override it.
     */
    protected void onWbInfo(GSDoc doc, JsonArray pages) {

    }

    /**
     * Protected hook called after a document's fields are filled; update is true for server shares
     * and false for getViewDomain's local document.
     */
    protected void onDocInfo(GSDoc doc, JsonObject object, boolean update) {

    }

    /**
     * Ignored while not following. A page change while a local document is shown re-queries the
     * share type to return to the room's content instead of patching the local view; otherwise it
     * becomes a notice on curDoc.
     */
    private void onSwitchPage(String docId, JsonObject jsonObject) {
        if (!docFollow) {
            return;
        }
        if (localShowDoc != null) {
            getShareType(delegate.getData().getMeetingId());
        } else {
            updateDoc(jsonObject);
        }
        localShowDoc = null;
    }


    /**
     * Annotation events are dropped while not following or while a local document is shown, since
     * the notice would apply to content other than the shared one.
     */
    private void onReceiveAnno(JsonObject jsonObject) { //收到批注事件
        if (!docFollow || localShowDoc != null) {
            GSLog.w(TAG, "onReceiveAnno docFollow " + docFollow + " localShowDoc = " + localShowDoc);
            return;
        }
        updateDoc(jsonObject);
    }

    /**
     * Runs only for guest or anchor roles. It picks a view script by show control; gaining control
     * also forces following back on.
     */
    public void msChange() {
        if (!delegate.isSelfGuest() && !delegate.isSelfAnchor())
            return;
        String notice = "";
        boolean selfShowControll = delegate.isSelfShowControll();
        if (selfShowControll) {
            docFollow = true;
            notice = "window.setHideBtn({\"toolbar\":{\"brush\":false}});window.setLocal(false)";
        } else {
            notice = "window.setLocal(true);window.hideBrush();window.setHideBtn({\"toolbar\":{\"brush\":true}})";
        }
        if (docEvent != null) {
            // A new GSDoc carries only the displayed document's id (local one first), type 1 and
            // the script, so the view applies the change without altering the stored documents.
            GSDoc doc = new GSDoc();
            if (localShowDoc != null) {
                doc.setStrId(localShowDoc.getStrId());
            } else if (curDoc != null) {
                doc.setStrId(curDoc.getStrId());
            }
            doc.setType(1);
            doc.setNoticeJs(notice);
            docEvent.onDocUpdate(doc);
        }
    }
}
