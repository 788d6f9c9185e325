/*
 * Holds the values of a login reply as private fields. Each field has one setter that stores the
 * given value unchanged and one getter that returns it, with no checks, copies or derived values.
 * Nested objects group related settings: a LoginResult with per-feature control flags, a VoipInfo
 * with voice status codes, a WatchConfig with page settings, and further typed objects for
 * features, room status, playback and warm-up. Until a setter runs, int and long fields read 0 and
 * every String, List or object field reads null, so callers chaining getters must check each level
 * first.
 */
package com.gensee.cloudsdk.http.bean.login;

import java.util.List;

public class LoginResponseData {
    private int id;
    private String title;
    private String token;
    /**
     * role is an int here, while LoginResult keeps its own role as a String; the two are separate
     * fields and nothing here converts between them.
     */
    private int role;
    private String userId;
    /**
     * currentTime and allowedEntryTime are plain longs; this class never compares them, and no
     * ordering between them is checked here.
     */
    private long currentTime;
    private long allowedEntryTime;
    private int type;
    private String background;
    private String nickName;
    private String openId;
    private String headImgUrl;
    private String chatRoomId;
    private String meetingId;
    /**
     * loginResult carries its own token and cid alongside this class's token and cid fields;
     * setting one pair does not update the other.
     */
    private LoginResult loginResult;
    private String cid;
    /**
     * webcastCid and webcastToken are further identifiers kept apart from cid and token; none of
     * the four is derived from another here.
     */
    private String webcastCid;
    private String webcastToken;
    /**
     * Underscored names such as player_url, assistant_url, privacy_statement and start_time carry
     * over into the accessor names, for example getPlayer_url, so renaming a field also renames
     * its getter and setter.
     */
    private String player_url;
    private String assistant_url;
    private String logo;
    private String theme;
    /**
     * The list passed to setPrivacy_statement is kept by reference, so later changes made through
     * the caller's reference or through getPrivacy_statement show up in this object.
     */
    private List<String> privacy_statement;
    private List<LiveRoomTags> tags;
    private Feature feature;
    private LiveRoomStatus liveRoomStatus;
    private VoipInfo voipInfo;
    private String posterId;
    private int meetStatus;
    /**
     * endTime is an int while confStartTime and start_time are longs; the getters return each at
     * the width it is stored, with no conversion between them.
     */
    private int endTime;
    private PlaybackConfigVO playbackConfigVO;
    private WarmUpResource warmUpResource;
    private int guestSeeAuth;
    private int contractStatus;
    private long confStartTime;
    private int autoRecording;
    private String pullStreamUrl;
    private long start_time;
    /**
     * authCheckToken is a third token value alongside token and webcastToken, stored and returned
     * unchanged.
     */
    private String authCheckToken;
    private String confId;
    private WatchConfig watchConfig;
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public String getToken() {
        return token;
    }

