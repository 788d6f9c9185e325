/*
 * Groups four int status codes and a Voip object behind plain getters and setters, and
 * LoginResponseData holds one in its voipInfo field. The setters accept any int, so values outside
 * the codes listed on each field are stored as given, and all four codes read 0 until set.
 */
package com.gensee.cloudsdk.http.bean.login;

public class VoipInfo {
    //读取用户是否在该页面离开过，0：没有，1：有
    private int status;
    //读取用户是否加入会议，0：未加入，1：语音开启，2：语音关闭
    private int meetIsJoin;
    //用户是否加入语音，0：未加入，1:新用户加入，2：已在其他设备加入
    private int isJoinVoip;
    //是否开启VoIP功能 0:关闭VoIP功能 ；1:开启VoIP功能
    private int enabled;
    private Voip voip;

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    public void setMeetIsJoin(int meetIsJoin) {
        this.meetIsJoin = meetIsJoin;
    }
    public int getMeetIsJoin() {
        return meetIsJoin;
    }

    public void setIsJoinVoip(int isJoinVoip) {
        this.isJoinVoip = isJoinVoip;
    }
    public int getIsJoinVoip() {
        return isJoinVoip;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }
    public int getEnabled() {
        return enabled;
    }

    public void setVoip(Voip voip) {
        this.voip = voip;
    }
    public Voip getVoip() {
        return voip;
    }

}
