// Stand-in for the Open WebRTC Toolkit's OwtScreenCapturer: captures nothing, keeps the projection data, format and started state.
package com.calvovex.owt.utils;

import android.content.Intent;

import com.calvovex.owt.base.Stream.StreamSourceInfo.VideoSourceInfo;

public final class OwtScreenCapturer extends CapturerState {
    private final Intent mediaProjectionData;

    public OwtScreenCapturer(Intent mediaProjectionData, int width, int height) {
        super(width, height, 30);
        this.mediaProjectionData = mediaProjectionData;
    }

    @Override
    public VideoSourceInfo getVideoSource() {
        return VideoSourceInfo.SCREEN_CAST;
    }
}
