// Stand-in for the custom Open WebRTC Toolkit RecordingStatus: the server's recording notice (the stand-in server sends none).
package com.calvovex.owt.conference;

public final class RecordingStatus {
}
