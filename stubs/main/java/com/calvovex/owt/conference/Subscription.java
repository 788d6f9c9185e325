// Stand-in for the Open WebRTC Toolkit's Subscription: a remote stream this client receives.
package com.calvovex.owt.conference;

import com.calvovex.owt.base.ActionCallback;
import com.calvovex.owt.base.OwtError;

import org.webrtc.RTCStatsReport;

public final class Subscription {
    public final String id = StandInMediaServer.nextId();
    final RemoteStream stream;
    private final SubscribeOptions options;
    volatile boolean ended;

    Subscription(RemoteStream stream, SubscribeOptions options) {
        this.stream = stream;
        this.options = options;
    }

    /**
     * Only marks it ended; the Open WebRTC Toolkit's stop() also unsubscribes on the server.
     */
    public void stop() {
        ended = true;
    }

    // No media flows here, so the report holds only the requested video size.
    public void getStats(ActionCallback<RTCStatsReport> callback) {
        if (ended) {
            callback.onFailure(new OwtError(ConferenceClient.ENDED, "Subscription has ended"));
            return;
        }
        SubscribeOptions.VideoSubscriptionConstraints video = options.videoOption;
        callback.onSuccess(Publication.trackStats(options.video && stream.hasVideo() && video != null && video.width > 0,
                video == null ? 0 : video.width, video == null ? 0 : video.height));
    }
}
