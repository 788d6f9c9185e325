// Stand-in for what the Open WebRTC Toolkit's capturers share: captures nothing, keeps format and started state.
package com.calvovex.owt.utils;

import com.calvovex.owt.base.VideoCapturer;

/**
 * Keeps only the requested format and started state; unlike the real capturers, startCapture opens
 * no source and yields no frames.
 */
abstract class CapturerState implements VideoCapturer {
    private int width, height, fps;
    private boolean capturing, disposed;

    CapturerState(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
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
