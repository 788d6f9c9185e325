/*
 * Base for the activity and fragment permission helpers. It holds one launcher per permission for
 * subclasses to fill. For storage read, storage write, audio recording and camera, it declares a
 * check, a register and an apply method. Each launcher stays null until its register method runs.
 */
package com.gensee.cloudlive.utils.syspermission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

abstract class SysPermissions {
    protected var sdCardReadPermission: ActivityResultLauncher<String>? = null
    protected var sdCardWritePermission: ActivityResultLauncher<String>? = null
    protected var audioRecordPermission: ActivityResultLauncher<String>? = null
    protected var cameraPermission: ActivityResultLauncher<String>? = null

    // 权限判断
    protected fun hasPermissions(context: Context, permissonReq: String): Boolean {
        // True only for PERMISSION_GRANTED; a denied or never-requested permission both give
        // false.
        val permissionState = ContextCompat.checkSelfPermission(context, permissonReq)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    abstract fun isSDCardReadPermission(): Boolean
    abstract fun registerSDCardReadPermission(result: ((Boolean) -> Unit))
    abstract fun applySDCardReadPermission()

    abstract fun isSDCardWritePermission(): Boolean
    abstract fun registerSDCardWritePermission(result: ((Boolean) -> Unit))
    abstract fun applySDCardReadWritePermission()

    abstract fun isAudioRecordPermission(): Boolean
    abstract fun registerAudioRecordPermission(result: ((Boolean) -> Unit))
    abstract fun applyAudioRecordPermission()

    abstract fun isCameraPermission(): Boolean
    abstract fun registerCameraPermission(result: ((Boolean) -> Unit))
    abstract fun applyCameraPermission()

}
