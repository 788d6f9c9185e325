/*
 * Groups four strings for one stream kind: ld, hd, ud and audio. Each is stored and returned
 * unchanged, and any that is never set stays null, so a caller picking one must check it first.
 */
package com.gensee.cloudsdk.http.bean.login.pullstream;

public class StreamData {
    private String ld;
    private String hd;
    private String ud;
    private String audio;

    public void setLd(String ld) {
        this.ld = ld;
    }

    public String getLd() {
        return ld;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public String getHd() {
        return hd;
    }

    public void setUd(String ud) {
        this.ud = ud;
    }

    public String getUd() {
        return ud;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio() {
        return audio;
    }
}
