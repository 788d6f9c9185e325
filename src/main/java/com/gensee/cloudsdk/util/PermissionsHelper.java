/*
 * Checks and requests Android runtime permissions. The static request helpers build an instance
 * through with, requestCode and requestPermission, then call request, which asks the system only
 * for permissions not yet granted. dispatchPermissionResult re-checks the given permissions itself
 * and reports through the single static callback.
 */
package com.gensee.cloudsdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {

    private static final String TAG = "PermissionsHelper";
    /**
     * Shared by all three request helpers, so their results cannot be told apart by request code.
     */
    private static final int PERMISSION_RUNTIME_CODE = 1000;

    private int requestCode;
    private String[] mRequestPermission;
    private Activity activity;
    /**
     * Static and shared by every instance. Each set replaces the previous callback, and null turns
     * reporting off.
     */
    private static PermissionResultCallback permissionResultCallback;

    public static void setPermissionResultCallback(PermissionResultCallback permissionResultCallback) {
        PermissionsHelper.permissionResultCallback = permissionResultCallback;
    }

    private PermissionsHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean isCameraPermissionDenied(Context context) {
        return isPermissionDenied(context, Manifest.permission.CAMERA);
    }

    public static boolean isRecordAudioPermissionDenied(Context context) {
        return isPermissionDenied(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean isReadExternalStoragePermissionDenied(Context context) {
        return isPermissionDenied(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Reports denied only for a non-null context and a non-empty permission. Otherwise it returns
     * false, so a null context reads as granted.
     */
    public static boolean isPermissionDenied(Context context, String permission) {
        return context != null && !TextUtils.isEmpty(permission)
                && ActivityCompat
                .checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED;

    }

    public static void requestCameraPermission(Activity activity) {
        PermissionsHelper.with(activity)
                .requestCode(PERMISSION_RUNTIME_CODE)
                .requestPermission(Manifest.permission.CAMERA)
                .request();
    }

    public static void requestRecordAudioPermission(Activity activity) {
        PermissionsHelper.with(activity)
                .requestCode(PERMISSION_RUNTIME_CODE)
                .requestPermission(Manifest.permission.RECORD_AUDIO)
                .request();
    }

    private static void requestWriteStoragePermission(Activity activity) {
        PermissionsHelper.with(activity)
                .requestCode(PERMISSION_RUNTIME_CODE)
                .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * @param activity Activity
     * @return 权限请求帮助类
     */
    public static PermissionsHelper with(Activity activity) {
        return new PermissionsHelper(activity);
    }

    /**
     * @param requestCode 请求码
     * @return 权限请求帮助类
     */
    public PermissionsHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * @param permissions 权限列表
     * @return 权限请求帮助类
     */
    public PermissionsHelper requestPermission(String... permissions) {
        this.mRequestPermission = permissions;
        return this;
    }

    /**
     * 发起权限请求
     */
    private void request() {
        // Before API 23 permissions are granted at install, so nothing is asked. requestPermission
        // must have been called first, since getDeniedPermissions iterates the array. If every
        // permission is already granted, an empty array is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = getDeniedPermissions(activity, mRequestPermission);
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
        }
    }


    /**
     * Returns the subset still not granted, in input order.
     */
    private static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> deniedPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }


    /**
     * Success means every listed permission currently checks as granted. With CAMERA granted and
     * RECORD_AUDIO denied, onFail is called; an empty list counts as success.
     */
    public static void dispatchPermissionResult(Context context, int requestCode, String... permissions) {

        List<String> deniedPermissions = getDeniedPermissions(context, permissions);
        if (deniedPermissions.size() == 0) {
            if (permissionResultCallback != null) {
                permissionResultCallback.onSuccess();
            }
        } else {
            if (permissionResultCallback != null) {
                permissionResultCallback.onFail();
            }
        }
    }

    /**
     * Exactly one method is called per dispatchPermissionResult call, and none when no callback is
     * set.
     */
    public interface PermissionResultCallback {
        void onSuccess();

        void onFail();
    }
}
