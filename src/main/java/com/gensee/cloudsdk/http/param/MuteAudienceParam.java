/*
 * Builds a mute or unmute request with one Info entry per GSAudience, each carrying the cid, the
 * user id, the device and a silence flag.
 */
package com.gensee.cloudsdk.http.param;

import com.gensee.cloudsdk.entity.GSAudience;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言听众时需要的请求参数
 */

public class MuteAudienceParam {
    public static class Info {
        public String cid;
        public String uid;
        public int silence;
        public String dev;

        public Info(GSAudience gsAudience, boolean isAllowSpeak) {
            this.cid = gsAudience.getCid();
            this.uid = gsAudience.getUserId();
            this.dev = gsAudience.getRoomDev();
            // The flag is inverted: allowing speech gives silence 0, and muting gives 1.
            this.silence = isAllowSpeak ? 0 : 1;
        }
    }

    public List<Info> users = new ArrayList<>();

    public MuteAudienceParam(List<GSAudience> audiences, boolean isAllowSpeak) {

        // A null list throws NullPointerException here, and the same isAllowSpeak value applies to
        // every entry.
        for (GSAudience audience : audiences) {
            users.add(new Info(audience, isAllowSpeak));
        }
    }
}
