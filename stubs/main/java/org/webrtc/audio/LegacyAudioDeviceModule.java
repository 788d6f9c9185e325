// Stand-in for the custom WebRTC org.webrtc.audio.LegacyAudioDeviceModule (native library): no device records, so no samples arrive.
package org.webrtc.audio;

public class LegacyAudioDeviceModule implements AudioDeviceModule {
    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    public static class AudioSamples {
        public final byte[] data;
        public final int offset;

        public AudioSamples(byte[] data, int offset) {
            this.data = data;
            this.offset = offset;
        }
    }

    private SamplesReadyCallback samplesReadyCallback;

    public void setSamplesReadyCallback(SamplesReadyCallback callback) {
        samplesReadyCallback = callback;
    }
}
