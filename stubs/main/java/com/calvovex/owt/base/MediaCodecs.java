// Stand-in for the Open WebRTC Toolkit's MediaCodecs: the codec names offered.
package com.calvovex.owt.base;

public final class MediaCodecs {
    public enum AudioCodec { OPUS, PCMU }

    public enum VideoCodec { H264 }
}
