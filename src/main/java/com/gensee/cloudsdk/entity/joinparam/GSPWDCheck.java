package com.gensee.cloudsdk.entity.joinparam;

/**
 * Body of the password check: the join type, the webcast and the password typed.
 */
public class GSPWDCheck {
    /**
     * Uses the same join-type codes as GSJoinParam.type. It is 0 (audience) when unset.
     */
    private int type;
    private String webcastId;
    private String passCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
