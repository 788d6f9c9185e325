// Stand-in for the Open WebRTC Toolkit's MediaConstraints: audio track constraints and track kinds.
package com.calvovex.owt.base;

public abstract class MediaConstraints {
    public static final class AudioTrackConstraints {
    }

    public enum TrackKind { AUDIO, VIDEO }
}
