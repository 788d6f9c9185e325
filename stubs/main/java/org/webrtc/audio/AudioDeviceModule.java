// Stand-in for WebRTC's org.webrtc.audio.AudioDeviceModule (native library): the audio device type.
package org.webrtc.audio;

public interface AudioDeviceModule {
}