    public void setRole(int role) {
        this.role = role;
    }
    public int getRole() {
        return role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserId() {
        return userId;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
    public long getCurrentTime() {
        return currentTime;
    }

    public void setAllowedEntryTime(long allowedEntryTime) {
        this.allowedEntryTime = allowedEntryTime;
    }
    public long getAllowedEntryTime() {
        return allowedEntryTime;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public void setBackground(String background) {
        this.background = background;
    }
    public String getBackground() {
        return background;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getNickName() {
        return nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
    public String getOpenId() {
        return openId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }
    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
    public String getMeetingId() {
        return meetingId;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }
    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
    public String getCid() {
        return cid;
    }

    public String getWebcastCid() {
        return webcastCid;
    }

    public void setWebcastCid(String webcastCid) {
        this.webcastCid = webcastCid;
    }

    public void setWebcastToken(String webcastToken) {
        this.webcastToken = webcastToken;
    }
    public String getWebcastToken() {
        return webcastToken;
    }

    public void setPlayer_url(String player_url) {
        this.player_url = player_url;
    }
    public String getPlayer_url() {
        return player_url;
    }

    public void setAssistant_url(String assistant_url) {
        this.assistant_url = assistant_url;
    }
    public String getAssistant_url() {
        return assistant_url;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
    public String getLogo() {
        return logo;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
    public String getTheme() {
        return theme;
    }

    public void setPrivacy_statement(List<String> privacy_statement) {
        this.privacy_statement = privacy_statement;
    }
    public List<String> getPrivacy_statement() {
        return privacy_statement;
    }

    public void setTags(List<LiveRoomTags> tags) {
        this.tags = tags;
    }
    /**
     * Returns the stored list itself, or null if setTags never ran; an empty list and a missing
     * list are kept distinct.
     */
    public List<LiveRoomTags> getTags() {
        return tags;
    }

    public void setFeature(Feature feature) {
        this.feature = feature;
    }
    public Feature getFeature() {
        return feature;
    }

    public void setLiveRoomStatus(LiveRoomStatus liveRoomStatus) {
        this.liveRoomStatus = liveRoomStatus;
    }
    public LiveRoomStatus getLiveRoomStatus() {
        return liveRoomStatus;
    }

    public void setVoipInfo(VoipInfo voipInfo) {
        this.voipInfo = voipInfo;
    }
    /**
     * Returns null until setVoipInfo runs, so a chain such as getVoipInfo().getEnabled() throws
     * NullPointerException on a fresh object.
     */
    public VoipInfo getVoipInfo() {
        return voipInfo;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }
    public String getPosterId() {
        return posterId;
    }

    public void setMeetStatus(int meetStatus) {
        this.meetStatus = meetStatus;
    }
    public int getMeetStatus() {
        return meetStatus;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
    public int getEndTime() {
        return endTime;
    }

    public void setPlaybackConfigVO(PlaybackConfigVO playbackConfigVO) {
        this.playbackConfigVO = playbackConfigVO;
    }
    /**
     * The returned object has no members of its own, so it tells callers only whether it is
     * present: null until setPlaybackConfigVO runs.
     */
    public PlaybackConfigVO getPlaybackConfigVO() {
        return playbackConfigVO;
    }

    public void setWarmUpResource(WarmUpResource warmUpResource) {
        this.warmUpResource = warmUpResource;
    }
    public WarmUpResource getWarmUpResource() {
        return warmUpResource;
    }

    public void setGuestSeeAuth(int guestSeeAuth) {
        this.guestSeeAuth = guestSeeAuth;
    }
    public int getGuestSeeAuth() {
        return guestSeeAuth;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }
    public int getContractStatus() {
        return contractStatus;
    }

    public void setConfStartTime(long confStartTime) {
        this.confStartTime = confStartTime;
    }
    public long getConfStartTime() {
        return confStartTime;
    }

    public void setAutoRecording(int autoRecording) {
        this.autoRecording = autoRecording;
    }
    public int getAutoRecording() {
        return autoRecording;
    }

    public String getPullStreamUrl() {
        return pullStreamUrl;
    }

    public void setPullStreamUrl(String pullStreamUrl) {
        this.pullStreamUrl = pullStreamUrl;
    }

    /**
     * confStartTime and start_time are two independent long fields; setting one leaves the other
     * at its prior value, which is 0 on a fresh object.
     */
    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
    public long getStart_time() {
        return start_time;
    }

    public String getAuthCheckToken() {
        return authCheckToken;
    }

    public void setAuthCheckToken(String authCheckToken) {
        this.authCheckToken = authCheckToken;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    /**
     * Returns null until setWatchConfig runs; WatchConfig flags such as isCountdown then read
     * false until their own setters run.
     */
    public WatchConfig getWatchConfig() {
        return watchConfig;
    }

    public void setWatchConfig(WatchConfig watchConfig) {
        this.watchConfig = watchConfig;
    }
}
