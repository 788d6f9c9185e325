// Stand-in for WebRTC's org.webrtc.MediaStream (native library): an id, no tracks.
package org.webrtc;

public class MediaStream {
    private final String id;
    private boolean disposed;

    public MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void dispose() {
        disposed = true;
    }
}
