/*
 * Holds an int id, several String identity values, seventeen boolean control_live flags, the
 * session strings uid, cid, sid and token, and an is_succeed flag as private fields. Each field is
 * read and written through a getter and setter that pass the value through unchanged. Boolean
 * getters use the getX form, so the accessors are named getControl_live_chat and getIs_succeed
 * rather than isX. A fresh instance reads 0 for id, false for every flag and null for each String.
 */
package com.gensee.cloudsdk.http.bean.login;

public class LoginResult {
    /**
     * id is an int, unlike the String identifiers uid, cid and sid below; no link between them is
     * kept here.
     */
    private int id ;
    private String nickname ;
    /**
     * getPassword returns the String exactly as it was set; nothing here clears or transforms it.
     */
    private String password ;
    private String webcast_id ;
    /**
     * This String role is independent of the int role held in LoginResponseData; neither is parsed
     * from the other.
     */
    private String role ;
    /**
     * Each control_live flag is set independently: no flag implies another, and each reads false
     * until its matching setter runs, for example setControl_live_record(true).
     */
    private boolean control_live_StartAndStop ;
    private boolean control_live_record ;
    private boolean control_live_online_number_rules ;
    private boolean control_live_video_surveillance ;
    private boolean control_live_layout ;
    private boolean control_live_announcement ;
    private boolean control_live_push_stream ;
    private boolean control_live_user_management ;
    /**
     * SendAndView_chat and chat are two separate flags; setting one leaves the other unchanged.
     */
    private boolean control_live_SendAndView_chat ;
    private boolean control_live_chat ;
    private boolean control_live_voice_calls ;
    private boolean control_live_check_in ;
    private boolean control_live_questionnaire ;
    private boolean control_live_answer ;
    private boolean control_live_lottery ;
    private boolean control_live_commodity ;
    private boolean control_live_rtmp_stream ;
    private String uid ;
    /**
     * This cid is independent of the cid field in LoginResponseData; changing one object does not
     * update the other.
     */
    private String cid ;
    private String sid ;
    private String token ;
    /**
     * is_succeed reads false on a fresh instance, so code that checks it cannot tell an unset
     * value from an explicit false.
     */
    private boolean is_succeed ;
    /**
     * Setters store the argument without validation; null is accepted for every String field.
     */
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getNickname() {
        return nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    public String getPassword() {
        return password;
    }

    public void setWebcast_id(String webcast_id) {
        this.webcast_id = webcast_id;
    }
    public String getWebcast_id() {
        return webcast_id;
    }

    public void setRole(String role) {
        this.role = role;
    }
    public String getRole() {
        return role;
    }

    public void setControl_live_StartAndStop(boolean control_live_StartAndStop) {
        this.control_live_StartAndStop = control_live_StartAndStop;
    }
    /**
     * Named getControl_live_StartAndStop rather than isControl_live_StartAndStop; the same getX
     * form applies to every boolean here.
     */
    public boolean getControl_live_StartAndStop() {
        return control_live_StartAndStop;
    }

    public void setControl_live_record(boolean control_live_record) {
        this.control_live_record = control_live_record;
    }
    public boolean getControl_live_record() {
        return control_live_record;
    }

    public void setControl_live_online_number_rules(boolean control_live_online_number_rules) {
        this.control_live_online_number_rules = control_live_online_number_rules;
    }
    public boolean getControl_live_online_number_rules() {
        return control_live_online_number_rules;
    }

    public void setControl_live_video_surveillance(boolean control_live_video_surveillance) {
        this.control_live_video_surveillance = control_live_video_surveillance;
    }
    public boolean getControl_live_video_surveillance() {
        return control_live_video_surveillance;
    }

    public void setControl_live_layout(boolean control_live_layout) {
        this.control_live_layout = control_live_layout;
    }
    public boolean getControl_live_layout() {
        return control_live_layout;
    }

    public void setControl_live_announcement(boolean control_live_announcement) {
        this.control_live_announcement = control_live_announcement;
    }
    public boolean getControl_live_announcement() {
        return control_live_announcement;
    }

    public void setControl_live_push_stream(boolean control_live_push_stream) {
        this.control_live_push_stream = control_live_push_stream;
    }
    public boolean getControl_live_push_stream() {
        return control_live_push_stream;
    }

    public void setControl_live_user_management(boolean control_live_user_management) {
        this.control_live_user_management = control_live_user_management;
    }
    public boolean getControl_live_user_management() {
        return control_live_user_management;
    }

    public void setControl_live_SendAndView_chat(boolean control_live_SendAndView_chat) {
        this.control_live_SendAndView_chat = control_live_SendAndView_chat;
    }
    public boolean getControl_live_SendAndView_chat() {
        return control_live_SendAndView_chat;
    }

    public void setControl_live_chat(boolean control_live_chat) {
        this.control_live_chat = control_live_chat;
    }
    public boolean getControl_live_chat() {
        return control_live_chat;
    }

    public void setControl_live_voice_calls(boolean control_live_voice_calls) {
        this.control_live_voice_calls = control_live_voice_calls;
    }
    public boolean getControl_live_voice_calls() {
        return control_live_voice_calls;
    }

    public void setControl_live_check_in(boolean control_live_check_in) {
        this.control_live_check_in = control_live_check_in;
    }
    public boolean getControl_live_check_in() {
        return control_live_check_in;
    }

    public void setControl_live_questionnaire(boolean control_live_questionnaire) {
        this.control_live_questionnaire = control_live_questionnaire;
    }
    public boolean getControl_live_questionnaire() {
        return control_live_questionnaire;
    }

    public void setControl_live_answer(boolean control_live_answer) {
        this.control_live_answer = control_live_answer;
    }
    public boolean getControl_live_answer() {
        return control_live_answer;
    }

    public void setControl_live_lottery(boolean control_live_lottery) {
        this.control_live_lottery = control_live_lottery;
    }
    public boolean getControl_live_lottery() {
        return control_live_lottery;
    }

    public void setControl_live_commodity(boolean control_live_commodity) {
        this.control_live_commodity = control_live_commodity;
    }
    public boolean getControl_live_commodity() {
        return control_live_commodity;
    }

    public void setControl_live_rtmp_stream(boolean control_live_rtmp_stream) {
        this.control_live_rtmp_stream = control_live_rtmp_stream;
    }
    public boolean getControl_live_rtmp_stream() {
        return control_live_rtmp_stream;
    }

    /**
     * uid, cid and sid are returned as stored and stay null until set; none is built from id or
     * webcast_id.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getUid() {
        return uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
    public String getCid() {
        return cid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
    public String getSid() {
        return sid;
    }

    public void setToken(String token) {
        this.token = token;
    }
    /**
     * getToken returns this object's token only; LoginResponseData exposes its own token and
     * webcastToken separately.
     */
    public String getToken() {
        return token;
    }

    public void setIs_succeed(boolean is_succeed) {
        this.is_succeed = is_succeed;
    }
    public boolean getIs_succeed() {
        return is_succeed;
    }

}
