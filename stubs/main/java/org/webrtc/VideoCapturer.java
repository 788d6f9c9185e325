// Stand-in for WebRTC's org.webrtc.VideoCapturer (native library): the capture controls.
package org.webrtc;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture();

    void dispose();
}
