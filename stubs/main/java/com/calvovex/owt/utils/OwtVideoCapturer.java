// Stand-in for the Open WebRTC Toolkit's OwtVideoCapturer (camera): captures nothing, keeps format, camera and started state.
package com.calvovex.owt.utils;

import com.calvovex.owt.base.Stream.StreamSourceInfo.VideoSourceInfo;
import com.calvovex.owt.base.VideoCapturer;

public final class OwtVideoCapturer implements VideoCapturer {
    private int width, height, fps;
    private boolean frontCamera = true, capturing, disposed;

    private OwtVideoCapturer(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    public static OwtVideoCapturer create(int width, int height, int fps, boolean captureToTexture) {
        return new OwtVideoCapturer(width, height, fps);
    }

    public synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    @Override
    public synchronized void startCapture(int width, int height, int fps) {
        if (disposed) throw new IllegalStateException("capturer disposed");
        this.width = width;
        this.height = height;
        this.fps = fps;
        capturing = true;
    }

    @Override
    public synchronized void stopCapture() {
        capturing = false;
    }

    @Override
    public synchronized void dispose() {
        capturing = false;
        disposed = true;
    }

    @Override
    public VideoSourceInfo getVideoSource() {
        return VideoSourceInfo.CAMERA;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getFps() {
        return fps;
    }
}
