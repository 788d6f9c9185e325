/*
 * Connects the SDK's stream API to the RTC client. For each internal stream type it records a
 * renderer, a remote stream wrapper, a resolution and channel options, then subscribes and shows
 * the remote video in that renderer. Wrappers are stored by parseStreamType for the live stream
 * and by openVideoWall for the mixed stream. attach posts work to the renderer that initializes it
 * once, attaches it and subscribes; onSubscribeSuccess attaches it again by stream id. A
 * read-write lock guards the type-keyed maps, share flags from stream callbacks gate screen
 * capture, and most other methods forward to the RTC client.
 */
package com.gensee.cloudsdk.stream;

import android.content.Context;

import com.gensee.cloudsdk.callback.GSStreamEvent;
import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;
import com.calvovex.owt.conference.RemoteStream;
import com.calvovex.rtc.bean.ChannelMediaOptions;
import com.calvovex.rtc.bean.RemoteStreamWrapper;
import com.calvovex.rtc.bean.StreamType;
import com.calvovex.rtc.bean.SubscribeStreamOptions;
import com.calvovex.rtc.internal.LocalStreamConfiguration;
import com.calvovex.rtc.internal.RESOLUTION;
import com.calvovex.rtc.internal.VideoQuality;
import com.calvovex.rtc.internal.VideoSourceType;
import com.calvovex.rtc.screen.ScreenSharingClient;
import com.calvovex.rtc.util.EglBaseProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.webrtc.Camera1Session;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * 用来管理流的操作。
 *
 */
public class GSShareVideoRender extends BaseModule implements IGSStreamApi, IRTCStreamEvent {
    private static final String TAG = "GSShareVideoRender";
    private GSStreamEvent mStreamEvent;
    /**
     * Per-type subscribe settings that attach reads when it builds the subscribe options; a type
     * with no resolution entry falls back to WH_640_360.
     */
    private HashMap<YBStreamType, RESOLUTION> resolutions = new HashMap<>();
    private HashMap<YBStreamType, ChannelMediaOptions> mediaOptions = new HashMap<>();
    /**
     * Renderers handed in through setStreamRender, keyed by the stream type they should display.
     */
    private HashMap<YBStreamType, SurfaceViewRenderer> renders = new HashMap<>();
    /**
     * Remote streams known for each type, filled by parseStreamType (live) and openVideoWall
     * (wall); onSubscribeSuccess and release scan it by stream id.
     */
    private HashMap<YBStreamType, RemoteStreamWrapper> streamWrappers = new HashMap<>();
    /**
     * Records whether SurfaceViewRenderer.init has run for a renderer, so the same view is
     * initialized once; it is read and written inside posted tasks without the lock, and release
     * does not clear it.
     */
    private HashMap<SurfaceViewRenderer,Boolean> renderInits = new HashMap<>();
    /**
     * Guards resolutions, mediaOptions, renders and streamWrappers; renderInits and the two share
     * flags are not accessed under it.
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * True while a SHARE stream is known: set by parseStreamType or onStreamAdd, cleared by
     * onStreamEnded.
     */
    private boolean isScreenShare;
    /**
     * Same lifecycle as isScreenShare but for FILE_SHARE streams; while true, startScreenCapture
     * refuses to start and reports a failure instead.
     */
    private boolean isLodShare;

    public boolean isScreenShare() {
        return isScreenShare;
    }

    private void setScreenShare(boolean screenShare) {
        isScreenShare = screenShare;
    }

    public boolean isLodShare() {
        return isLodShare;
    }

    private void setLodShare(boolean lodShare) {
        isLodShare = lodShare;
    }

    public GSShareVideoRender(ILiveDelegate liveDelegate) {
        super(liveDelegate);
    }

    public void setStreamEvent(GSStreamEvent streamEvent) {
        mStreamEvent = streamEvent;
    }

