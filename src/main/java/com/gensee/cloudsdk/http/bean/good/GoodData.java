/*
 * Wraps a list of GoodBean items and an int count, reading the list from one of two fields.
 */
package com.gensee.cloudsdk.http.bean.good;

import java.util.List;

public class GoodData {
    private List<GoodBean> voList;
    private List<GoodBean> goodsInfoVoList;
    private int count;

    public void setGoodList(List<GoodBean> goodList) {
        this.voList = goodList;
    }
    /**
     * Returns goodsInfoVoList when it is non-null and voList otherwise; setGoodList writes only
     * voList, so that value is returned only while goodsInfoVoList is null.
     */
    public List<GoodBean> getGoodList() {
        return goodsInfoVoList == null ? voList : goodsInfoVoList;
    }

    public void setCount(int count) {
        this.count = count;
    }
    public int getCount() {
        return count;
    }
}
