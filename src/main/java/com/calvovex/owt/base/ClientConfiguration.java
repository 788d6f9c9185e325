/*
 * Base for client configurations, holding the WebRTC peer connection settings.
 */
package com.calvovex.owt.base;

import java.util.LinkedList;

import org.webrtc.PeerConnection;

public abstract class ClientConfiguration {
    public final PeerConnection.RTCConfiguration rtcConfiguration;

    /**
     * For null, builds a config with an empty ICE server list, DTLS-SRTP on and continual
     * gathering. In every case Unified Plan SDP semantics are forced, overwriting the caller's
     * value.
     */
    protected ClientConfiguration(PeerConnection.RTCConfiguration rtcConfiguration) {
        if (rtcConfiguration == null) {
            rtcConfiguration = new PeerConnection.RTCConfiguration(new LinkedList<>());
            rtcConfiguration.enableDtlsSrtp = true;
            rtcConfiguration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        }
        rtcConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        this.rtcConfiguration = rtcConfiguration;
    }
}
