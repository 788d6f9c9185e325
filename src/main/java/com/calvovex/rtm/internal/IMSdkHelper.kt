/*
 * Singleton that loads the native libraries, lazily creates one SdkManager, and sets up that
 * manager's global and per-user databases under the app's external cache directory, plus its
 * location server. init stores the context and calls setCachePath, which clears the global-DB
 * flag, re-creates the global DB, tries the user DB for the currently logged-in account and
 * selects the online server. Two flags record database success, and isInitialized needs both a
 * stored context and a loaded global DB. destorySDK and resetUser clear this state so that the
 * next setup runs in full again.
 */
package com.calvovex.rtm.internal

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.calvovex.adapter.sdkmanager.SdkManager
import com.calvovex.rtm.base.LogUtil
import com.calvovex.rtm.bean.Server
import com.calvovex.rtm.constants.CC_SERVER_URL_ONLINE
import com.calvovex.rtm.constants.CC_SERVER_URL_TEST

import java.io.File
import java.util.Objects

import kotlin.jvm.JvmStatic

/**
 *cc sdk manager
 */
object IMSdkHelper {
    private var sdkManager: SdkManager? = null
    private const val TAG = "ImSdkManager"
    /**
     * Becomes true only when InitGlobalDataBase succeeds, and setCachePath resets it first, so
     * each setCachePath call reloads the global DB.
     */
    private var isGlobalDBInited: Boolean = false
    /**
     * Set from InitUserDataBase; once it is true, initUserDB skips the login lookup until
     * resetUser or destorySDK clears it.
     */
    private var isUserDBInited: Boolean = false
    var mAppContext: Context? = null

    fun init(application: Context) {
        mAppContext = application
        setCachePath(application)
    }

    fun isInitialized(): Boolean {
        return mAppContext != null && isGlobalDBInited
    }

    @Throws(RuntimeException::class)
    fun setCachePath(context: Context, path: String? = null) {
        // Only a non-empty path is checked for write access; a null or empty path skips the check.
        if (!TextUtils.isEmpty(path) && !File(path).canWrite()) {
            throw  RuntimeException("Cache path can not access , may be  Manifest.permission.WRITE_EXTERNAL_STORAGE permission denied")
        }
        isGlobalDBInited = false
        initGlobalDB(context, path)
        initUserDB(context)
        // The server is reset to ON_LINE here, overriding any earlier initServer choice.
        initServer(Server.ON_LINE)
    }

    @JvmStatic
    fun destorySDK() {
        sdkManager?.destory()
        sdkManager = null
        mAppContext = null
        isGlobalDBInited = false
        isUserDBInited = false
    }

    fun resetUser(){
        LogUtil.d(TAG, "resetUser")
        isUserDBInited = false
    }
    /**
     * for 设置区服
     * custom   传入之定义的地址
     */
    fun initServer(server: Server?, url: String? = null) {
        when (server) {
            Server.ON_LINE -> {
                getInnerSdkManager()?.SdkCache()?.SetLocationServer(CC_SERVER_URL_ONLINE)
            }
            Server.TEST -> {
                getInnerSdkManager()?.SdkCache()?.SetLocationServer(CC_SERVER_URL_TEST)
            }
            Server.CUSTOM -> {
                // For CUSTOM, a null url throws NullPointerException with this message before the
                // SDK is touched.
                Objects.requireNonNull(url, "Server url can not been set to null")
                getInnerSdkManager()?.SdkCache()?.SetLocationServer(url)
            }
            null -> {}
        }
    }

    /**
     * 初始化全局数据库，加载成功后不再重复加载
     */

    private fun initGlobalDB(cxt: Context?, path: String? = null): Boolean {
        if (cxt == null) {
            return false
        }
        if (isGlobalDBInited == false) { // ccsdk Global 不同账号通用,只需要初始化一次
            // The `!!` throws if there is no external cache dir; for a cache dir of <cache>, the
            // global DB root becomes <cache>/db/.
            var DataBasePath = cxt.getExternalCacheDir()!!.absolutePath + "/db"

            LogUtil.d(TAG, "------ ccsdk init start ------")
            isGlobalDBInited = getInnerSdkManager()!!.SdkCache().InitGlobalDataBase(
                DataBasePath + "/"
            )
            LogUtil.d(TAG, "------ ccsdk init finish ------global db init $isGlobalDBInited")
        }
        return isGlobalDBInited

    }

    /**
     *  路径 => sdcard/Android/data/包名/cache/db
     *  全局数据库， DataBasePath
     *  账号数据库： DataBasePath + sub/UserPath
     */
    fun initUserDB(cxt: Context?): Boolean {
        if (cxt == null) {
            return false
        }
        LogUtil.d(
            TAG,
            if (this.isUserDBInited) "user db is inited" else "user db not inited, then to init"
        )
        // 用户数据库已经初始化过就不用再初始化了。
        if (this.isUserDBInited == false) {
            // 当前登录信息
            val m_login_res = getInnerSdkManager()!!.GetLogDetail("")
            // Only a logged-in account gets a user DB; otherwise the flag stays false and false is
            // returned.
            if (m_login_res.is_login()) {
                LogUtil.d(TAG, "init user db , user name : " + m_login_res.m_sLogName)
                // Logs into the SDK again with the stored name and app id before the user DB is
                // opened.
                getInnerSdkManager()?.Login(m_login_res.m_sLogName, m_login_res.m_appid)
                var DataBasePath = cxt.getExternalCacheDir()!!.absolutePath + "/db"
                // cid and uid are joined with no separator, so cid c1 and uid u2 give
                // <cache>/db/c1u2/.
                var UserPath = DataBasePath + File.separator + m_login_res.m_sCid + m_login_res.m_sUid + File.separator
                Log.d(TAG,"initUserDB: $UserPath")
                this.isUserDBInited =
                    getInnerSdkManager()!!.SdkCache().InitUserDataBase(UserPath)
                LogUtil.d(TAG, "init user db result-- " + this.isUserDBInited)

            } else {
                LogUtil.w(TAG, "no user loged")
            }
        }
        return this.isUserDBInited
    }

    @JvmStatic
    fun getInnerSdkManager(): SdkManager? {
        // The outer check avoids locking once the manager exists; the inner check stops two
        // threads that both saw null from each creating a manager.
        if (sdkManager == null) {
            synchronized(IMSdkHelper::class.java) {
                if (sdkManager == null) {
                    // InitDbSoFile receives mAppContext as it stands at this moment, so the
                    // manager should first be requested after init has stored the context.
                    sdkManager = SdkManager()
                    LogUtil.d(
                        TAG,
                        "InitDbSoFile end " + sdkManager!!.InitDbSoFile(mAppContext)
                    )
                }
            }
        }

        return sdkManager

    }

    /**
     * Runs when the object is first accessed, loading the native libraries in this order before
     * any SdkManager can be created.
     */
    init {
        System.loadLibrary("gnustl_shared")
        System.loadLibrary("acl")
        System.loadLibrary("protocol")
        System.loadLibrary("acl_cpp")
        System.loadLibrary("cc")
        System.loadLibrary("ccsdk")
        System.loadLibrary("cc-adapter")

    }
}
