// Stand-in for the conference media server that the Open WebRTC Toolkit client talks to: rooms in memory,
// their participants and published streams. Events reach the other clients synchronously, on the calling thread.
//
// Token: Base64 (standard alphabet) of the UTF-8 JSON {"room":"<roomId>","user":{"uid":"..","cid":"..","name":".."}};
// make one with StandInMediaServer.token(roomId, uid, cid, name). A room exists while someone is in it and
// always holds two mixed views, "<roomId>-common" (the video wall) and "<roomId>-live2" (the live picture).
package com.calvovex.owt.conference;

import com.calvovex.owt.base.ActionCallback;
import com.calvovex.owt.base.LocalStream;
import com.calvovex.owt.base.OwtError;
import com.calvovex.owt.base.Stream.StreamSourceInfo;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInMediaServer {
    static final class Member {
        final String id, roomId, uid, cid, name, platform;
        final ConferenceClient client;

        Member(String id, String roomId, String uid, String cid, String name, String platform, ConferenceClient client) {
            this.id = id;
            this.roomId = roomId;
            this.uid = uid;
            this.cid = cid;
            this.name = name;
            this.platform = platform;
            this.client = client;
        }

        Map<String, Object> user() {
            return Map.of("uid", uid, "cid", cid, "name", name);
        }
    }

    static final class Published {
        final String id, roomId;
        final Member owner; // null for a mixed view
        final StreamSourceInfo source;
        volatile boolean audioActive = true, videoActive = true;

        Published(String id, String roomId, Member owner, StreamSourceInfo source) {
            this.id = id;
            this.roomId = roomId;
            this.owner = owner;
            this.source = source;
        }

        JSONObject json() {
            Map<String, Object> media = new HashMap<>();
            if (source.audioSourceInfo != null) media.put("audio", Map.of("status", audioActive ? "active" : "inactive"));
            if (source.videoSourceInfo != null) media.put("video", Map.of("status", videoActive ? "active" : "inactive"));
            Map<String, Object> json = new HashMap<>(Map.of("id", id, "media", media));
            if (owner == null) {
                json.put("type", "mixed");
                json.put("info", Map.of("label", id.substring(roomId.length() + 1)));
            } else {
                json.put("type", "forward");
                json.put("info", Map.of("type", "webrtc", "owner", owner.id, "user", owner.user()));
                if (source.videoSourceInfo == StreamSourceInfo.VideoSourceInfo.SCREEN_CAST) {
                    json.put("shareInfo", Map.of("platform", owner.platform, "user", owner.user()));
                }
            }
            return new JSONObject(json);
        }
    }

    private static final Map<String, List<Member>> members = new HashMap<>();
    private static final Map<String, List<Published>> streams = new HashMap<>();
    private static int lastId;

    public static String token(String roomId, String uid, String cid, String name) {
        JSONObject json = new JSONObject(Map.of("room", roomId, "user", Map.of("uid", uid, "cid", cid, "name", name)));
        return Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    // Sets the audio or video status of a published stream; every member of its room hears onStreamUpdate.
    public static boolean setTrackActive(String streamId, boolean audio, boolean active) {
        List<Runnable> events = new ArrayList<>();
        synchronized (StandInMediaServer.class) {
            Published p = streams.values().stream().flatMap(List::stream)
                    .filter(s -> s.id.equals(streamId)).findFirst().orElse(null);
            if (p == null || (audio ? p.source.audioSourceInfo : p.source.videoSourceInfo) == null) {
                return false;
            }
            if (audio) p.audioActive = active;
            else p.videoActive = active;
            String field = audio ? "audio.status" : "video.status";
            for (Member m : members.get(p.roomId)) {
                events.add(m.client.streamUpdated(p.id, field, active, p.owner == null ? null : p.owner.id));
            }
        }
        events.forEach(Runnable::run);
        return true;
    }

    static synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    static Member join(ConferenceClient client, String roomId, String uid, String cid, String name, String platform) {
        List<Runnable> events = new ArrayList<>();
        Member me;
        synchronized (StandInMediaServer.class) {
            List<Member> room = members.computeIfAbsent(roomId, r -> new ArrayList<>());
            List<Published> published = streams.computeIfAbsent(roomId, r -> new ArrayList<>(List.of(
                    new Published(r + "-common", r, null, new StreamSourceInfo(
                            StreamSourceInfo.VideoSourceInfo.MIXED, StreamSourceInfo.AudioSourceInfo.MIXED)),
                    new Published(r + "-live2", r, null, new StreamSourceInfo(
                            StreamSourceInfo.VideoSourceInfo.MIXED, StreamSourceInfo.AudioSourceInfo.MIXED)))));
            me = new Member(nextId(), roomId, uid, cid, name, platform, client);
            for (Member m : room) events.add(m.client.participantJoined(me));
            room.add(me);
            ConferenceInfo info = new ConferenceInfo();
            for (Member m : room) info.participants.add(new Participant(m));
            for (Published p : published) info.remoteStreams.add(new RemoteStream(p));
            client.joined(me, info);
        }
        events.forEach(Runnable::run);
        return me;
    }

    static void leave(Member me) {
        List<Runnable> events = new ArrayList<>();
        synchronized (StandInMediaServer.class) {
            List<Member> room = members.get(me.roomId);
            if (room == null || !room.remove(me)) return;
            List<Published> published = streams.get(me.roomId);
            for (Published p : new ArrayList<>(published)) {
                if (p.owner == me) {
                    published.remove(p);
                    for (Member m : room) events.add(m.client.streamEnded(p));
                }
            }
            for (Member m : room) events.add(m.client.participantLeft(me));
            if (room.isEmpty()) {
                members.remove(me.roomId);
                streams.remove(me.roomId);
            }
        }
        events.forEach(Runnable::run);
    }

    static Published publish(Member me, LocalStream stream) {
        return publish(me, stream.getStreamSourceInfo(), !stream.isMuted);
    }

    private static Published publish(Member me, StreamSourceInfo source, boolean video) {
        List<Runnable> events = new ArrayList<>();
        Published p;
        synchronized (StandInMediaServer.class) {
            List<Member> room = members.get(me.roomId);
            if (room == null || !room.contains(me)) return null;
            p = new Published(nextId(), me.roomId, me, source);
            p.videoActive = video;
            streams.get(me.roomId).add(p);
            for (Member m : room) events.add(m.client.streamAdded(p));
        }
        events.forEach(Runnable::run);
        return p;
    }

    static void unpublish(Published p) {
        List<Runnable> events = new ArrayList<>();
        synchronized (StandInMediaServer.class) {
            List<Published> published = streams.get(p.roomId);
            if (published == null || !published.remove(p)) return;
            for (Member m : members.get(p.roomId)) events.add(m.client.streamEnded(p));
        }
        events.forEach(Runnable::run);
    }

    static synchronized boolean isPublished(Member me, Published p) {
        List<Published> published = streams.get(me.roomId);
        return published != null && published.contains(p);
    }

    // Another person's phone joins the room with the token with a client of its own. Leaving is the client's leave().
    public static ConferenceClient joinOther(String token) {
        ConferenceClient client = new ConferenceClient(ConferenceClientConfiguration.builder().build());
        client.join(token, new ActionCallback<ConferenceInfo>() {
            @Override
            public void onSuccess(ConferenceInfo info) {
            }

            @Override
            public void onFailure(OwtError error) {
                throw new IllegalStateException(error.errorMessage);
            }
        });
        return client;
    }

    // That phone publishes its camera and microphone.
    public static void publishCamera(ConferenceClient client) {
        Member me;
        synchronized (StandInMediaServer.class) {
            me = members.values().stream().flatMap(List::stream).filter(m -> m.client == client).findFirst().orElseThrow();
        }
        publish(me, new StreamSourceInfo(StreamSourceInfo.VideoSourceInfo.CAMERA, StreamSourceInfo.AudioSourceInfo.MIC), true);
    }
}
