// Stand-in for WebRTC's legacy org.webrtc.StatsReport (native library): a typed list of name/value pairs.
package org.webrtc;

/**
 * Unlike WebRTC's StatsReport, it keeps no id or timestamp.
 */
public class StatsReport {
    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final String type;
    public final Value[] values;

    public StatsReport(String type, Value[] values) {
        this.type = type;
        this.values = values;
    }
}
