// Stand-in for the Open WebRTC Toolkit's ContextInitialization: records the media context set up before any stream is made.
package com.calvovex.owt.base;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.audio.AudioDeviceModule;

public final class ContextInitialization {
    private static Context context;
    private static EglBase.Context encoderContext, decoderContext;
    private static AudioDeviceModule audioDeviceModule;
    private static boolean initialized;

    public static ContextInitialization create() {
        return new ContextInitialization();
    }

    public ContextInitialization setApplicationContext(Context applicationContext) {
        context = applicationContext;
        return this;
    }

    public ContextInitialization setVideoHardwareAccelerationOptions(EglBase.Context encoder, EglBase.Context decoder) {
        encoderContext = encoder;
        decoderContext = decoder;
        return this;
    }

    public ContextInitialization setCustomizedAudioDeviceModule(AudioDeviceModule module) {
        audioDeviceModule = module;
        return this;
    }

    /**
     * Only checks the context and sets the flag, whereas the toolkit initializes WebRTC's peer
     * connection factory here.
     */
    public synchronized void initialize() {
        CheckCondition.RCHECK(context);
        initialized = true;
    }

    public synchronized void unInitialize() {
        initialized = false;
        audioDeviceModule = null;
    }
}
