// Stand-in for the Open WebRTC Toolkit's OwtVideoCapturer (camera): captures nothing, keeps format, camera and started state.
package com.calvovex.owt.utils;

import com.calvovex.owt.base.Stream.StreamSourceInfo.VideoSourceInfo;

public final class OwtVideoCapturer extends CapturerState {
    private boolean frontCamera = true;

    private OwtVideoCapturer(int width, int height, int fps) {
        super(width, height, fps);
    }

    /**
     * captureToTexture is ignored here; the Open WebRTC Toolkit uses it to deliver camera frames
     * as textures.
     */
    public static OwtVideoCapturer create(int width, int height, int fps, boolean captureToTexture) {
        return new OwtVideoCapturer(width, height, fps);
    }

    public synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    @Override
    public VideoSourceInfo getVideoSource() {
        return VideoSourceInfo.CAMERA;
    }
}
