/*
 * Holds the user and webcast fields copied into each log entry. The getters return an empty string
 * for a null field, while toString prints the raw values, so a null field appears there as null.
 */
package com.gensee.cloudsdk.livelog;

public class LiveLogSDKInfo {
    private String userName;
    private String webcastId;
    private String cid;
    private String uid;

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWebcastId() {
        return webcastId == null ? "" : webcastId;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public String getCid() {
        return cid == null ? "" : cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "LiveLogSDKInfo{" +
                "userName='" + userName + '\'' +
                ", webcastId='" + webcastId + '\'' +
                ", cid='" + cid + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
