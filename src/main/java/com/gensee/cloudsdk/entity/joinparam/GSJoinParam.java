/*
 * Bean of the join request: each field is read and written through its matching accessor with no
 * checks, so nulls and any int type are kept as set. An unset type stays 0, which the class
 * comment lists as audience, so a caller wanting another role must set it before the body is sent.
 * The ids, nickname, password and third-party fields travel together as one object and nothing
 * here ties them to each other.
 */
package com.gensee.cloudsdk.entity.joinparam;

/**
 * What a join needs: the webcast, who joins and with which password. Sent as the live_login body;
 * type is the join type (0 audience, 10 assistant, 11 guest, 12 anchor; subclasses fix their own).
 */
public class GSJoinParam {
    private String webcastId;
    private String nickName;
    private String passCode;
    private int type;
    private String sid;
    private String thirdPartyRemark;
    private String thirdPartyUserId;

    public String getWebcastId() {
        return webcastId;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getThirdPartyRemark() {
        return thirdPartyRemark;
    }

    public void setThirdPartyRemark(String thirdPartyRemark) {
        this.thirdPartyRemark = thirdPartyRemark;
    }

    public String getThirdPartyUserId() {
        return thirdPartyUserId;
    }

    public void setThirdPartyUserId(String thirdPartyUserId) {
        this.thirdPartyUserId = thirdPartyUserId;
    }

    @Override
    public String toString() {
        // Writes webcastId, nickName, type, sid and thirdPartyUserId only; passCode and
        // thirdPartyRemark are left out of the text, and a null field prints as the word null.
        return "GSJoinParam{webcastId='" + webcastId + "', nickName='" + nickName + "', type=" + type
                + ", sid='" + sid + "', thirdPartyUserId='" + thirdPartyUserId + "'}";
    }
}
