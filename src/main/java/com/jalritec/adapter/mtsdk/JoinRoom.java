/*
 * Plain holder of six public strings, with no constructor logic or methods.
 */
package com.jalritec.adapter.mtsdk;

public class JoinRoom {
    public String roomid;
    public String userName;
    public String sid;
    public String mctoken;
    public String rmtoken;
    public String passCode;
}
