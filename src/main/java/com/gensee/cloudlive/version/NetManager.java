/*
 * Performs HTTP calls through one shared OkHttp client held by a lazily created singleton.
 * reqVersionInfo turns a dotted version string into four integers, posts them as JSON and parses
 * the reply into a VersionBean. getInputStream issues a plain GET and hands the raw result to the
 * caller's callback. Both calls are asynchronous, and their listeners and callbacks run on
 * OkHttp's background threads rather than on the caller's thread.
 */
package com.gensee.cloudlive.version;

import com.gensee.cloudsdk.util.GSLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求类
 */
public class NetManager {

    private static NetManager netManager;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private String versionUrl = "http://download.example/download/miniclass/config/android/android.ver";
    private String TAG = NetManager.class.getSimpleName();
    public final int HTTP_REQ_TIMEOUT = 10000;
    /**
     * Built once in the constructor with a 15 s connect timeout and 20 s read and write timeouts;
     * every request made here goes through it.
     */
    private final OkHttpClient mOKHttpClient;

    NetManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        mOKHttpClient = builder.build();
    }

    /**
     * 单例实现
     */
    public static NetManager getIns() {
        if (netManager == null) {
            synchronized (NetManager.class) {
                if (netManager == null) {
                    netManager = new NetManager();
                }
            }
        }
        return netManager;
    }


    /**
     * 获取版本信息监听
     */
    public interface OnVersionInfoListener {
        void onVersionInfoSuccess(VersionBean versionInfo);

        void onVersionInfoFailure();
    }

    /**
     * @param version 当前客户端版本号
     *                请求版本信息，结果通过监听返回VersionBean
     * @param onVersionInfoListener 版本信息监听
     */
    public void reqVersionInfo(String version, final OnVersionInfoListener onVersionInfoListener) {
        // Splitting "2.3.1" gives main 2, minor 3, revision 1 and build 0, since missing parts
        // keep their default; parts past the fourth are ignored.
        String array[] = version.split("\\.");
        int main = 0;
        int minor = 0;
        int revision = 0;
        int build = 0;
        try {
            if (array.length > 0) {
                main = Integer.parseInt(array[0]);
            }
            if (1 < array.length) {
                minor = Integer.parseInt(array[1]);
            }
            if (2 < array.length) {
                revision = Integer.parseInt(array[2]);
            }
            if (3 < array.length) {
                build = Integer.parseInt(array[3]);
            }
        } catch (NumberFormatException e) {
            GSLog.e(TAG, "reqVersionInfo invalid version = [" + version + "]");
            if (onVersionInfoListener != null) {
                onVersionInfoListener.onVersionInfoFailure();
            }
            return;
        }
        GSLog.d(TAG, "reqVersionInfo() called with: version = [" + version + "]");

        Map<String, Object> map1 = new HashMap<>();
        map1.put("main", main);
        map1.put("minor", minor);
        map1.put("revision", revision);
        map1.put("build", build);


        // The posted body nests the four numbers under version and adds a dev field, for example
        // version {main 2, minor 3, revision 1, build 0}.
        Map<String, Object> map = new HashMap<>();
        map.put("version", map1);
        map.put("dev", "com.calvovex.cloudlive.android");
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(JSON_TYPE, json);
        Request request = new Request.Builder().post(body).url("https://update.example:6010/?cmd=update").build();
        //new call
        Call call = mOKHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // Network errors and timeouts arrive here and become onVersionInfoFailure.
            @Override
            public void onFailure(Call call, IOException e) {
                GSLog.e(TAG, "POST request onFailure," + "url=" + call.request().url() + ",exception=" + e.toString());
                if (onVersionInfoListener != null) {
                    onVersionInfoListener.onVersionInfoFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = null;
                // The body is read once into result before the status check, so it is available
                // both for logging and for parsing.
                if (response.body() != null) {
                    result = response.body().string();
                }
                String url = "https://update.example:6010/?cmd=update";
                // The URL checked here never contains heartbeat, so every response is logged
                // together with its body.
                if (url != null && !url.contains("heartbeat")) {
                    GSLog.i(TAG, "POST request onResponse," + "url=" + call.request().url() + " ,result=" + result);
                }

                // Only a successful status is parsed; parse errors and other statuses both end in
                // onVersionInfoFailure.
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        VersionBean versionInfo = gson.fromJson(result, VersionBean.class);
                        if (onVersionInfoListener != null) {
                            onVersionInfoListener.onVersionInfoSuccess(versionInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        GSLog.d(TAG, "reqVersionInfo gson failure = " + e.getMessage());
                        if (onVersionInfoListener != null) {
                            onVersionInfoListener.onVersionInfoFailure();
                        }
                    }
                } else {
                    if (onVersionInfoListener != null) {
                        onVersionInfoListener.onVersionInfoFailure();
                    }
                }
            }
        });
    }


    /**
     * 发起GET请求，结果通过callback返回
     *
     * @param url 请求地址
     */
    public void getInputStream(String url, Callback callback) {
        // Despite the name this returns nothing; it enqueues a GET, and the callback receives the
        // Response, whose body the caller must read and close.
        Request request = new Request.Builder().url(url).build();
        Call call = mOKHttpClient.newCall(request);
        call.enqueue(callback);
    }

}
