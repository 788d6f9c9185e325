/*
 * Describes one log entry for upload and builds it through a nested Builder. Builder.create checks
 * the message, maps the level to a type string, and stamps the current time and fixed version and
 * network strings. It then pulls user fields, app name and version, and the trace id from the
 * LiveLogManager singleton. The static factories wrap the builder for each level, and
 * liveLogDesByHttpRequestInfo formats an HTTP failure into an error entry. An entry built before
 * initAppInfo has empty app info and trace id, and one built before a provider is set has null
 * user fields.
 */
package com.gensee.cloudsdk.livelog;

import com.gensee.cloudsdk.SDKConfig;
import com.gensee.cloudsdk.http.HttpReqInfo;

/**
 * 日志上传的类
 */

public class LiveLogDes {
    private String type;
    private int code;
    private long timestamp;
    private String logVer;
    private String message;
    private String netWork;
    private String appName;
    private String userName;
    private String webcastId;
    private String cid;
    private String uid;
    private String version;
    private String traceId;

    /**
     * Only Builder.create calls this; it then fills the fields one by one through the setters.
     */
    private LiveLogDes() {
    }

    public LiveLogDes(LiveLogDes.Builder builder) {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogVer() {
        return logVer;
    }

    public void setLogVer(String logVer) {
        this.logVer = logVer;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNetWork() {
        return netWork;
    }

    public void setNetWork(String netWork) {
        this.netWork = netWork;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWebcastId() {
        return webcastId;
    }

    public void setWebcastId(String webcastId) {
        this.webcastId = webcastId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public static class Builder {
        private int code;
        private LIVELOG_LEVEL level;
        private String message;


        public LiveLogDes.Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public LiveLogDes.Builder setLevel(LIVELOG_LEVEL level) {
            this.level = level;
            return this;
        }

        public LiveLogDes.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LiveLogDes create() {
            // A null or empty message yields null instead of an entry, so each level factory below
            // can return null and callers must check for it.
            if (this.message == null || this.message.isEmpty()) {
                return null;
            }
            LiveLogDes des = new LiveLogDes();
            des.setCode(this.code);
            // Any level other than ERROR or WARN, including a level never set (null), becomes
            // info.
            des.setType(this.level == LIVELOG_LEVEL.ERROR ? "error" : this.level == LIVELOG_LEVEL.WARN ? "warn" : "info");
            des.setMessage(this.message);
            // The timestamp is the moment create runs, in epoch milliseconds, not when the logged
            // event happened.
            des.setTimestamp(System.currentTimeMillis());
            des.setLogVer("1.0.83");
            des.setNetWork("downlink:1.55;effectiveType:4g,onchange:null,rtt:100");
            // With no provider registered this is null and the four user fields stay null; a
            // registered provider's getters turn null values into empty strings.
            LiveLogSDKInfo liveLogSDKInfo = LiveLogManager.getInstance().liveLogSDKInfo();
            if (liveLogSDKInfo != null) {
                des.setUserName(liveLogSDKInfo.getUserName());
                des.setWebcastId(liveLogSDKInfo.getWebcastId());
                des.setCid(liveLogSDKInfo.getCid());
                des.setUid(liveLogSDKInfo.getUid());
            }
            des.setAppName("cloud_webcast");
            // No separator is placed between name and version: app name Demo, version 2.1 and SDK
            // version 3.0 give Demo2.1,SDK3.0.
            des.setVersion(LiveLogManager.getInstance().getAppInfoName() + LiveLogManager.getInstance().getAppInfoVersion() + ",SDK" + SDKConfig.getVersion());
            des.setTraceId(LiveLogManager.getInstance().getTraceId());
            return des;
        }
    }

    public static LiveLogDes liveLogDesLevelInfo(int code, String message) {
        LiveLogDes des = new Builder().setCode(code).setMessage(message).setLevel(LIVELOG_LEVEL.INFO).create();
        return des;
    }

    public static LiveLogDes liveLogDesLevelWarn(int code, String message) {
        LiveLogDes des = new Builder().setCode(code).setMessage(message).setLevel(LIVELOG_LEVEL.WARN).create();
        return des;
    }

    public static LiveLogDes liveLogDesLevelError(int code, String message) {
        LiveLogDes des = new Builder().setCode(code).setMessage(message).setLevel(LIVELOG_LEVEL.ERROR).create();
        return des;
    }


    public static LiveLogDes liveLogDesByHttpRequestInfo(int code, String message, HttpReqInfo httpReqInfo) {
        // Example: message timeout, URL u and exception text e give [u] [timeout]e, while no
        // request info gives just [timeout]. A null exception text or message is appended as null
        // by string concatenation. Because of the brackets the message is never empty, so this
        // factory never returns null.
        String emessage = "[" + message + "]";
        if (httpReqInfo != null) {
            emessage += httpReqInfo.getExceptionMsg();
            if (httpReqInfo.getRequestUrl() != null) {
                emessage = "[" + httpReqInfo.getRequestUrl() + "] " + emessage;
            }
        }
        return liveLogDesLevelError(code, emessage);
    }

    @Override
    public String toString() {
        return "LiveLogDes{" +
                "traceId='" + traceId + '\'' +
                ", code=" + code +
                ", type='" + type + '\'' +
                ", timestamp=" + timestamp +
                ", logVer='" + logVer + '\'' +
                ", message='" + message + '\'' +
                ", netWork='" + netWork + '\'' +
                ", appName='" + appName + '\'' +
                ", userName='" + userName + '\'' +
                ", webcastId='" + webcastId + '\'' +
                ", cid='" + cid + '\'' +
                ", uid='" + uid + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
