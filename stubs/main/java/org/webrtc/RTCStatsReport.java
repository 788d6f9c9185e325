// Stand-in for WebRTC's org.webrtc.RTCStatsReport (native library): stats entries by id.
package org.webrtc;

import java.util.Map;

/**
 * Unlike WebRTC's RTCStatsReport, no timestamp is kept.
 */
public class RTCStatsReport {
    private final Map<String, RTCStats> stats;

    public RTCStatsReport(Map<String, RTCStats> stats) {
        this.stats = stats;
    }

    public Map<String, RTCStats> getStatsMap() {
        return stats;
    }
}
