// Stand-in for WebRTC's org.webrtc.EglBase (native library): an EGL context holder with no EGL behind it.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    Context getEglBaseContext();

    static EglBase create() {
        Context context = new Context() {
        };
        return () -> context;
    }
}
