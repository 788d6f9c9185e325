// Stand-in for the Open WebRTC Toolkit's PCFactoryProxy: the video degradation modes a client can ask for.
package com.calvovex.owt.base;

public final class PCFactoryProxy {
    public static final String VIDEO_MAINTAIN_BALANCED_FIELDTRIAL = "camera/balanced";
    public static final String VIDEO_MAINTAIN_RESOLUTION_FIELDTRIAL = "camera/maintain-resolution";
    public static final String VIDEO_MAINTAIN_FRAMERATE_FIELDTRIAL = "camera/maintain-framerate";
    public static final String SHARE_VIDEO_MAINTAIN_BALANCED_FIELDTRIAL = "screen/balanced";
    public static final String SHARE_VIDEO_MAINTAIN_RESOLUTION_FIELDTRIAL = "screen/maintain-resolution";
    public static final String SHARE_VIDEO_MAINTAIN_FRAMERATE_FIELDTRIAL = "screen/maintain-framerate";
}
