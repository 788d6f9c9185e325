// Stand-in for the Open WebRTC Toolkit's OwtScreenCapturer: captures nothing, keeps the projection data, format and started state.
package com.calvovex.owt.utils;

import android.content.Intent;

import com.calvovex.owt.base.Stream.StreamSourceInfo.VideoSourceInfo;
import com.calvovex.owt.base.VideoCapturer;

public final class OwtScreenCapturer implements VideoCapturer {
    private final Intent mediaProjectionData;
    private int width, height, fps = 30;
    private boolean capturing, disposed;

    public OwtScreenCapturer(Intent mediaProjectionData, int width, int height) {
        this.mediaProjectionData = mediaProjectionData;
        this.width = width;
        this.height = height;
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
        return VideoSourceInfo.SCREEN_CAST;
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
