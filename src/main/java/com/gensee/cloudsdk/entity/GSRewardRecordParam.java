/*
 * Carries the filters of a reward-record query: the live and conference ids, a row limit and a
 * minimum amount, stored as given with no validation; an unset limit or minimum stays 0, the int
 * default.
 */
package com.gensee.cloudsdk.entity;

/**
 * 打赏记录查询参数
 */
public class GSRewardRecordParam {
    private String liveId;
    private String confId;
    //最多返回条数
    private int limit;
    //最低金额(分)
    private int payPriceMin;

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPayPriceMin() {
        return payPriceMin;
    }

    public void setPayPriceMin(int payPriceMin) {
        this.payPriceMin = payPriceMin;
    }
}
