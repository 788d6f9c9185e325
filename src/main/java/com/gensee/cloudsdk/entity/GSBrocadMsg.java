/*
 * Holds one notice as a plain bean: an id, a title, a numeric state and a mode, each stored
 * exactly as set with no checks, so null ids or titles and any int pass through unchanged.
 */
package com.gensee.cloudsdk.entity;

/**
 * 公告; state 0 is published, mode is the room's notice mode.
 */
public class GSBrocadMsg {
    private String id;
    private int state;
    private String title;
    private int mode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
