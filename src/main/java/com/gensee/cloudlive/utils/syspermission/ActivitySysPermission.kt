/*
 * Implements SysPermissions for a ComponentActivity. Each of the four permissions has a check that
 * reads the current grant state, a register step that creates an ActivityResultLauncher and stores
 * it in the base class field, and an apply step that launches the system request. Register must
 * run before apply, because apply does nothing while the launcher is null, and AndroidX requires
 * registerForActivityResult before the activity reaches STARTED.
 */
package com.gensee.cloudlive.utils.syspermission

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class ActivitySysPermission(private val activity: ComponentActivity) : SysPermissions() {

    override fun isSDCardReadPermission(): Boolean {
        return hasPermissions(activity, READ_EXTERNAL_STORAGE)
    }

    override fun registerSDCardReadPermission(result: ((Boolean) -> Unit)) {
        sdCardReadPermission = registerSinglePermission(result)
    }

    override fun applySDCardReadPermission() {
        sdCardReadPermission?.launch(READ_EXTERNAL_STORAGE)
    }

    override fun isSDCardWritePermission(): Boolean {
        return hasPermissions(activity, WRITE_EXTERNAL_STORAGE)
    }

    override fun registerSDCardWritePermission(result: ((Boolean) -> Unit)) {
        sdCardWritePermission = registerSinglePermission(result)
    }

    /**
     * Requests only WRITE_EXTERNAL_STORAGE, using the launcher from registerSDCardWritePermission.
     */
    override fun applySDCardReadWritePermission() {
        sdCardWritePermission?.launch(WRITE_EXTERNAL_STORAGE)
    }

    override fun isAudioRecordPermission(): Boolean {
        return hasPermissions(activity, RECORD_AUDIO)
    }

    override fun registerAudioRecordPermission(result: ((Boolean) -> Unit)) {
        audioRecordPermission = registerSinglePermission(result)
    }

    override fun applyAudioRecordPermission() {
        audioRecordPermission?.launch(RECORD_AUDIO)
    }

    override fun isCameraPermission(): Boolean {
        return hasPermissions(activity, Manifest.permission.CAMERA)
    }

    override fun registerCameraPermission(result: ((Boolean) -> Unit)) {
        cameraPermission = registerSinglePermission(result)
    }

    override fun applyCameraPermission() {
        cameraPermission?.launch(Manifest.permission.CAMERA)
    }


    // 单个权限返回
    private fun registerSinglePermission(result: ((Boolean) -> Unit)): ActivityResultLauncher<String> {
        // The callback gets true when the user grants the permission and false otherwise; each
        // call makes a new registration that replaces the stored launcher.
        return activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()){ status ->
            result(status)
        }
    }

}
