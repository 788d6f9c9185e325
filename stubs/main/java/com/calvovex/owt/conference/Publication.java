// Stand-in for the custom Open WebRTC Toolkit Publication: a stream this client publishes in the room.
package com.calvovex.owt.conference;

import com.calvovex.owt.base.ActionCallback;
import com.calvovex.owt.base.LocalStream;
import com.calvovex.owt.base.MediaConstraints.TrackKind;
import com.calvovex.owt.base.OwtError;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import java.util.HashMap;
import java.util.Map;

public final class Publication {
    private final ConferenceClient client;
    final StandInMediaServer.Published source;
    private final LocalStream stream;
    volatile boolean ended;

    Publication(ConferenceClient client, StandInMediaServer.Published source, LocalStream stream) {
        this.client = client;
        this.source = source;
        this.stream = stream;
    }

    public String id() {
        return source.id;
    }

    public void stop() {
        if (ended) return;
        ended = true;
        client.unpublish(this);
    }

    public void mute(TrackKind trackKind, ActionCallback<Void> callback) {
        report(client.setTrackActive(this, trackKind, false), callback);
    }

    public void unmute(TrackKind trackKind, ActionCallback<Void> callback) {
        report(client.setTrackActive(this, trackKind, true), callback);
    }

    // No media flows here, so the report holds only the sent video track's size.
    public void getStats(ActionCallback<RTCStatsReport> callback) {
        if (ended) {
            callback.onFailure(new OwtError(ConferenceClient.ENDED, "Publication has ended"));
            return;
        }
        callback.onSuccess(trackStats(stream.hasVideo(), stream.resolutionWidth, stream.resolutionHeight));
    }

    // The microphone level: nothing is captured, so it is 0 while audio is published.
    public void getStats1(ActionCallback<Integer> callback) {
        if (ended || !stream.hasAudio()) {
            callback.onFailure(new OwtError(ConferenceClient.ENDED, "No audio published"));
            return;
        }
        callback.onSuccess(0);
    }

    static RTCStatsReport trackStats(boolean video, long width, long height) {
        Map<String, RTCStats> stats = new HashMap<>();
        if (video) {
            stats.put("track-video", new RTCStats("track", Map.of("kind", "video", "frameWidth", width, "frameHeight", height)));
        }
        return new RTCStatsReport(stats);
    }

    private static void report(OwtError error, ActionCallback<Void> callback) {
        if (callback == null) return;
        if (error == null) callback.onSuccess(null);
        else callback.onFailure(error);
    }
}
