// Stand-in for WebRTC's org.webrtc.SurfaceViewRenderer (native library): a SurfaceView that draws nothing.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Draws nothing: init stores the renderer events but, unlike WebRTC, never fires them.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
    }
}
