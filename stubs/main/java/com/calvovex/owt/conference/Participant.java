// Stand-in for the custom Open WebRTC Toolkit Participant: participantInfo carries the server's JSON
// {"id","ptid","platform","user": Base64 of {"uid","cid","name"}}; the other fields are filled in by the caller.
package com.calvovex.owt.conference;

import com.calvovex.rtc.bean.StreamStatus;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public final class Participant {
    final String id;
    public final JSONObject participantInfo;
    public String cid, uid, name, ptid, platform, streamId;
    public Integer sort = 0, audio = 0, share = 0, note = 0, speak = 0, type = 0, video = 0, avctl = 0;
    public StreamStatus audioStatus = StreamStatus.NONE, videoStatus = StreamStatus.NONE;

    Participant(StandInMediaServer.Member member) {
        id = member.id;
        String user = Base64.getEncoder().encodeToString(
                new JSONObject(member.user()).toString().getBytes(StandardCharsets.UTF_8));
        participantInfo = new JSONObject(Map.of("id", member.id, "ptid", member.id, "platform", member.platform, "user", user));
    }
}