    /**
     * Binds the stored renderer and wrapper for a type and subscribes; it reads the maps under the
     * read lock, then does the view and subscribe work in a task posted to the renderer.
     */
    private void attach(YBStreamType streamType) {
        GSLog.d(TAG,"attach streamType:" + streamType);
        SurfaceViewRenderer render;
        RemoteStreamWrapper streamWrapper;
        try {
            lock.readLock().lock();
            render = renders.get(streamType);
            streamWrapper = streamWrappers.get(streamType);
        }finally {
            lock.readLock().unlock();
        }
        // Both must already be stored, so setStreamRender and parseStreamType or openVideoWall
        // have to run before this; otherwise the call only logs and no subscription is made.
        if(render!= null && streamWrapper != null){
            // The posted task runs later on the view's thread, so attach returns before the
            // renderer is initialized or the subscribe request is sent.
            render.post(new Runnable() {
                @Override
                public void run() {
                    streamWrapper.attach(render);
                    Boolean init ;
                    // A missing map entry counts as not initialized, so the first attach of a
                    // renderer runs init and later attaches skip it.
                    init = renderInits.get(render) !=null && renderInits.get(render);
                    if(!init){
                        renderInits.put(render,true);
                        // Initializes the view with the shared EGL context from EglBaseProvider;
                        // the renderer events are only logged.
                        render.init(EglBaseProvider.INSTANCE.getEglBase().getEglBaseContext(),
                                new RendererCommon.RendererEvents() {
                            @Override
                            public void onFirstFrameRendered() {
                                GSLog.d(TAG,"onFirstFrameRendered");
                            }

                            @Override
                            public void onFrameResolutionChanged(int i, int i1, int i2) {
                                GSLog.d(TAG,"onFrameResolutionChanged i:" + i + " i1:" + i1 + " i2:" + i2);
                            }
                        });
                        GSLog.d(TAG,"render:" + render+ " init");
                    }else{
                        GSLog.d(TAG,"render:" + render+ " have already init");
                    }

                    // Subscribes by the wrapper's stream id, using the per-type options and
                    // resolution. For example, if setStreamResolution was never called for LIVE,
                    // the request carries WH_640_360.
                    SubscribeStreamOptions streamOptions = new SubscribeStreamOptions();
                    streamOptions.setStreamID(streamWrapper.getStream().id());
                    try{
                        lock.readLock().lock();
                        if(mediaOptions.get(streamType)!= null){
                            streamOptions.setOptions(mediaOptions.get(streamType));
                        }
                        RESOLUTION resolution = RESOLUTION.WH_640_360;
                        if(resolutions.get(streamType) != null ){
                            resolution = resolutions.get(streamType);
                        }
                        streamOptions.setResolution(resolution);
                    }finally {
                        lock.readLock().unlock();
                    }
                    // The RTC client answers through onSubscribeSuccess, which attaches the
                    // renderer to the matching wrapper again.
                    delegate.getRtcClient().subscribe(streamOptions);
                    GSLog.d(TAG,"attach streamType:" + streamType + " subscribe streamid = " + streamOptions.getStreamID());
                }
            });
        }else{
            GSLog.d(TAG,"attach() called with: streamType = [" + streamType + "] render or streamwrapper is null");
        }
    }

    /**
     * Scans the RTC client's current remote streams. It stores the LIVE stream as the live wrapper
     * (the last one wins if several are present) and raises the share flags for FILE_SHARE and
     * SHARE streams; it never lowers those flags.
     */
    public void parseStreamType(){
        GSLog.d(TAG,"parseStreamType enter");
        for(RemoteStreamWrapper streamWrapper : delegate.getRtcClient().getRemoteStream()){
            GSLog.d(TAG,"parseStreamType() called streamType = " + streamWrapper.getStreamType());
            if(streamWrapper.getStreamType() == StreamType.LIVE){
                try {
                    lock.writeLock().lock();
                    this.streamWrappers.put(YBStreamType.YB_STREAM_TYPE_LIVE,streamWrapper);
                }finally {
                    lock.writeLock().unlock();
                }
            }else if(streamWrapper.getStreamType() == StreamType.FILE_SHARE){
                setLodShare(true);
                GSLog.d(TAG,"isLodShare:" + isLodShare());
            }else if(streamWrapper.getStreamType() == StreamType.SHARE){
                setScreenShare(true);
                GSLog.d(TAG,"isScreenShare:" + isScreenShare());
            }
        }
    }
    /**
     * Subscribes the live stream right after login; this relies on parseStreamType and
     * setStreamRender having stored a wrapper and renderer for LIVE.
     */
    public void onLoginSuccess(LoginResponseData loginJoinData){
        GSLog.d(TAG,"onLoginSuccess enter");
        attach(YBStreamType.YB_STREAM_TYPE_LIVE);
    }

