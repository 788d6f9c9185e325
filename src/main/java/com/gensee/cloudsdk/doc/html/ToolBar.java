/*
 * Per-button flags that Gson serializes into hideBtn.toolbar of the viewer's init JSON, with the
 * field names as keys. The constructor turns all nine flags on, and setShare then adjusts some of
 * them according to whether the local user shares.
 */
package com.gensee.cloudsdk.doc.html;

public class ToolBar {
    private boolean brush;
    //页码列表
    private boolean thumbs;
    //文档列表
    private boolean docList;
    //intro help tip关于
    private boolean more;
    //跟随
    private boolean docFollow;
    private boolean setPageTurning;
    private boolean setAnnotation;
    private boolean page;
    private boolean pageNum;

    /**
     * All flags start true, so any flag that setShare leaves alone stays true.
     */
    public ToolBar() {
        this.brush = true;
        this.thumbs = true;
        this.docList = true;
        this.more = true;

        this.docFollow = true;
        this.setPageTurning = true;
        this.setAnnotation = true;

        this.page = true;
        this.pageNum = true;

    }

    public boolean isBrush() {
        return brush;
    }

    public void setBrush(boolean brush) {
        this.brush = brush;
    }

    public boolean isThumbs() {
        return thumbs;
    }

    public void setThumbs(boolean thumbs) {
        this.thumbs = thumbs;
    }

    public boolean isDocList() {
        return docList;
    }

    public void setDocList(boolean docList) {
        this.docList = docList;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isDocFollow() {
        return docFollow;
    }

    public void setDocFollow(boolean docFollow) {
        this.docFollow = docFollow;
    }

    public boolean isSetPageTurning() {
        return setPageTurning;
    }

    public void setSetPageTurning(boolean setPageTurning) {
        this.setPageTurning = setPageTurning;
    }

    public boolean isSetAnnotation() {
        return setAnnotation;
    }

    public void setSetAnnotation(boolean setAnnotation) {
        this.setAnnotation = setAnnotation;
    }

    public boolean isPage() {
        return page;
    }

    public void setPage(boolean page) {
        this.page = page;
    }

    public boolean isPageNum() {
        return pageNum;
    }

    public void setPageNum(boolean pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * brush and setAnnotation become !isShare, while thumbs, setPageTurning and docFollow are
     * forced false either way; docList, more, page and pageNum are left as they are. After the
     * constructor, setShare(true) leaves only docList, more, page and pageNum on; setShare(false)
     * also keeps brush and setAnnotation on.
     */
    public void setShare(boolean isShare) {
        setBrush(!isShare);
        setThumbs(false);
        setSetPageTurning(false);
        setSetAnnotation(!isShare);
        setDocFollow(false);
    }

}
