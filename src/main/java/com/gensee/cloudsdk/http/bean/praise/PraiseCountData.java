/*
 * Pairs a long confId with an int praiseCount. Both start at 0 and are stored and returned
 * unchanged.
 */
package com.gensee.cloudsdk.http.bean.praise;

public class PraiseCountData {

    private long confId;
    private int praiseCount;

    public long getConfId() {
        return confId;
    }

    public void setConfId(long confId) {
        this.confId = confId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
