/*
 * Holds a mode number and a list of GSBrocadMsg entries. The sample in the doc comment shows each
 * entry with id, content, refer, timestamp, ground and needAck keys. The list is kept by reference
 * and is null until setNotices runs, so callers should check it before iterating.
 */
package com.gensee.cloudsdk.http.bean.notice;

import com.gensee.cloudsdk.entity.GSBrocadMsg;

import java.util.List;

public class Notice {
    /**
     * mode : 1
     * notices : [{"id":"GSc8bh8813244413bb37931e786cb9d9d1","content":"123","refer":"","timestamp":1456304345000,"ground":1,"needAck":true},{"id":"GSf95d6a827f65465284a9bbfdd728b4b9","content":"122322123","refer":"","timestamp":1456304366000,"ground":1,"needAck":true},{"id":"GSceaf8ff492234269bdf2374364d8180c","content":"23423423","refer":"","timestamp":1456304388000,"ground":1,"needAck":true}]
     */

    private int mode;
    private List<GSBrocadMsg> notices;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<GSBrocadMsg> getNotices() {
        return notices;
    }

    public void setNotices(List<GSBrocadMsg> notices) {
        this.notices = notices;
    }
}
