/*
 * Handles insert-play ("lod") videos in a live room. Listing, uploading, deleting and volume calls
 * go through the delegate's HTTP API, while play, pause, resume, stop, seek and mode switch go
 * through an IntercutHttpManager that this module owns. The login callbacks hand that manager its
 * sid, token and room id. Incoming status events reach the app's GSLodEvent, and pause, play and
 * stop events go to the manager. Each public request first passes a role check: main control for
 * playback and volume, not-audience for list, upload and delete.
 */
package com.gensee.cloudsdk.lod;

import com.gensee.cloudsdk.callback.GSLodEvent;
import com.gensee.cloudsdk.core.BaseModule;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.entity.lod.LodPlayInfo;
import com.gensee.cloudsdk.http.IntercutHttpManager;
import com.gensee.cloudsdk.http.bean.login.LoginResponseData;
import com.gensee.cloudsdk.http.bean.resource.ResourceData;
import com.gensee.cloudsdk.http.bean.resource.ResourceResult;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.UploadCallback;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSLog;

import java.util.List;

public class GSLodImpl extends BaseModule implements ICCLodEvent, IGSLodApi {

    /**
     * App listener for status changes. It stays null until setLodEvent is called, and while it is
     * null onLodStatus drops events.
     */
    private GSLodEvent mLodEvent;
    private static final String TAG = "GSLodImpl";
    /**
     * Created once per module and released together with it in release().
     */
    private final IntercutHttpManager intercutHttpManager = new IntercutHttpManager();

    public GSLodImpl(ILiveDelegate delegate) {
        super(delegate);
    }

    public void setLodEvent(GSLodEvent lodEvent) {
        this.mLodEvent = lodEvent;
        // The manager gets the same listener, so events it raises and those passed on by
        // onLodStatus reach one place.
        this.intercutHttpManager.setLodEvent(lodEvent);
    }

    public void setIntercutApiServer(String apiServer) {
        this.intercutHttpManager.setIntercutApiServer(apiServer);
    }

    public void uploadFile(String path, int downType, UploadCallback callback) {
        // Sends the current meeting id and webcast id along with the file; lodUpload passes
        // downType 1.
        delegate.getHttpApi().uplaodFile(path, delegate.getData().getMeetingId(), delegate.getWebcastId(), downType, callback);
    }

    @Override
    public void ccLoginOk(String sid) {
        // Stores the sid on the manager for its later requests.
        this.intercutHttpManager.setSid(sid);
    }

    @Override
    public void ccpLoginOk(LoginResponseData responseData) {
        // The token and meeting id from the login response become the manager's token and room id.
        this.intercutHttpManager.setToken(responseData.getToken());
        this.intercutHttpManager.setRoomId(responseData.getMeetingId());
    }

    @Override
    public void release() {
        // Base cleanup runs first, then the manager is released.
        super.release();
        this.intercutHttpManager.release();
    }

    @Override
    public void onLodStatus(String resourceId, int status) {
        if (mLodEvent != null) {
            mLodEvent.onLodStatus(resourceId, status);
        }
    }

    @Override
    public void onLodPause(LodPlayInfo lodPlayInfo) {
        // Playback events are handed to the manager rather than the app listener, so it can track
        // what is playing.
        this.intercutHttpManager.onLodPause(lodPlayInfo);
    }

    @Override
    public void onLodPlay(LodPlayInfo lodPlayUrl) {
        this.intercutHttpManager.onLodPlay(lodPlayUrl);
    }

    @Override
    public void onLodStop() {
        this.intercutHttpManager.onLodStop();
    }

    @Override
    public void getLodList(BasicCallback<List<ResourceResult>> callback) {
        // Returns early when the caller fails the not-audience check.
        if (!checkRoleNotAudienceCallback(callback, "getLodList")) {
            return;
        }
        // A single request with the arguments 1, 10000, 0. Only the results list is passed to the
        // caller.
        delegate.getHttpApi().getResource(1, 10000, 0, new BasicCallback<ResourceData>() {
            @Override
            public void onSuccess(ResourceData data) {
                if (callback != null) {
                    callback.onSuccess(data.getResults());
                }
                // Starts fetching current play info only when the shared video render reports a
                // lod share. This runs after the caller's callback.
                if (delegate.getShareVideoRender().isLodShare()) {
                    intercutHttpManager.startGetLodPlayInfo();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                failReq(errCode, errMsg, callback, "getLodList");
            }
        });
    }

    @Override
    public void lodPlay(String resFileId, String fileName, boolean loop, BasicCallback<Boolean> callback) {
        // Playback control needs main-control rights.
        if (!checkMainControllCallback(callback, "lodPlay")) {
            return;
        }
        if (delegate.getShareVideoRender().isScreenShare()) {
            // Refused with ERROR_SCREEN_SHARE while a screen share is running, before any report
            // info is sent.
            failReq(GSConstants.ERROR_SCREEN_SHARE, "屏幕共享中，不允许开插播", callback, "lodPlay");
            return;
        }
        // Play takes two steps: report info is set with the meeting and webcast ids first. Only a
        // true result leads to the play request.
        this.intercutHttpManager.setReportInfo(delegate.getData().getMeetingId(), delegate.getWebcastId(), new BasicCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    // The room session token is read at this point, after the report step, not
                    // when lodPlay was called.
                    String roomSessionToken = delegate.getRtcClient().getRoomSessionToken();
                    GSLog.d(TAG, "lodPlay() called");
                    intercutHttpManager.lodPlay(resFileId, fileName, loop, roomSessionToken, callback);
                } else {
                    if (callback != null) {
                        // A false report result reaches the caller as onSuccess(false), not as
                        // onFail.
                        callback.onSuccess(false);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                failReq(errCode, errMsg, callback, "lodPlay");
            }
        });
    }

