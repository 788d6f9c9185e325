/*
 * Holds one meeting's connection details: status codes, host, guest, speaker and helper passcodes,
 * URLs and addresses, room and meeting identifiers, start times, a duration and a list of parties.
 * Most fields have a getter and setter pair that store and return the value exactly as given.
 * There is no validation, no defaults and no cross-field check, so callers must keep related
 * fields consistent themselves. Several values come in near-duplicate pairs that are stored
 * separately. toString gathers the fields into one string.
 */
package com.gensee.cloudsdk.entity.phoneconnect;

import java.util.List;

public class GSPhoneConnectInfo {
    /**
     * This is a numeric status code, and nothing in this class interprets its values, so callers
     * decide what each number means.
     */
    private int meetingStatus;
    /**
     * The URL fields below are plain strings with no format checks, and their getters return
     * exactly what was set.
     */
    private String cloudUrl;
    private String shortUrl;
    /**
     * This is distinct from meetingHostPasscode further down. The two host passcodes are stored
     * and exposed separately, and nothing here keeps them in sync.
     */
    private String hostPassCode;
    private String meetingId;
    private String helperPassword;
    private String qrCodeBaseUrl;
    /**
     * Start time kept as a string, separate from the numeric startTime field below. Only
     * setLiveStartTime writes this one.
     */
    private String liveStartTime;
    private String roomId;
    private String secHostUrl;
    private String pushUrl;
    private String meetingHostPasscode;
    private String secGuestUrl;
    private String meetingCode;
    /**
     * Integer status read and written through getSecirtyStatus and setSecirtyStatus. Its spelling
     * carries into those accessor names, so renaming the field also changes the public methods.
     */
    private int secirtyStatus;
    private String liveRoom;
    /**
     * Held as a long and returned unchanged. Nothing here converts it to or from startTime or
     * liveStartTime.
     */
    private long durationMinute;
    /**
     * Numeric start time, independent of the string liveStartTime. Neither one is derived from the
     * other, so updating one leaves the other stale.
     */
    private long startTime;
    private String livePassword;
    private String vip;
    private String adminUrl;
    private String liveAddress;
    private String helperAddress;
    /**
     * This is separate from guestPassCode below. Each has its own accessor pair, and either may be
     * set without the other.
     */
    private String meetingGuestPasscode;
    /**
     * notesType and crmNotesType are raw integer codes with no validation or mapping in this
     * class, and both default to 0 when never set.
     */
    private int notesType;
    private int crmNotesType;
    private String meetingTitle;
    private String helperAddressToken;         // 纪要指令token
    private String plusWebBaseUrl;            // 纪要域名

    /**
     * Kept as a string, so leading zeros or symbols in the number survive unchanged.
     */
    private String accessNumber;
    private String speaker;                    //演讲者口令
    private String guestPassCode;          //嘉宾口令
    /**
     * List of party entries, returned and replaced by reference. toString prints it through the
     * list's own toString.
     */
    private List<GSPartyInfo> partyList;
    private List<String> pinList;

