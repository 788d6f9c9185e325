/*
 * Holds what the SDK knows about one shared document or whiteboard: ids for the file, share, room
 * and sharer, a page list, and the URL and init script that a web viewer loads. Equality and
 * hashing use strId alone, so two instances with the same strId act as one in sets and maps,
 * whatever their other fields hold. A document manager fills loadUrl and initJs once the share
 * info arrives. setCurWbPage keeps curWbPage and wbSharedPageId in step, but it can do so only
 * after pages has been filled.
 */
package com.gensee.cloudsdk.doc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GSDoc {
    private int type;
    private String strId;
    private String shareId;
    private String roomId;
    private String viewUrl;

    private String sharerId;

    /**
     * Null until setPages or addPage runs; setPages keeps the caller's list itself, so later
     * addPage calls also change that list.
     */
    private List<GSPage> pages;
    /**
     * TYPE_WB and TYPE_DOC are the values kept in type.
     */
    public static final int TYPE_WB = -1;
    public static final int TYPE_DOC = 1;
    private String docName;
    private int curWbPage;

    private String wbSharedPageId;

    public GSDoc() {
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GSDoc gsDoc = (GSDoc) o;
        // Two docs whose strId is null count as equal, since Objects.equals treats two nulls as
        // equal.
        return Objects.equals(strId, gsDoc.strId);
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    private String host;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getSharerId() {
        return sharerId;
    }

    public void setSharerId(String sharerId) {
        this.sharerId = sharerId;
    }

    @Override
    public int hashCode() {
        // Hashing strId alone matches equals; changing strId while the doc sits in a hash set or
        // map leaves it under its old hash.
        return Objects.hash(strId);
    }

    @Override
    public String toString() {
        return "GSDoc{" +
                "strId='" + strId + '\'' +
                '}';
    }

    private String loadUrl;
    private String initJs;
    private String noticeJs;

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public String getInitJs() {
        return initJs;
    }

    public void setInitJs(String init) {
        // The argument is wrapped, so setInitJs("{}") stores window:init({}); passing getInitJs()
        // back in would wrap it a second time.
        this.initJs = new StringBuilder()
                .append("window:init(").append(init).append(")").toString();
    }

    public String getNoticeJs() {
        return noticeJs;
    }

    public void setNoticeJs(String noticeJs) {
        this.noticeJs = noticeJs;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPages(List<GSPage> pages) {
        this.pages = pages;
    }

    public List<GSPage> getPages() {
        return pages;
    }

    public void addPage(GSPage gsPage) {
        if (pages == null) {
            pages = new ArrayList<>();
        }
        // contains uses GSPage.equals and scans the list, so a page already present is skipped.
        if (!pages.contains(gsPage)) {
            pages.add(gsPage);
        }
    }

    public int getCurWbPage() {
        return curWbPage;
    }

    public void setCurWbPage(int currentPage) {
        this.curWbPage = currentPage;
        // If pages is null or no page has getPage() equal to currentPage, wbSharedPageId keeps its
        // old value; e.g. with pages 1 to 3, setCurWbPage(2) takes page 2's id, while
        // setCurWbPage(5) changes only curWbPage.
        if (pages != null) {
            for (GSPage page : pages) {
                if (page.getPage() == currentPage) {
                    setWbSharedPageId(page.getId());
                    return;
                }
            }
        }
    }

    public String getWbSharedPageId() {
        return wbSharedPageId;
    }

    public void setWbSharedPageId(String wbSharedPageId) {
        this.wbSharedPageId = wbSharedPageId;
    }
}
