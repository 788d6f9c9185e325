/*
 * Carries one int for each of flv, m3u8, rtmp and rts, stored and returned as given with no range
 * check. An unset value reads as 0, and the code states no unit for any of them.
 */
package com.gensee.cloudsdk.http.bean.login.pullstream;

public class StreamExpiretime {

    private int flv;
    private int m3u8;
    private int rtmp;
    private int rts;

    public void setFlv(int flv) {
        this.flv = flv;
    }

    public int getFlv() {
        return flv;
    }

    public void setM3u8(int m3u8) {
        this.m3u8 = m3u8;
    }

    public int getM3u8() {
        return m3u8;
    }

    public void setRtmp(int rtmp) {
        this.rtmp = rtmp;
    }

    public int getRtmp() {
        return rtmp;
    }

    public void setRts(int rts) {
        this.rts = rts;
    }

    public int getRts() {
        return rts;
    }
}
