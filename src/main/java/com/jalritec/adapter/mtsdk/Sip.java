/*
 * Holds a sip server, username and password as given. Room passes three empty strings by default.
 */
package com.jalritec.adapter.mtsdk;

public class Sip {
    public String sipServer;
    public String username;
    public String password;

    public Sip(String sipServer, String username, String password) {
        this.sipServer = sipServer;
        this.username = username;
        this.password = password;
    }
}
