/*
 * Holds live-broadcast settings as plain properties: string values for a guide map, maximum
 * resolution, logo and background, int values for display mode, default stream source and video
 * source ratio, and boolean feature switches. Every accessor only stores or returns its field,
 * with no defaults beyond Java's zero and false and no checks between related switches, so one
 * switch never affects another here.
 */
package com.gensee.cloudsdk.http.bean.login;

/**
 * 直播配置项
 */
public class BroadcastSettingInfo {
    /**
     * Field names use snake_case and each accessor repeats the name after get, set or is, as in
     * getGuide_map.
     */
    private String guide_map;
    /**
     * max_resolution is a string, not a number, so any comparison of resolutions needs parsing by
     * the caller.
     */
    private String max_resolution;
    private String logo;
    private String background;
    /**
     * mode is an int with no range check, reading 0 until set.
     */
    private int mode; //播放器显示模式
    /**
     * Each boolean switch reads false until its setter is called.
     */
    private boolean is_playback; //是否支持回放
    private boolean is_watch_address_sharing; //是否观看端地址共享
    private boolean is_privacy_statement; //隐私声明
    private boolean is_online_number; //在线人数
    private boolean is_lottery; //抽奖活动
    private boolean is_questionnaire; //问卷设置
    private boolean is_answer; //问答
    private boolean is_chat; //聊天
    private boolean is_check_in; //签到
    private boolean is_voice_calls; //语音连麦
    private boolean is_host_users_show; //主持专用连麦
    private boolean is_phone_connect; //电话连麦
    private boolean is_commodity; //商品推送，引导
    private boolean is_reward; //打赏
    /**
     * is_many_streaming and the default stream source are not linked here: the source value is
     * kept even when multi-stream is false.
     */
    private boolean is_many_streaming; //是否开启多源流观看
    /**
     * The field keeps the spelling defalut, and its accessors match it as
     * getDefalut_streaming_source.
     */
    private int defalut_streaming_source; // 多源流-默认推流类型
    /**
     * video_source_ratio is an int with no range check, 0 until set.
     */
    private int video_source_ratio; //插播分享-推流渲染模式
    private boolean is_like; //点赞

    public void setGuide_map(String guide_map) {
        this.guide_map = guide_map;
    }
    public String getGuide_map() {
        return guide_map;
    }

    public void setMax_resolution(String max_resolution) {
        this.max_resolution = max_resolution;
    }
    public String getMax_resolution() {
        return max_resolution;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
    public String getLogo() {
        return logo;
    }

    public void setBackground(String background) {
        this.background = background;
    }
    public String getBackground() {
        return background;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
    public int getMode() {
        return mode;
    }

    public void setIs_playback(boolean is_playback) {
        this.is_playback = is_playback;
    }
    public boolean getIs_playback() {
        return is_playback;
    }

    public void setIs_watch_address_sharing(boolean is_watch_address_sharing) {
        this.is_watch_address_sharing = is_watch_address_sharing;
    }
    public boolean getIs_watch_address_sharing() {
        return is_watch_address_sharing;
    }

    public void setIs_privacy_statement(boolean is_privacy_statement) {
        this.is_privacy_statement = is_privacy_statement;
    }
    public boolean getIs_privacy_statement() {
        return is_privacy_statement;
    }

    public void setIs_online_number(boolean is_online_number) {
        this.is_online_number = is_online_number;
    }
    public boolean getIs_online_number() {
        return is_online_number;
    }

    public void setIs_lottery(boolean is_lottery) {
        this.is_lottery = is_lottery;
    }
    public boolean getIs_lottery() {
        return is_lottery;
    }

    public void setIs_questionnaire(boolean is_questionnaire) {
        this.is_questionnaire = is_questionnaire;
    }
    public boolean getIs_questionnaire() {
        return is_questionnaire;
    }

    public void setIs_answer(boolean is_answer) {
        this.is_answer = is_answer;
    }
    public boolean getIs_answer() {
        return is_answer;
    }

    public void setIs_chat(boolean is_chat) {
        this.is_chat = is_chat;
    }
    public boolean getIs_chat() {
        return is_chat;
    }

    public void setIs_check_in(boolean is_check_in) {
        this.is_check_in = is_check_in;
    }
    public boolean getIs_check_in() {
        return is_check_in;
    }

    public void setIs_voice_calls(boolean is_voice_calls) {
        this.is_voice_calls = is_voice_calls;
    }
    public boolean getIs_voice_calls() {
        return is_voice_calls;
    }

    public void setIs_host_users_show(boolean is_host_users_show) {
        this.is_host_users_show = is_host_users_show;
    }
    public boolean getIs_host_users_show() {
        return is_host_users_show;
    }

    public void setIs_phone_connect(boolean is_phone_connect) {
        this.is_phone_connect = is_phone_connect;
    }
    public boolean getIs_phone_connect() {
        return is_phone_connect;
    }

    public void setIs_commodity(boolean is_commodity) {
        this.is_commodity = is_commodity;
    }
    public boolean getIs_commodity() {
        return is_commodity;
    }

    public void setIs_reward(boolean is_reward) {
        this.is_reward = is_reward;
    }
    public boolean getIs_reward() {
        return is_reward;
    }

    /**
     * Unlike most switches above, which use getIs_ getters, this one and is_like use isIs_
     * getters, so callers must pick the name per field.
     */
    public boolean isIs_many_streaming() {
        return is_many_streaming;
    }
    public void setIs_many_streaming(boolean is_many_streaming) {
        this.is_many_streaming = is_many_streaming;
    }

    public int getDefalut_streaming_source() {return defalut_streaming_source;}
    public void setDefalut_streaming_source(int defalut_streaming_source) {this.defalut_streaming_source = defalut_streaming_source;}

    public int getVideo_source_ratio() {
        return video_source_ratio;
    }
    public void setVideo_source_ratio(int video_source_ratio) {this.video_source_ratio = video_source_ratio;}

    /**
     * isIs_like follows the same is-prefixed naming as isIs_many_streaming.
     */
    public boolean isIs_like() {return is_like;}
    public void setIs_like(boolean is_like) { this.is_like = is_like; }
}
