// Stand-in for the custom Open WebRTC Toolkit RemoteStream: a stream published in the room, as one client sees it.
package com.calvovex.owt.conference;

import com.calvovex.owt.base.Stream;

import org.json.JSONObject;

public final class RemoteStream extends Stream {
    final transient StandInMediaServer.Published source;

    RemoteStream(StandInMediaServer.Published source) {
        this.source = source;
        streamSourceInfo = source.source;
    }

    @Override
    public String id() {
        return source.id;
    }

    // The server's description of the stream: type, media status, owner and share info.
    public JSONObject getStreamSourceInfoJsonFormat() {
        return source.json();
    }
}