    @Override
    public void lodModeSwitch(LodPlayInfo lodPlayUrl, boolean mute, BasicCallback<Boolean> callback) {
        if (!checkMainControllCallback(callback, "lodModeSwitch")) {
            return;
        }
        // Each control call adds the current meeting id from the delegate's data.
        this.intercutHttpManager.lodModeSwitch(lodPlayUrl, delegate.getData().getMeetingId(), mute, callback);
    }

    @Override
    public void lodPause(LodPlayInfo lodPlayUrl, BasicCallback<Boolean> callback) {
        if (!checkMainControllCallback(callback, "lodPause")) {
            return;
        }
        this.intercutHttpManager.lodPause(lodPlayUrl, delegate.getData().getMeetingId(), callback);
    }

    @Override
    public void lodResume(LodPlayInfo lodPlayUrl, BasicCallback<Boolean> callback) {
        if (!checkMainControllCallback(callback, "lodResume")) {
            return;
        }
        this.intercutHttpManager.lodResume(lodPlayUrl, delegate.getData().getMeetingId(), callback);
    }

    @Override
    public void lodStop(LodPlayInfo lodPlayUrl, BasicCallback<Boolean> callback) {
        if (!checkMainControllCallback(callback, "lodStop")) {
            return;
        }
        this.intercutHttpManager.lodStop(lodPlayUrl, delegate.getData().getMeetingId(), callback);
    }

    @Override
    public void lodSeek(LodPlayInfo lodPlayUrl, long time, BasicCallback<Boolean> callback) {
        if (!checkMainControllCallback(callback, "lodSeek")) {
            return;
        }
        this.intercutHttpManager.lodSeek(lodPlayUrl, time, delegate.getData().getMeetingId(), callback);
    }

    @Override
    public void lodVolume(int volume, BasicCallback<String> callback) {
        if (!checkMainControllCallback(callback, "lodVolume")) {
            return;
        }
        // Volume bypasses the manager and goes straight to the HTTP API with the current room
        // session token and delegate.getMeetingId().
        String roomSessionToken = delegate.getRtcClient().getRoomSessionToken();
        GSLog.d(TAG, "lodVolume() called");
        delegate.getHttpApi().streaminginsVolume(volume, delegate.getMeetingId(), roomSessionToken, callback);
    }

    @Override
    public void lodDelete(String fileId, BasicCallback<Boolean> callback) {
        if (!checkRoleNotAudienceCallback(callback, "lodDelete")) {
            return;
        }
        // Compares with the resource the manager reports as playing. That one is refused with
        // LOD_DELETE_ERROR. A null fileId throws NullPointerException here.
        if (fileId.equals(intercutHttpManager.getCurPlayResourceId())) {
            failReq(GSConstants.LOD_DELETE_ERROR, "播放中的插播不能删除", callback, "lodDelete");
        } else {
            delegate.getHttpApi().deleteResource(fileId, callback);
        }
    }

    @Override
    public void lodUpload(String filePath, UploadCallback callback) {
        if (!checkRoleNotAudienceCallback(callback, "lodUpload")) {
            return;
        }
        // Fetches the list with the arguments 1, 10, 0 only to count the existing uploads.
        delegate.getHttpApi().getResource(1, 10, 0, new BasicCallback<ResourceData>() {
            @Override
            public void onSuccess(ResourceData data) {
                // With 9 results the upload goes ahead; with 10 or more it fails with
                // ERROR_LOD_MAX_COUNT. A null results list counts as room to upload.
                if (data.getResults() != null && data.getResults().size() >= 10) {
                    failReq(GSConstants.ERROR_LOD_MAX_COUNT, "插播上传不能超过10个", callback, "lodUpload");
                } else {
                    // Upload uses downType 1, and the same callback receives the upload progress
                    // or result.
                    uploadFile(filePath, 1, callback);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                failReq(errCode, errMsg, callback, "lodUpload");
            }
        });
    }
}
