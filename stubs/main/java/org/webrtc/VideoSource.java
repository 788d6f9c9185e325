// Stand-in for WebRTC's org.webrtc.VideoSource (native library): keeps the requested output format.
package org.webrtc;

public class VideoSource {
    private int width, height, fps;

    /**
     * Only records the format; WebRTC's source then scales, crops and drops frames to match it.
     */
    public void adaptOutputFormat(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }
}
