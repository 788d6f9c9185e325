/*
 * Stores login fields, permission and privacy flags, a version-update time, an environment switch
 * and the last join parameters in one private SharedPreferences file. initPref must run before any
 * other call, since every accessor dereferences preferences with !! and throws
 * NullPointerException otherwise. Each write uses commit(), which saves synchronously on the
 * calling thread, and its returned result is ignored.
 */
package com.gensee.cloudlive.utils

import android.content.Context
import android.content.SharedPreferences
import com.gensee.cloudsdk.entity.joinparam.GSJoinParam
import com.gensee.cloudsdk.util.GSLog
import com.google.gson.Gson

object CLiveSharePreferences {

    private const val PREF_NAME = "cloudlive_web_cast"
    private const val CLIVE_LOGIN_WEBCASTID = "CLIVE_LOGIN_WEBCASTID"
    private const val CLIVE_LOGIN_NICKNAME = "CLIVE_LOGIN_NICKNAME"
    private const val CLIVE_LOGIN_PASSWORD = "CLIVE_LOGIN_PASSWORD"

    private const val CLIVE_CAMERA_DENIED = "CLIVE_CAMERA_DENIED"
    private const val CLIVE_SDCARD_DENIED = "CLIVE_SDCARD_DENIED"
    private const val KEY_VERSION_UPDATE_INGORE = "KEY_VERSION_UPDATE_INGORE"

    private const val KEY_PRIVACY_POLICY_AGREE = "KEY_PRIVACY_POLICY_AGREE"

    private const val KEY_PERMISSION_TIP = "KEY_PERMISSION_TIP"

    private const val KEY_ENVIRONMENT_FLAG = "KEY_ENVIRONMENT_FLAG"

    private const val KEY_JOIN_PARAMS = "KEY_JOIN_PARAMS"

    private var preferences: SharedPreferences? = null

    fun initPref(context: Context) {
        // Only the first call creates the instance; later calls keep it even when given a
        // different context.
        if (preferences == null) {
            preferences = context.getSharedPreferences(
                PREF_NAME,
                Context.MODE_PRIVATE
            )
        }
    }

    fun putLoginWebcastID(webcastId: String) {
        preferences!!.edit().putString(CLIVE_LOGIN_WEBCASTID, webcastId).commit()
    }

    fun getLoginWebcastId(): String? {
        // Returns an empty string when no id has been stored.
        return preferences!!.getString(CLIVE_LOGIN_WEBCASTID, "")
    }

    fun putLoginNickName(nickname: String) {
        preferences!!.edit().putString(CLIVE_LOGIN_NICKNAME, nickname).commit()
    }

    fun getLoginNickName(): String? {
        return preferences!!.getString(CLIVE_LOGIN_NICKNAME, "")
    }



    fun putLoginPassword(nickname: String) {
        preferences!!.edit().putString(CLIVE_LOGIN_PASSWORD, nickname).commit()
    }

    fun getLoginPassword(): String? {
        return preferences!!.getString(CLIVE_LOGIN_PASSWORD, "")
    }

    //相机权限是否被拒绝
    fun getCameraDeniedStatus(): Boolean {
        // Defaults to false until putCameraDeniedStatus has saved a value.
        return preferences!!.getBoolean(CLIVE_CAMERA_DENIED, false)
    }

    fun putCameraDeniedStatus(status: Boolean) {
        GSLog.d(
            "CLiveSharePreferences",
            "putCameraDeniedStatus() called with: status = $status"
        )
        preferences!!.edit().putBoolean(CLIVE_CAMERA_DENIED, status).commit()
    }

    //隐私协议是否同意
    fun getPrivacyPolicyAgree(): Boolean {
        return preferences!!.getBoolean(KEY_PRIVACY_POLICY_AGREE, false)
    }

    fun putPrivacyPolicyAgree(isAgree: Boolean) {
        preferences!!.edit().putBoolean(KEY_PRIVACY_POLICY_AGREE, isAgree).commit()
    }

    /**
     * 是否提示过权限
     *
     * @return
     */
    fun getPermissionTip(): Boolean {
        return preferences!!.getBoolean(KEY_PERMISSION_TIP, false)
    }

    fun putPermisionTip(isAgree: Boolean) {
        preferences!!.edit().putBoolean(KEY_PERMISSION_TIP, isAgree).commit()
    }


    //sdcard权限是否被点拒绝
    fun isSdcardDenied(): Boolean {
        return preferences!!.getBoolean(CLIVE_SDCARD_DENIED, false)
    }

    fun putSdcardDenied(isDenied: Boolean) {
        preferences!!.edit().putBoolean(CLIVE_SDCARD_DENIED, isDenied).commit()
    }

    fun putVersionUpdateIngoreTime(time: Long) {
        preferences!!.edit().putLong(KEY_VERSION_UPDATE_INGORE, time).commit()
    }

    fun getVersionUpdateIngoreTime(): Long {
        // Zero when no time has been saved.
        return preferences!!.getLong(KEY_VERSION_UPDATE_INGORE, 0)
    }

    //切换环境使用
    fun putEnvironmentStatus(status: Boolean) {
        preferences!!.edit().putBoolean(KEY_ENVIRONMENT_FLAG, status).commit()
    }

    fun getEnvironmentStatus(): Boolean {
        // Unlike the other flags, this one defaults to true, so a fresh install reads the switch
        // as on.
        return preferences!!.getBoolean(KEY_ENVIRONMENT_FLAG, true)
    }

    fun putJoinParams(joinParams: GSJoinParam) {
        // Locks on the object so a write and a read of the join parameters cannot interleave; the
        // other accessors take no lock.
        synchronized(this@CLiveSharePreferences) {
            val gson = Gson()
            // Serialized with Gson into a JSON string under KEY_JOIN_PARAMS, which getJoinParams
            // parses back.
            val result = gson.toJson(joinParams)
            preferences!!.edit().putString(KEY_JOIN_PARAMS, result).commit()
        }
    }

    fun getJoinParams(): GSJoinParam? {
        synchronized(this@CLiveSharePreferences) {
            val result = preferences!!.getString(KEY_JOIN_PARAMS, "")
            val gson = Gson()
            // The result may be null when nothing has been saved yet.
            return gson.fromJson(result, GSJoinParam::class.java)
        }
    }

}
