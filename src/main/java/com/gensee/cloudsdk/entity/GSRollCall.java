/*
 * Holds the state of one roll call as plain mutable fields: its ids, state, role, titles, time,
 * duration and head counts. Every setter stores its argument as given. No range checks are made,
 * and no field is derived from another. The object does no arithmetic, so any total or percentage
 * must be set by the caller.
 */
package com.gensee.cloudsdk.entity;

public class GSRollCall {

    /**
     * The roll-call id, confId and webcastId are longs, while siteId is an int and roomId is a
     * String. Mixing them up needs a cast or conversion at the call site.
     */
    private long id;
    private int state;
    private String event;
    private int userRole;
    private long confId;
    private long webcastId;
    private String title;
    private String webcastTitle;
    /**
     * The time is kept as the raw String and is never parsed here, so its format is whatever the
     * caller supplies.
     */
    private String rollcallTime;
    private int duration;
    private int userCount;
    private int answeredUserCount;
    /**
     * This percentage is stored on its own. It is not computed from answeredUserCount and
     * userCount, so the three values agree only if the sender made them agree.
     */
    private int answeredPercent;
    private int signInCount;
    private String roomId;
    private int siteId;

    public void setConfId(long confId){
        this.confId = confId;
    }

    public long getConfId(){
        return confId;
    }

    public void setWebcastTitle(String webcastTitle){
        this.webcastTitle = webcastTitle;
    }

    public String getWebcastTitle(){
        return webcastTitle;
    }

    public void setSignInCount(int signInCount){
        this.signInCount = signInCount;
    }

    public int getSignInCount(){
        return signInCount;
    }

    public void setAnsweredUserCount(int answeredUserCount){
        this.answeredUserCount = answeredUserCount;
    }

    public int getAnsweredUserCount(){
        return answeredUserCount;
    }

    public void setWebcastId(long webcastId){ this.webcastId = webcastId;}

    public long getWebcastId(){return webcastId;}

    public void  setAnsweredPercent(int answeredPercent){
        this.answeredPercent = answeredPercent;
    }

    public int getAnsweredPercent(){
        return answeredPercent;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public void setRoomId(String roomId){
        this.roomId = roomId;
    }

    public String getRoomId(){
        return roomId;
    }

    public void setDuration(int duration){
        this.duration = duration;
    }

    public int getDuration(){
        return duration;
    }

    public void setUserCount(int userCount){
        this.userCount = userCount;
    }

    public int getUserCount(){
        return userCount;
    }

    public void setSiteId(int siteId){
        this.siteId = siteId;
    }

    public int getSiteId(){
        return siteId;
    }

    public void setId(long id){
        this.id = id;
    }

    public long getId(){return id;}

    public void setState(int state){
        this.state = state;
    }

    public int getState(){
        return state;
    }

    public void setEvent(String event){
        this.event = event;
    }

    public String getEvent(){
        return event;
    }

    public void setUserRole(int userRole){
        this.userRole = userRole;
    }

    public int getUserRole(){
        return userRole;
    }

    public void setRollcallTime(String rollcallTime){
        this.rollcallTime = rollcallTime;
    }
    public String getRollcallTime(){
        return rollcallTime;
    }
}
