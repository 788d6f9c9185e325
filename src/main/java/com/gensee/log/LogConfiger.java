/*
 * Holds logging configuration for one process in two places: in-memory identifiers, flags, URLs
 * and log file names changed through chainable setters, and a SharedPreferences store written by
 * the setProperty overloads and read back by getPropertyList(Context), getUrls and getDomain. The
 * store is reachable only after getPreferences has been called with a non-null Context, which
 * caches it. setDefDesc and getDomain use that cache without a Context, so before the first load
 * they do nothing or return the fallback domain. Both getPropertyList overloads return the same
 * three keys, so callers can read from either source.
 */
package com.gensee.log;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class LogConfiger {
    private static final String LOG_PREFERENCE = "gensee.log.preference";
    private static final String LOG_USERNAME = "log_username";
    public static final String LOG_KEY_NOTIFY_URL = "log_notifyurl";
    public static final String LOG_UPLOAD_URL = "log_updateurl";
    public static final String LOG_DOMAIN = "log_domain";
    private static final String LOG_USERID = "log_userid";
    private static final String LOG_CONFID = "log_confid";
    private static final String LOG_SITEID = "log_siteid";
    private static final String LOG_DESC = "log_desc";
    /**
     * Fallback returned by getDomain both before the preferences are loaded and when no domain was
     * ever stored.
     */
    private static final String DEF_DOMAIN = "demo.vendor.example";
    private SharedPreferences mPreferences;

    /**
     * In-memory defaults used by getPropertyList() and getTextList() until the matching setters
     * replace them; they are independent of the values persisted by setProperty.
     */
    private String siteId = "89281";
    private String userId = "0";
    private String userName = "0";
    private String liveId = "";
    private String desc = "";

    private boolean isZipCurLog = true;// 是否压缩当前日志,默认是压缩当前日志的
    private boolean isZipFile = true;// 是否压缩日志文件 这里的文件是指日志文件而不是压缩文件
    /**
     * Defaults to false, so all log files are uploaded unless setOnlyUploadCurLog(true) is called.
     */
    private boolean isOnlyUploadCurLog;// 默认上传全部日志文件

    /**
     * Static fields are initialized before any instance exists, so these copy the static URL
     * values current at construction; later assignments to LOG_UPLOAD_DEF_URL or LOG_NOTIFY_URL do
     * not reach an existing instance, and setUploadUrl and setNotifyUrl change only memory, not
     * the stored URLs returned by getUrls.
     */
    private String uploadUrl = LOG_UPLOAD_DEF_URL;// 压缩文件的上传地址
    private String notifyUrl = LOG_NOTIFY_URL;// 压缩文件上传成功后后续回调地址

    public static String LOG_NOTIFY_URL = "http://product.vendor.example/clientapi/apichannel?sc=1";
    public static String LOG_UPLOAD_DEF_URL = "http://traceupload.vendor.example/traupload";

    private static LogConfiger ins;

    private String upLoadDir;

    private String logInfoFileName = "";// 保存程序信息返回的信息（站点、直播间id、具体一次会议信息等）

    private String logAppFileName = "";// 应用日志文件名称

    public String logCrashFileName = "";// 崩溃日志文件名称

    /**
     * Creates the instance on the first call and returns that same object afterwards; the
     * setProperty overloads return this shared reference.
     */
    public static LogConfiger getIns() {
        if (ins == null) {
            ins = new LogConfiger();
        }
        return ins;
    }

    /**
     * Loads the file through the application Context, so the cache keeps no reference to the
     * caller's Context; once cached, later Context arguments are ignored, and a null Context
     * before the first load yields null.
     */
    public SharedPreferences getPreferences(Context context) {
        if (mPreferences == null && context != null) {
            mPreferences = context.getApplicationContext().getSharedPreferences(
                    LOG_PREFERENCE, Context.MODE_PRIVATE);
        }
        return mPreferences;
    }

    /**
     * Persists the identity values in one synchronous commit; desc and domain are written only
     * when non-null, so passing null keeps what was stored earlier. Without a usable Context
     * nothing is written and the shared instance is still returned.
     */
    public LogConfiger setProperty(Context context, String userName,
                                   String confId, long userId, long siteId, String desc, String domain) {
        SharedPreferences preferences = getPreferences(context);
        if (null == preferences) {
            return ins;
        }
        SharedPreferences.Editor editor = preferences.edit()
                .putString(LOG_USERNAME, userName)
                .putString(LOG_CONFID, confId)

                .putLong(LOG_USERID, userId).putLong(LOG_SITEID, siteId);
        if (desc != null) {
            editor.putString(LOG_DESC, desc);
        }

        if (domain != null) {
            editor.putString(LOG_DOMAIN, domain);
        }

        editor.commit();

        return ins;
    }

    /**
     * Stores the URLs read back by getUrls; a null value is passed to putString, which removes
     * that key, so getUrls then reports "" for it.
     */
    public LogConfiger setProperty(Context context, String upUrl, String notifyUrl) {
        SharedPreferences preferences = getPreferences(context);
        if (null == preferences) {
            return ins;
        }

        preferences
                .edit()
                .putString(LOG_UPLOAD_URL, upUrl)
                .putString(LOG_KEY_NOTIFY_URL, notifyUrl)
                .commit();

        return ins;
    }

    /**
     * Takes effect only after getPreferences has cached the store; otherwise the description is
     * dropped without notice.
     */
    public void setDefDesc(String desc) {
        if (mPreferences != null) {
            mPreferences.edit().putString(LOG_DESC, desc).commit();
        }
    }

    public String getDomain() {
        if (mPreferences != null) {
            return mPreferences.getString(LOG_DOMAIN, DEF_DOMAIN);
        }
        return DEF_DOMAIN;
    }

    /**
     * Stored ids are longs turned into decimal strings, e.g. 89281L becomes "89281"; missing ids
     * give "0" and a missing confid gives "". Returns null when no preferences can be loaded.
     */
    public Map<String, String> getPropertyList(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (null == preferences) {
            return null;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("siteid", preferences.getLong(LOG_SITEID, 0L) + "");
        map.put("userid", preferences.getLong(LOG_USERID, 0L) + "");
        map.put("confid", preferences.getString(LOG_CONFID, ""));

        return map;
    }

    /**
     * Result keys are the public LOG_UPLOAD_URL and LOG_KEY_NOTIFY_URL constants; missing entries
     * map to "".
     */
    public Map<String, String> getUrls(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (null == preferences) {
            return null;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put(LOG_UPLOAD_URL, preferences.getString(LOG_UPLOAD_URL, ""));
        map.put(LOG_KEY_NOTIFY_URL, preferences.getString(LOG_KEY_NOTIFY_URL, ""));

        return map;
    }


    /**
     * Built from the arguments only; the in-memory and stored name and description are not
     * consulted.
     */
    public Map<String, String> getTextList(String userName, String desc) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", userName);
        map.put("desc", desc);
        return map;
    }

    public Map<String, String> getTextList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", userName);
        map.put("desc", desc);
        return map;
    }

    /**
     * liveId is published under "confid", the same key getPropertyList(Context) uses for the
     * stored conference id.
     */
    public Map<String, String> getPropertyList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteid", siteId);
        map.put("userid", userId);
        map.put("confid", liveId);
        return map;
    }

    public LogConfiger setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }

    public LogConfiger setLiveId(String liveId) {
        this.liveId = liveId;
        return this;
    }

    public LogConfiger setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public LogConfiger setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public LogConfiger setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public LogConfiger setOnlyUploadCurLog(boolean isOnlyUploadCurLog) {// 是否只上传（压缩、不压缩）当前直播的日志
        this.isOnlyUploadCurLog = isOnlyUploadCurLog;
        return this;
    }

    public LogConfiger setZipCurLog(boolean isZipCurLog) {// 当前日志是压缩还是不压缩
        this.isZipCurLog = isZipCurLog;
        return this;
    }

    public LogConfiger setZipFile(boolean isZipFile) {// 是压缩日志文件，还是不压缩文件，这里的文件指的是日志文件，而不是压缩文件
        this.isZipFile = isZipFile;
        return this;
    }


    public String getSiteId() {
        return siteId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isZipCurLog() {
        return isZipCurLog;
    }

    public boolean isZipFile() {
        return isZipFile;
    }

    public boolean isOnlyUploadCurLog() {
        return isOnlyUploadCurLog;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String url) {
        uploadUrl = url;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String url) {
        notifyUrl = url;
    }

    public String getUpLoadDir() {
        return upLoadDir;
    }

    public void setUpLoadDir(String dir) {
        upLoadDir = dir;
    }

    public String getLogInfoFileName() {
        return logInfoFileName;
    }

    public void setLogInfoFileName(String fileName) {
        logInfoFileName = fileName;
    }

    public String getLogAppFileName() {
        return logAppFileName;
    }

    public void setLogAppFileName(String fileName) {
        logAppFileName = fileName;
    }

    public String getLogCrashFileName() {
        return logCrashFileName;
    }

    public void setLogCrashFileName(String fileName) {
        logCrashFileName = fileName;
    }
}