    /**
     * Unsubscribes every stored stream by id while holding the read lock, then empties the four
     * type-keyed maps.
     */
    @Override
    public void release() {
        try{
            lock.readLock().lock();
            for(Map.Entry<YBStreamType,RemoteStreamWrapper> entry : streamWrappers.entrySet()){
                delegate.getRtcClient().unSubscribe(entry.getValue().getStream().id());
                GSLog.d(TAG,"release() called, unSubscribe stramId = " + entry.getValue().getStream().id());
            }
        }finally {
            lock.readLock().unlock();
        }
        // The clears run after the lock is released; renderInits and the share flags survive, so
        // parseStreamType or openVideoWall must run again before attach can work.
        resolutions.clear();
        mediaOptions.clear();
        renders.clear();
        streamWrappers.clear();
    }

    @Override
    public void setStreamRender(YBStreamType streamType, SurfaceViewRenderer render) {
        GSLog.d(TAG,"setStreamRender() called with: streamType = [" + streamType + "], renderer = [" + render + "]");
        try {
            lock.writeLock().lock();
            renders.put(streamType,render);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void setStreamResolution(YBStreamType yBStreamType, RESOLUTION resolution) {
        GSLog.d(TAG,"setStreamResolution() called with: streamType = [" + yBStreamType + "], resolution = [" + resolution + "]");
        if(!delegate.isNotAudience()){
            return;
        }
        try {
            lock.writeLock().lock();
            this.resolutions.put(yBStreamType,resolution);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void setStreamChannelOptions(YBStreamType yBStreamType, ChannelMediaOptions channelMediaOptions) {
        GSLog.d(TAG,"setStreamChannelOptions() called with: streamType = [" + yBStreamType + "], options = [" + channelMediaOptions + "]");
        if(!delegate.isNotAudience()){
            return;
        }
        try {
            lock.writeLock().lock();
            this.mediaOptions.put(yBStreamType,channelMediaOptions);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 主动订阅一条流
     *
     * @param streamType 直播流或者视频墙
     */
    private void updateStream(YBStreamType streamType) {
        GSLog.d(TAG,"updateStream() called with: streamType = [" + streamType + "]");
        attach(streamType);
    }

    /**
     * Unsubscribes the live stream but keeps its wrapper and renderer, so subscribeLiveVideo can
     * subscribe it again without another parseStreamType.
     */
    public void unSubscribeLiveVideo(){
        GSLog.d(TAG,"unSubscribeLiveVideo");
        RemoteStreamWrapper streamWrapper = null;
        try {
            lock.readLock().lock();
            streamWrapper = streamWrappers.get(YBStreamType.YB_STREAM_TYPE_LIVE);
        } finally {
            lock.readLock().unlock();
        }
        if (streamWrapper != null ){
            delegate.getRtcClient().unSubscribe(streamWrapper.getStream().id());
            GSLog.d(TAG,"unSubscribeLiveVideo() called, unSubscribe streamId = " + streamWrapper.getStream().id());
        }
    }
    public void subscribeLiveVideo(){
        GSLog.d(TAG,"subscribeLiveVideo");
        attach(YBStreamType.YB_STREAM_TYPE_LIVE);
    }

    @Override
    public void openVideoWall() {
        GSLog.d(TAG,"openVideoWall");
        if(!delegate.isNotAudience()){
            return;
        }
        for(RemoteStreamWrapper wrapper : delegate.getRtcClient().getRemoteStream()){
            GSLog.d(TAG,"openVideoWall() called, streamtype = " + StreamType.MIX);
            if(wrapper.getStreamType() == StreamType.MIX){
                try {
                    lock.writeLock().lock();
                    this.streamWrappers.put(YBStreamType.YB_STREAM_TYPE_WALL,wrapper);
                    resolutions.put(YBStreamType.YB_STREAM_TYPE_WALL,RESOLUTION.WH_640_360);
                } finally {
                    lock.writeLock().unlock();
                }
                break;
            }
        }
        attach(YBStreamType.YB_STREAM_TYPE_WALL);
    }

    @Override
    public void closeVideoWall() {
        GSLog.d(TAG,"closeWideoWall");
        if(!delegate.isNotAudience()){
            return;
        }
        RemoteStreamWrapper streamWrapper = null;
        try {
            lock.readLock().lock();
            streamWrapper = streamWrappers.get(YBStreamType.YB_STREAM_TYPE_WALL);
        } finally {
            lock.readLock().unlock();
        }
        if(streamWrapper != null){
            delegate.getRtcClient().unSubscribe(streamWrapper.getStream().id());
            GSLog.d(TAG,"closeVideoWall() called, streamid = " + streamWrapper.getStream().id());
        }
    }

    @Override
    public void startCapture(VideoSourceType videoSourceType) {
        delegate.getRtcClient().startCapture(videoSourceType);
        GSLog.d(TAG,"startCapture() called with: videoSourceType = [" + videoSourceType + "]");
    }

    @Override
    public void stopCapture(VideoSourceType videoSourceType) {
        delegate.getRtcClient().stopCapture(videoSourceType);
        GSLog.d(TAG,"stopCapture() called with: videoSourceType = [" + videoSourceType + "]");
    }

    @Override
    public void resetPublishConfiguration(VideoSourceType videoSourceType, LocalStreamConfiguration localStreamConfiguration) {
        delegate.getRtcClient().resetPublishConfiguration(videoSourceType, localStreamConfiguration);
        GSLog.d(TAG,"resetPublishConfiguration() called with: videoSourceType = [" + videoSourceType + "], localStreamConfiguration = [" + localStreamConfiguration + "]");
    }

    @Override
    public void unmuteLocalAudioStream() {
        delegate.getRtcClient().unmuteLocalAudioStream();
        GSLog.d(TAG,"unmuteLocalAudioStream() called");
    }

    @Override
    public void unmuteLocalVideoStream() {
        delegate.getRtcClient().unmuteLocalVideoStream();
        GSLog.d(TAG,"unmuteLocalVideoStream() called");
    }

    @Override
    public void muteLocalAudioStream() {
        delegate.getRtcClient().muteLocalAudioStream();
        GSLog.d(TAG,"muteLocalAudioStream() called");
    }

    @Override
    public void muteLocalVideoStream() {
        delegate.getRtcClient().muteLocalVideoStream();
        GSLog.d(TAG,"muteLocalVideoStream() called");
    }

    @Override
    public void muteRemoteAudioStream(String streamID) {
        delegate.getRtcClient().muteRemoteAudioStream(streamID);
        GSLog.d(TAG,"muteRemoteAudioStream() called with: streamID = [" + streamID + "]");
    }

    @Override
    public void unmuteRemoteAudioStream(String streamID) {
        delegate.getRtcClient().unmuteRemoteAudioStream(streamID);
        GSLog.d(TAG,"unmuteRemoteAudioStream() called with: streamID = [" + streamID + "]");
    }

    @Override
    public void muteRemoteVideoStream(String streamID, Boolean mute) {
        delegate.getRtcClient().muteRemoteVideoStream(streamID, mute);
        GSLog.d(TAG,"muteRemoteVideoStream() called with: streamID = [" + streamID + "], mute = [" + mute + "]");
    }

    @Override
    public void startScreenCapture(Context context, String resultCode, String data, LocalStreamConfiguration localStreamConfiguration) {
        if (delegate.isSelfShowControll()){
            if (!isLodShare()){
                ScreenSharingClient.INSTANCE.startScreen(
                        context, resultCode, data, localStreamConfiguration
                );
            }else {
                String tip = "startScreenCapture failure! lod is sharing";
                startScreenCaptureErr("-263263252", tip);
                GSLog.d("startScreenCapture failure! isLodSharing");
            }
        }else {
            String tip = "startScreenCapture failure! Permission denied";
            startScreenCaptureErr("没有演示权", tip);
            GSLog.d(tip);
        }
    }

    /**
     * Failures are dropped silently when no GSStreamEvent listener has been set.
     */
    private void startScreenCaptureErr(String code, String msg) {
        if (mStreamEvent != null){
            mStreamEvent.publishScreenCaptureFailed(code, msg);
        }
    }

    @Override
    public void stopScreenCapture(Context context) {
        ScreenSharingClient.INSTANCE.stopScreen(context);
    }

    @Override
    public void publish(VideoSourceType videoSourceType, LocalStreamConfiguration streamConfiguration) {

        GSLog.d(TAG, "publish() called with: videoSourceType = [" + videoSourceType + "], streamConfiguration = ["
                + streamConfiguration + "] isSelfGuest = " + delegate.isSelfGuest()
                + " isSelfAnchor = " + delegate.isSelfAnchor());
        if(delegate.isSelfGuest() || delegate.isSelfAnchor()){
            delegate.getRtcClient().publish(videoSourceType, streamConfiguration);
            return;
        }
        if (mStreamEvent != null){
            String code = String.valueOf(GSConstants.ROLE_ERROR);
            // Only SCREEN_CAST and CAMERA report the role error to the listener; any other source
            // type is only logged.
            if (videoSourceType == VideoSourceType.SCREEN_CAST){
                startScreenCaptureErr(code, "This role is not supported");
            }else if (videoSourceType == VideoSourceType.CAMERA){
                mStreamEvent.onPublishCameraFailed(code, "This role is not supported");
            }
        }
        GSLog.d("publish failure! This role is not supported");
    }

    @Override
    public void unPublishLocal() {
        delegate.getRtcClient().unPublishLocal();
        GSLog.d(TAG,"unPublishLocal() called");
    }

    @Override
    public void switchCamera() {
        delegate.getRtcClient().switchCamera();
        GSLog.d(TAG,"switchCamera() called");
    }

    @Override
    public void getLocalStreamStats(VideoSourceType type) {
        delegate.getRtcClient().getLocalStreamStats(type);
        GSLog.d(TAG,"getLocalStreamStats() called with: type = [" + type + "]");
    }

    @Override
    public void getStreamStats(String streamId) {
        delegate.getRtcClient().getStreamStats(streamId);
        GSLog.d(TAG,"getStreamStats() called with: streamId = [" + streamId + "]");
    }

    @Override
    public void attachLocal(SurfaceViewRenderer renderer) {
        delegate.getRtcClient().attachLocal(renderer);
        GSLog.d(TAG,"attachLocal() called with: renderer = [" + renderer + "]");
    }

    @Override
    public void setMode(VideoSourceType type, VideoQuality videoQuality) {
        delegate.getRtcClient().setMode(type, videoQuality);
        GSLog.d(TAG,"setMode() called with: type = [" + type + "], quality = [" + videoQuality + "]");
    }

    @Override
    public void onStreamAdd(RemoteStreamWrapper remoteStreamWrapper) {
        GSLog.d(TAG,"onStreamAdd() called with: remoteStreamWrapper = [" + remoteStreamWrapper + "]");
        if(mStreamEvent != null){
            mStreamEvent.onStreamAdd(remoteStreamWrapper);
        }

        if (remoteStreamWrapper.getStreamType() == StreamType.FILE_SHARE){
            setLodShare(true);
            GSLog.d(TAG,"isLodShare:" + isLodShare());
        }else if (remoteStreamWrapper.getStreamType() == StreamType.SHARE){
            setScreenShare(true);
            GSLog.d(TAG,"isScreenShare:" + isScreenShare());
        }
    }

    @Override
    public void onStreamEnded(RemoteStreamWrapper remoteStreamWrapper) {
        GSLog.d(TAG,"onStreamEnded() called with: remoteStreamWrapper = [" + remoteStreamWrapper + "]");
        if(mStreamEvent != null){
            mStreamEvent.onStreamEnded(remoteStreamWrapper);
        }

        if (remoteStreamWrapper.getStreamType() == StreamType.FILE_SHARE){
            setLodShare(false);
            GSLog.d(TAG,"isLodShare:" + isLodShare());
        }else if (remoteStreamWrapper.getStreamType() == StreamType.SHARE){
            setScreenShare(false);
            GSLog.d(TAG,"isScreenShare:" + isScreenShare());
        }
    }

    @Override
    public void onSubscribeSuccess(RemoteStream remoteStream, String channelID) {
        GSLog.d(TAG,"onSubscribeSuccess() called with: remoteStream = [" + remoteStream + "], channelID = [" + channelID + "]");
        String streamID = remoteStream.id();
        if(mStreamEvent != null){
            mStreamEvent.onSubscribeSuccess(remoteStream, channelID);
        }
        SurfaceViewRenderer render = null;
        RemoteStreamWrapper streamWrapper = null;
        try {
            lock.readLock().lock();
            for(Map.Entry<YBStreamType,RemoteStreamWrapper> entry : streamWrappers.entrySet()){
                if(entry.getValue().getStream().id().equals(streamID)){
                    streamWrapper = entry.getValue();
                    render = renders.get(entry.getKey());
                    break;
                }
            }
        } finally {
            lock.readLock().unlock();
        }
        if(render != null && streamWrapper != null){
            streamWrapper.attach(render);
        }
    }

    /**
     * Forwards to a static setting in Camera1Session, so it applies to camera sessions
     * independently of this instance's maps.
     */
    public void setMirror(int cameraId, boolean mirror){
        Camera1Session.setMirror(cameraId, mirror);
        GSLog.d(TAG,"setMirror() called with: facing = [" + cameraId + "], enable = [" + mirror + "]");
    }

    public void setAspectRatio(int containerWidth, int containerHeight) {
        Camera1Session.setAspectRatio(containerWidth, containerHeight);
        GSLog.d(TAG,"setAspectRatio() called with: w = [" + containerWidth + "], h = [" + containerHeight + "]");
    }
}
