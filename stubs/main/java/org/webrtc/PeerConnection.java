// Stand-in for WebRTC's org.webrtc.PeerConnection (native library): only the configuration types.
package org.webrtc;

import java.util.List;

/**
 * Holds configuration types only; unlike WebRTC, IceServer carries no URLs or credentials.
 */
public class PeerConnection {
    public static class IceServer {
    }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public boolean enableDtlsSrtp;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }
}
