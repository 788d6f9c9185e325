/*
 * Bean of one reward row: gift, amount, payer name and id, a long time used by compareTo as the
 * tie-breaker, and a separate createTime display string; the comparison reads only payPrice and
 * time.
 */
package com.gensee.cloudsdk.http.bean.gift;

/**
 * 一条打赏记录; natural order puts the larger payPrice first, then the earlier time.
 */
public class RewardRecord implements Comparable<RewardRecord> {
    private String giftId;
    //金额(分)
    private long payPrice;
    private String userName;
    private String userId;
    private long time;
    //yyyy-MM-dd HH:mm:ss
    private String createTime;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public long getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(long payPrice) {
        this.payPrice = payPrice;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int compareTo(RewardRecord o) {
        // Swapping the operands sorts by amount descending: 500 against 300 gives -1, so 500 comes
        // first. Long.compare avoids the overflow a subtraction cast to int could cause.
        int c = Long.compare(o.payPrice, payPrice);
        // Equal amounts fall back to time in normal order: times 10 and 20 put the record at 10
        // first; equal amount and time compare as 0.
        return c != 0 ? c : Long.compare(time, o.time);
    }
}
