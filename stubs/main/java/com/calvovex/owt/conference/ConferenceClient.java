// Stand-in for the Open WebRTC Toolkit's ConferenceClient: joins, publishes and subscribes on the in-memory
// StandInMediaServer. Callbacks and observer events run synchronously, on the thread that caused them.
package com.calvovex.owt.conference;

import com.calvovex.owt.base.ActionCallback;
import com.calvovex.owt.base.CheckCondition;
import com.calvovex.owt.base.Const;
import com.calvovex.owt.base.LocalStream;
import com.calvovex.owt.base.MediaConstraints.TrackKind;
import com.calvovex.owt.base.OwtError;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConferenceClient {
    public interface ConferenceClientObserver {
        default void onStreamAdded(RemoteStream remoteStream) {}

        default void onStreamEnded(RemoteStream remoteStream) {}

        default void onStreamUpdate(String streamId, JSONObject updateInfo, String origin) {}

        default void onParticipantJoined(Participant participant) {}

        default void onParticipantLeave(Participant participant) {}

        default void onMessageReceived(String message, String from, String to) {}

        default void onServerDisconnected(Object... args) {}

        default void onRoomStatusChanged(JSONObject status) {}

        default void onRecording(RecordingStatus status) {}

        default void onIceFailed(String key) {}

        default void onIceConnected(String key) {}

        default void onIceDisConnected(String key) {}

        default void onIceClosed(String key) {}

        default void onCsrcChanged(int[] data, boolean video) {}

        default void onRoomReConnected(JSONObject conferenceInfo) {}
    }

    static final int INVALID_TOKEN = 1101, NOT_JOINED = 1102, STREAM_NOT_FOUND = 1103, INVALID_ARGUMENT = 1104, ENDED = 1105;

    private final ConferenceClientConfiguration configuration;
    private final List<ConferenceClientObserver> observers = new CopyOnWriteArrayList<>();
    private final List<Publication> publications = new CopyOnWriteArrayList<>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private volatile StandInMediaServer.Member self;
    private volatile ConferenceInfo info;
    private volatile String videoMode;

    public ConferenceClient(ConferenceClientConfiguration configuration) {
        CheckCondition.RCHECK(configuration);
        this.configuration = configuration;
    }

    public void addObserver(ConferenceClientObserver observer) {
        CheckCondition.RCHECK(observer);
        observers.add(observer);
    }

    public void removeObserver(ConferenceClientObserver observer) {
        observers.remove(observer);
    }

    public ConferenceInfo info() {
        return info;
    }

    public void setVideoMode(String mode) {
        videoMode = mode;
    }

    public void join(String token, ActionCallback<ConferenceInfo> callback) {
        if (self != null) {
            callback.onFailure(new OwtError(INVALID_ARGUMENT, "Already joined"));
            return;
        }
        String roomId, uid, cid, name;
        try {
            JSONObject json = new JSONObject(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8));
            JSONObject user = json.getJSONObject("user");
            roomId = json.getString("room");
            uid = user.getString("uid");
            cid = user.getString("cid");
            name = user.getString("name");
        } catch (Exception e) {
            callback.onFailure(new OwtError(INVALID_TOKEN, "Invalid token"));
            return;
        }
        String platform = Const.getSDKType().isEmpty() ? "Android" : Const.getSDKType();
        StandInMediaServer.join(this, roomId, uid, cid, name, platform);
        callback.onSuccess(info);
    }

    public void leave() {
        StandInMediaServer.Member me = self;
        if (me == null) return;
        self = null;
        StandInMediaServer.leave(me);
        onRoomDisconnected();
    }

    // The connection to the room is gone: ends this client's publications and subscriptions and forgets the room.
    public void onRoomDisconnected() {
        if (self != null) {
            leave();
            return;
        }
        ConferenceInfo was;
        synchronized (StandInMediaServer.class) {
            was = info;
            info = null;
            publications.forEach(p -> p.ended = true);
            publications.clear();
            subscriptions.forEach(s -> s.ended = true);
            subscriptions.clear();
        }
        if (was != null) observers.forEach(o -> o.onServerDisconnected());
    }

    /**
     * The options are ignored, so no codec is chosen; a null stream fails through the callback
     * instead of the toolkit's throwing argument check.
     */
    public void publish(LocalStream localStream, PublishOptions options, ActionCallback<Publication> callback) {
        StandInMediaServer.Member me = self;
        StandInMediaServer.Published published =
                me == null || localStream == null ? null : StandInMediaServer.publish(me, localStream);
        if (published == null) {
            callback.onFailure(me == null ? new OwtError(NOT_JOINED, "Participant has NOT joined")
                    : new OwtError(INVALID_ARGUMENT, "No stream to publish"));
            return;
        }
        Publication publication = new Publication(this, published, localStream);
        publications.add(publication);
        callback.onSuccess(publication);
    }

    public void subscribe(RemoteStream remoteStream, SubscribeOptions options, ActionCallback<Subscription> callback) {
        StandInMediaServer.Member me = self;
        OwtError error = null;
        if (me == null) {
            error = new OwtError(NOT_JOINED, "Participant has NOT joined");
        } else if (remoteStream == null || !StandInMediaServer.isPublished(me, remoteStream.source)) {
            error = new OwtError(STREAM_NOT_FOUND, "Stream not found");
        } else if (options == null || !(options.audio || options.video)) {
            error = new OwtError(INVALID_ARGUMENT, "Neither audio nor video to subscribe");
        }
        if (error != null) {
            callback.onFailure(error);
            return;
        }
        Subscription subscription = new Subscription(remoteStream, options);
        subscriptions.add(subscription);
        callback.onSuccess(subscription);
    }

    // Room events below are applied under the server's lock; the observers hear them when the Runnable runs.
    void joined(StandInMediaServer.Member me, ConferenceInfo joinedInfo) {
        self = me;
        info = joinedInfo;
    }

    Runnable participantJoined(StandInMediaServer.Member member) {
        Participant participant = new Participant(member);
        info.participants.add(participant);
        return () -> observers.forEach(o -> o.onParticipantJoined(participant));
    }

    Runnable participantLeft(StandInMediaServer.Member member) {
        Participant participant = info.participants.stream()
                .filter(p -> p.id.equals(member.id)).findFirst().orElseGet(() -> new Participant(member));
        info.participants.remove(participant);
        return () -> observers.forEach(o -> o.onParticipantLeave(participant));
    }

    Runnable streamAdded(StandInMediaServer.Published published) {
        RemoteStream stream = new RemoteStream(published);
        info.remoteStreams.add(stream);
        return () -> observers.forEach(o -> o.onStreamAdded(stream));
    }

    Runnable streamEnded(StandInMediaServer.Published published) {
        RemoteStream stream = info.remoteStreams.stream()
                .filter(s -> s.source == published).findFirst().orElseGet(() -> new RemoteStream(published));
        info.remoteStreams.remove(stream);
        for (Subscription s : subscriptions) {
            if (s.stream.source == published) {
                s.ended = true;
                subscriptions.remove(s);
            }
        }
        return () -> observers.forEach(o -> o.onStreamEnded(stream));
    }

    Runnable streamUpdated(String streamId, String field, boolean active, String origin) {
        JSONObject update = new JSONObject(Map.of("field", field, "value", active ? "active" : "inactive"));
        return () -> observers.forEach(o -> o.onStreamUpdate(streamId, update, origin));
    }

    void unpublish(Publication publication) {
        publications.remove(publication);
        StandInMediaServer.unpublish(publication.source);
    }

    OwtError setTrackActive(Publication publication, TrackKind kind, boolean active) {
        if (publication.ended) return new OwtError(ENDED, "Publication has ended");
        if (!StandInMediaServer.setTrackActive(publication.id(), kind == TrackKind.AUDIO, active)) {
            return new OwtError(INVALID_ARGUMENT, "No " + kind + " track");
        }
        return null;
    }
}
