/*
 * Carries the details of one shared document as plain mutable properties: share, room and host
 * identifiers, a view URL, the sharing user, the file, and its current page, timestamp,
 * annotation, page-turning and zoom values, plus a status code and a list of annotations. Each
 * setter stores its argument as given and each getter returns it unchanged, with no validation,
 * conversion or cross-field checks, so callers may fill and read it in any order.
 */
package com.gensee.cloudsdk.http.bean.doc;

import java.util.List;

public class DocShareInfoData {
    private String shareId;
    private String roomId;
    private String host;
    private String viewUrl;
    private String cid;
    private String uid;
    private String userName;
    private String fileId;
    private String fileTitle;
    /**
     * Page, timestamp, page-turning and zoom values are kept as strings, so any numeric parsing or
     * range check is up to the reader.
     */
    private String page;
    private String ts;
    private String annotation;
    private String pageTurning;
    private String zoomSize;
    /**
     * Being a primitive int, status reads 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int status;
    /**
     * Kept apart from the single annotation string; nothing here keeps the two in step.
     */
    private List<String> annotations;

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
    public String getShareId() {
        return shareId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
    public String getRoomId() {
        return roomId;
    }

    public void setHost(String host) {
        this.host = host;
    }
    public String getHost() {
        return host;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
    public String getViewUrl() {
        return viewUrl;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
    public String getCid() {
        return cid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getUid() {
        return uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserName() {
        return userName;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
    public String getFileId() {
        return fileId;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }
    public String getFileTitle() {
        return fileTitle;
    }

    public void setPage(String page) {
        this.page = page;
    }
    public String getPage() {
        return page;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
    public String getTs() {
        return ts;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }
    public String getAnnotation() {
        return annotation;
    }

    public void setPageTurning(String pageTurning) {
        this.pageTurning = pageTurning;
    }
    public String getPageTurning() {
        return pageTurning;
    }

    public void setZoomSize(String zoomSize) {
        this.zoomSize = zoomSize;
    }
    public String getZoomSize() {
        return zoomSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAnnotations.
     */
    public void setAnnotations(List<String> annotations) {
        this.annotations = annotations;
    }
    public List<String> getAnnotations() {
        return annotations;
    }
}
