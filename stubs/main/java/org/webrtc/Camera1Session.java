// Stand-in for the custom WebRTC org.webrtc.Camera1Session (native library): the static mirror and aspect settings.
package org.webrtc;

import java.util.HashMap;
import java.util.Map;

public final class Camera1Session {
    private static final Map<Integer, Boolean> mirrors = new HashMap<>();
    private static int aspectWidth, aspectHeight;

    public static synchronized void setMirror(int cameraId, boolean mirror) {
        mirrors.put(cameraId, mirror);
    }

    public static synchronized void setAspectRatio(int width, int height) {
        aspectWidth = width;
        aspectHeight = height;
    }
}