    public int getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(int meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getHostPassCode() {
        return hostPassCode;
    }

    public void setHostPassCode(String hostPassCode) {
        this.hostPassCode = hostPassCode;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getHelperPassword() {
        return helperPassword;
    }

    public void setHelperPassword(String helperPassword) {
        this.helperPassword = helperPassword;
    }

    public String getQrCodeBaseUrl() {
        return qrCodeBaseUrl;
    }

    public void setQrCodeBaseUrl(String qrCodeBaseUrl) {
        this.qrCodeBaseUrl = qrCodeBaseUrl;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    /**
     * The parameter is named startTime, but only liveStartTime is assigned. The long startTime
     * field is set through setStartTime instead.
     */
    public void setLiveStartTime(String startTime) {
        this.liveStartTime = startTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSecHostUrl() {
        return secHostUrl;
    }

    public void setSecHostUrl(String secHostUrl) {
        this.secHostUrl = secHostUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getMeetingHostPasscode() {
        return meetingHostPasscode;
    }

    public void setMeetingHostPasscode(String meetingHostPasscode) {
        this.meetingHostPasscode = meetingHostPasscode;
    }

    public String getSecGuestUrl() {
        return secGuestUrl;
    }

    public void setSecGuestUrl(String secGuestUrl) {
        this.secGuestUrl = secGuestUrl;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public void setMeetingCode(String meetingCode) {
        this.meetingCode = meetingCode;
    }

    public int getSecirtyStatus() {
        return secirtyStatus;
    }

    public void setSecirtyStatus(int secirtyStatus) {
        this.secirtyStatus = secirtyStatus;
    }

    public String getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(String liveRoom) {
        this.liveRoom = liveRoom;
    }

    public long getDurationMinute() {
        return durationMinute;
    }

    public void setDurationMinute(long durationMinute) {
        this.durationMinute = durationMinute;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getLivePassword() {
        return livePassword;
    }

    public void setLivePassword(String livePassword) {
        this.livePassword = livePassword;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getAdminUrl() {
        return adminUrl;
    }

    public void setAdminUrl(String adminUrl) {
        this.adminUrl = adminUrl;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getHelperAddress() {
        return helperAddress;
    }

    public void setHelperAddress(String helperAddress) {
        this.helperAddress = helperAddress;
    }

    public String getMeetingGuestPasscode() {
        return meetingGuestPasscode;
    }

    public void setMeetingGuestPasscode(String meetingGuestPasscode) {
        this.meetingGuestPasscode = meetingGuestPasscode;
    }

    public int getNotesType() {
        return notesType;
    }

    public void setNotesType(int notesType) {
        this.notesType = notesType;
    }

    public int getCrmNotesType() {
        return crmNotesType;
    }

    public void setCrmNotesType(int crmNotesType) {
        this.crmNotesType = crmNotesType;
    }

    public String getMeetingTitle() {
        return meetingTitle;
    }

    public void setMeetingTitle(String meetingTitle) {
        this.meetingTitle = meetingTitle;
    }

    public String getHelperAddressToken() {
        return helperAddressToken;
    }

    public void setHelperAddressToken(String helperAddressToken) {
        this.helperAddressToken = helperAddressToken;
    }

    public String getPlusWebBaseUrl() {
        return plusWebBaseUrl;
    }

    public void setPlusWebBaseUrl(String plusWebBaseUrl) {
        this.plusWebBaseUrl = plusWebBaseUrl;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getGuestPassCode() {
        return guestPassCode;
    }

    public void setGuestPassCode(String guestPassCode) {
        this.guestPassCode = guestPassCode;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object and in its
     * toString output.
     */
    public List<GSPartyInfo> getPartyList() {
        return partyList;
    }

    public void setPartyList(List<GSPartyInfo> partyList) {
        this.partyList = partyList;
    }

    /**
     * Builds one string listing the fields in declaration order. String fields are wrapped in
     * single quotes, so a null one prints as 'null', while numeric fields appear unquoted.
     */
    @Override
    public String toString() {
        // An empty party list prints as [] and a null one as null. Each party element appears
        // through its own toString.
        return "GSPhoneConnectInfo{" +
                "meetingStatus=" + meetingStatus +
                ", cloudUrl='" + cloudUrl + '\'' +
                ", shortUrl='" + shortUrl + '\'' +
                ", hostPassCode='" + hostPassCode + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", helperPassword='" + helperPassword + '\'' +
                ", qrCodeBaseUrl='" + qrCodeBaseUrl + '\'' +
                ", liveStartTime='" + liveStartTime + '\'' +
                ", roomId='" + roomId + '\'' +
                ", secHostUrl='" + secHostUrl + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", meetingHostPasscode='" + meetingHostPasscode + '\'' +
                ", secGuestUrl='" + secGuestUrl + '\'' +
                ", meetingCode='" + meetingCode + '\'' +
                ", secirtyStatus=" + secirtyStatus +
                ", liveRoom='" + liveRoom + '\'' +
                ", durationMinute=" + durationMinute +
                ", startTime=" + startTime +
                ", livePassword='" + livePassword + '\'' +
                ", vip='" + vip + '\'' +
                ", adminUrl='" + adminUrl + '\'' +
                ", liveAddress='" + liveAddress + '\'' +
                ", helperAddress='" + helperAddress + '\'' +
                ", meetingGuestPasscode='" + meetingGuestPasscode + '\'' +
                ", notesType=" + notesType +
                ", crmNotesType=" + crmNotesType +
                ", meetingTitle='" + meetingTitle + '\'' +
                ", helperAddressToken='" + helperAddressToken + '\'' +
                ", plusWebBaseUrl='" + plusWebBaseUrl + '\'' +
                ", accessNumber='" + accessNumber + '\'' +
                ", speaker='" + speaker + '\'' +
                ", guestPassCode='" + guestPassCode + '\'' +
                ", partyList=" + partyList +
                '}';
    }
}
