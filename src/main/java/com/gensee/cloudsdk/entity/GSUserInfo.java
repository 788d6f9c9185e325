/*
 * Describes one participant, either filled field by field or built from a Participant. The
 * Participant constructor copies name, ids, stream id, media flags and statuses, and maps the
 * participant type onto a role code. The audio, video, stream and pinyin fields are public, so
 * callers can write them directly and skip the setters. The two pinyin strings start as empty
 * strings rather than null.
 */
package com.gensee.cloudsdk.entity;

import com.calvovex.owt.conference.Participant;
import com.calvovex.rtc.bean.StreamStatus;

public class GSUserInfo {

    public static final String SHOW_AUTH = "show";
    public static final String MAIN_CONTROL_AUTH = "main_control";

    // 用户id
    private String userId;
    // 直播X标签
    private String cid;
    // 用户类型
    private int role;
    // 设备类型
    private int device;
    // 用户昵称
    private String nickName;
    // 用户头像链接
    private String headImgUrl;

    /**
     * Starts as an empty string rather than null, so callers can concatenate or compare without a
     * null check. The constructors never fill it.
     */
    public String allPinyin="";

    public String simplePinyin = "";

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    // audio
    public int audio;

    // video
    public int video;

    public String streamID;

    public StreamStatus audioStatus;

    public StreamStatus videoStatus;

    /**
     * Leaves every field at its default: null strings and statuses, 0 for role, device, audio and
     * video, and empty pinyin strings.
     */
    public GSUserInfo() {
    }

    /**
     * The participant must not be null, because its fields are read directly and a null would
     * throw NullPointerException. Device and headImgUrl are not copied, so they stay 0 and null.
     */
    public GSUserInfo(Participant participant) {
        setAudio(participant.audio);
        setVideo(participant.video);
        setNickName(participant.name);
        setUserId(participant.uid);
        setCid(participant.cid);
        setStreamID(participant.streamId);
        setAudioStatus(participant.audioStatus);
        setVideoStatus(participant.videoStatus);
        // 参会者类型映射为用户角色
        if (participant.type == 1) {
            // Type 1 becomes role 7, and the following branches give 2 → 8 and 3 → 6. Any other
            // type, for example 0 or 5, falls through to 100.
            setRole(7);
        } else if (participant.type == 2) {
            setRole(8);
        } else if (participant.type == 3) {
            setRole(6);
        } else {
            // Fallback role for every participant type outside 1 to 3.
            setRole(100);
        }
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }

    public StreamStatus getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(StreamStatus videoStatus) {
        this.videoStatus = videoStatus;
    }

    public StreamStatus getAudioStatus() {
        return audioStatus;
    }

    public void setAudioStatus(StreamStatus audioStatus) {
        this.audioStatus = audioStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getAudio() {
        return audio;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // The two StreamStatus values print through their own toString. Audio, video and both
        // pinyin fields are left out of the text.
        return "GSUserInfo{" +
                "userId='" + userId + '\'' +
                ", cid='" + cid + '\'' +
                ", role=" + role +
                ", device=" + device +
                ", nickName='" + nickName + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", audioStatus=" + audioStatus +
                ", videoStatus=" + videoStatus +
                ", streamID='" + streamID + '\'' +
                '}';
    }
}
