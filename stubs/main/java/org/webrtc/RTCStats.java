// Stand-in for WebRTC's org.webrtc.RTCStats (native library): one entry of a stats report.
package org.webrtc;

import java.util.Map;

/**
 * Unlike WebRTC's RTCStats, it keeps no id or timestamp.
 */
public class RTCStats {
    private final String type;
    private final Map<String, Object> members;

    public RTCStats(String type, Map<String, Object> members) {
        this.type = type;
        this.members = members;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getMembers() {
        return members;
    }
}
