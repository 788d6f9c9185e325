/*
 * Wraps the reward records list; data stays null until set, and getData returns the same list, not
 * a copy.
 */
package com.gensee.cloudsdk.http.bean.gift;

import java.util.List;

/**
 * 打赏记录列表
 */
public class RewardRecordData {
    private List<RewardRecord> data;

    public List<RewardRecord> getData() {
        return data;
    }

    public void setData(List<RewardRecord> data) {
        this.data = data;
    }
}
