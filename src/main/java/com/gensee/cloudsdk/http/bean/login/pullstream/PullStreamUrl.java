/*
 * Holds the pull-stream settings: a delay value, one StreamData each for flv, hls and rts, an auth
 * flag and a StreamExpiretime. Setters store their argument by reference and getters return it
 * unchanged, so a caller that shares a StreamData sees later changes to it.
 */
package com.gensee.cloudsdk.http.bean.login.pullstream;

public class PullStreamUrl {

    /**
     * Reads 0 until set. The code gives it no unit and never checks its range.
     */
    private int live_time_delay;
    private StreamData flv;
    private StreamData hls;
    private StreamData rts;
    private boolean watchurlauth;
    private StreamExpiretime streamExpiretime;

    public void setLive_time_delay(int live_time_delay) {
        this.live_time_delay = live_time_delay;
    }

    public int getLive_time_delay() {
        return live_time_delay;
    }

    public void setFlv(StreamData flv) {
        this.flv = flv;
    }

    public StreamData getFlv() {
        return flv;
    }

    public void setHls(StreamData hls) {
        this.hls = hls;
    }

    public StreamData getHls() {
        return hls;
    }

    public void setRts(StreamData rts) {
        this.rts = rts;
    }

    public StreamData getRts() {
        return rts;
    }

    public void setWatchurlauth(boolean watchurlauth) {
        this.watchurlauth = watchurlauth;
    }

    public boolean getWatchurlauth() {
        return watchurlauth;
    }

    public void setStreamExpiretime(StreamExpiretime streamExpiretime) {
        this.streamExpiretime = streamExpiretime;
    }

    public StreamExpiretime getStreamExpiretime() {
        return streamExpiretime;
    }

    @Override
    public String toString() {
        // Nested objects are joined in through their own toString. StreamData and StreamExpiretime
        // declare none, so each prints in the default class-name-and-hash form, or as null when
        // unset.
        return "StreamData{" +
                "live_time_delay=" + live_time_delay +
                ", flv=" + flv +
                ", hls=" + hls +
                ", rts=" + rts +
                ", watchurlauth=" + watchurlauth +
                ", expiretime=" + streamExpiretime +
                '}';
    }
}
