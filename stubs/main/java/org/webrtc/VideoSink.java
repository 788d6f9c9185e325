// Stand-in for WebRTC's org.webrtc.VideoSink (native library): a frame consumer; no frames are delivered here.
package org.webrtc;

public interface VideoSink {
}
