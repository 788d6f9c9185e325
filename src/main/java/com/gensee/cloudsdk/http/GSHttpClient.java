/*
 * Implements the HTTP transport on one shared OkHttpClient: GET, POST (JSON, raw bytes, form and
 * multipart), PUT, DELETE and file download, all sent asynchronously with enqueue. Credentials
 * given to the setters are kept in fields and read when each request is built. getHeaders' integer
 * type decides which credentials become headers, so a setter affects only requests built after the
 * call. okhttpCallback turns OkHttp results into IHttpCallback calls, giving the body string on
 * 2xx and the status message or a fixed network-error text otherwise. Callbacks run on OkHttp's
 * background threads, not the Android main thread.
 */
package com.gensee.cloudsdk.http;

import android.os.Build;
import android.text.TextUtils;

import com.gensee.cloudsdk.util.GSLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.ByteString;

public class GSHttpClient implements IHttpClient {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Handed to onFail for transport failures in place of the exception text, which goes to the
     * log or into HttpReqInfo instead.
     */
    private static final String NET_EXCEPTION = "网络异常";
    /**
     * token is sent for header types 0, 2 and 4; sid for types 1 and 4; sessionToken only for type
     * 5.
     */
    private String token;
    private String sessionToken;
    private String sid;
    /**
     * One client serves every request, so all of them share its connection pool and dispatcher.
     * Its timeouts are 15 s for connect and 20 s for read and write.
     */
    private final OkHttpClient mOKHttpClient;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built once when the class loads, from the device's Android release and model. getHeaders
     * adds it to every request that goes through it; the multipart post does not.
     */
    public static final String GENSEE_USER_AGENT =
            String.format("Mozilla/5.0 (Linux; Android %s; %s) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Mobile Safari/537.36", Build.VERSION.RELEASE, Build.MODEL);

    public GSHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        mOKHttpClient = builder.build();
    }

    @Override
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public String getSid() {
        return sid;
    }

    @Override
    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getToken() {
        return token;
    }

    public OkHttpClient getOKHttpClient() {
        return mOKHttpClient;
    }

    /**
     * Saves the response body into dir. The name comes from Content-Disposition; otherwise it is
     * sheet.xlsx for the spreadsheet content type, or UnknownFile. Failure is reported for a
     * non-2xx status, a name that resolves outside dir, a broken stream, or an empty result file.
     */
    @Override
    public void download(String url, int type, String dir, IHttpCallback<File> callback) {
        Callback okHttpCb = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                GSLog.e(TAG, "download request onFailure,url=" + call.request().url() + ",exception=" + e.toString());
                callback.onFail(NET_EXCEPTION, new HttpReqInfo().setRequestUrl(call.request().url().toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onFail(response.message(), new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                    return;
                }
                Headers headers = response.headers();
                String fileName = "UnknownFile";
                String content = headers.get("Content-Disposition");
                if (content != null) {
                    // Only the exact text "attachment;filename=" is recognised, with no space
                    // after the semicolon. The remainder is URL-decoded, so
                    // "attachment;filename=a%20b.pdf" becomes "a b.pdf"; quotes around the name
                    // stay part of it.
                    String[] temp = content.split("attachment;filename=");
                    if (temp.length > 1) {
                        fileName = URLDecoder.decode(temp[1], "UTF8");
                    }
                } else {
                    String contentType = headers.get("Content-Type");
                    if (contentType != null && contentType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                        fileName = "sheet.xlsx";
                    }
                }
                File file = new File(dir, fileName);
                // Comparing canonical paths rejects decoded names such as "../x" that would land
                // outside dir.
                if (!isInsideDir(new File(dir, ""), file)) {
                    callback.onFail("Invalid download file name", new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                    return;
                }
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }

                // Opened before the try so the finally block can close it; a file of the same name
                // is truncated and overwritten.
                FileOutputStream outputStream = new FileOutputStream(file);
                InputStream inputStream = null;
                try {
                    // A null body leaves an empty file, which the length check below turns into a
                    // failure.
                    if (response.body() != null) {
                        inputStream = response.body().byteStream();
                        byte[] buff = new byte[1024];
                        int readLen;
                        while ((readLen = inputStream.read(buff, 0, 1024)) != -1) {
                            outputStream.write(buff, 0, readLen);
                        }
                        outputStream.flush();
                    }
                } catch (IOException e) {
                    GSLog.e(TAG, "download read failed,url=" + call.request().url() + ",exception=" + e.toString());
                    callback.onFail(NET_EXCEPTION, new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                    // The finally block still closes both streams and the response before this
                    // return completes.
                    return;
                } finally {
                    outputStream.close();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    response.close();
                }

                // Also reports failure when the server answers 2xx with no content.
                if (file.length() == 0) {
                    callback.onFail("Download file length == 0,please check url!", new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                } else {
                    callback.onSuccess(file, new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                }
            }
        };

        get(url, getHeaders(type, null), null, okHttpCb);
    }

    /**
     * The separator is appended so that a sibling such as "/data/dl2" does not count as being
     * inside "/data/dl". The base directory itself also fails, because its canonical path lacks
     * the trailing separator.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String base = baseDir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public void get(String url, int type, Map<String, Object> param, IHttpCallback<String> callback) {
        get(url, getHeaders(type, null), param, callback);
    }

    /**
     * Calls that pass header maps without a type use type 3, which matches no credential branch in
     * getHeaders. Only the user agent and the given headers are sent.
     */
    @Override
    public void get(String url, Map<String, String> headerParam, Map<String, Object> param, IHttpCallback<String> callback) {
        get(url, getHeaders(3, headerParam), param, callback);
    }

    /**
     * Delivers the whole body as bytes, or null when OkHttp supplies no body; a non-2xx status
     * reports the status message.
     */
    @Override
    public void get(String url, Map<String, String> headerParam, IHttpCallback<byte[]> callback) {
        Headers headers = getHeaders(3, headerParam);
        get(url, headers, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                GSLog.e(TAG, "GET BYTE request onFailure,url=" + call.request().url() + ",exception=" + e.toString());
                callback.onFail(NET_EXCEPTION, new HttpReqInfo().setRequestUrl(call.request().url().toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    byte[] body = response.body() != null ? response.body().bytes() : null;
                    GSLog.i(TAG, "GET BYTE onResponse,url=" + call.request().url());
                    callback.onSuccess(body, new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                } else {
                    callback.onFail(response.message(), new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                }
            }
        });
    }

    private void get(String url, Headers headers, Map<String, Object> param, IHttpCallback<String> callback) {
        get(url, headers, param, okhttpCallback(callback));
    }

    /**
     * Values are appended with toString and no URL encoding, and "?" is always added, so url must
     * not already hold a query string. Example: {a=1, b=x} gives url?a=1&b=x, in the map's
     * iteration order.
     */
    private void get(String url, Headers headers, Map<String, Object> param, Callback callback) {
        String temp_url = url;
        if (param != null && param.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (Map.Entry<String, Object> entry : param.entrySet()) {
                sb.append("&");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
            }

            String paramStr;
            // Every entry is prefixed with "&", so the leading one is removed.
            if (sb.indexOf("&") == 0) {
                sb.delete(0, 1);
            }

            paramStr = sb.toString();
            temp_url = url + "?" + paramStr;

        }

        GSLog.i(TAG, "GET " + temp_url);
        Request request = (new Request.Builder()).url(temp_url).headers(headers).build();
        mOKHttpClient.newCall(request).enqueue(callback);
    }

    @Override
    public void post(String url, int type, String param, IHttpCallback<String> callback) {
        post(url, type, param, null, callback);
    }

    /**
     * json is used only as the media type string; params holds the raw body bytes.
     */
    @Override
    public void post(String url, int type, String json, ByteString params, Map<String, String> headerParams, IHttpCallback<String> callback) {
        RequestBody body = RequestBody.create(MediaType.parse(json), params);
        // URLs that contain "heartbeat" are not logged.
        if (url != null && !url.contains("heartbeat")) {
            GSLog.i(TAG, "POST " + url + ",param=" + params + ",headers= " + headerParams);
        }
        Request request = (new Request.Builder()).post(body).headers(getHeaders(type, headerParams)).url(url).build();
        mOKHttpClient.newCall(request).enqueue(okhttpCallback(callback));
    }

    @Override
    public void post(String url, int type, String param, Map<String, String> headerParams, IHttpCallback<String> callback) {
        RequestBody body = RequestBody.create(JSON_TYPE, param);
        if (url != null && !url.contains("heartbeat")) {
            GSLog.i(TAG, "POST " + url + ",param=" + param + ",headers= " + headerParams);
        }
        Request request = (new Request.Builder()).post(body).headers(getHeaders(type, headerParams)).url(url).build();
        mOKHttpClient.newCall(request).enqueue(okhttpCallback(callback));

    }

    /**
     * Values are converted with toString, so a null value throws inside the loop before any
     * request is sent. OkHttp URL-encodes the form fields.
     */
    @Override
    public void post(String url, int type, Map<String, Object> formParam, IHttpCallback<String> callback) {
        GSLog.i(TAG, "POST " + url + ",formParam=" + formParam);
        FormBody.Builder builder = new FormBody.Builder();

        if (formParam != null && !formParam.isEmpty()) {

            Iterator<Map.Entry<String, Object>> it = formParam.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry entry = it.next();
                builder.add((String) entry.getKey(), entry.getValue().toString());
            }
        }
        Request request = (new Request.Builder()).post(builder.build()).headers(getHeaders(type, null)).url(url).build();
        mOKHttpClient.newCall(request).enqueue(okhttpCallback(callback));
    }

    /**
     * Sends a DELETE that carries a JSON body, with headers built the same way as the JSON POST.
     */
    @Override
    public void delete(String url, int type, String param, Map<String, String> headerParams, IHttpCallback<String> callback) {
        RequestBody body = RequestBody.create(JSON_TYPE, param);
        if (url != null && !url.contains("heartbeat")) {
            GSLog.i(TAG, "POST " + url + ",param=" + param + ",headers= " + headerParams);
        }
        Request request = (new Request.Builder()).delete(body).headers(getHeaders(type, headerParams)).url(url).build();
        mOKHttpClient.newCall(request).enqueue(okhttpCallback(callback));

    }

    @Override
    public void put(String url, int type, String param, Map<String, String> headerParams, IHttpCallback<String> callback) {
        RequestBody body = RequestBody.create(JSON_TYPE, param);
        if (url != null && !url.contains("heartbeat")) {
            GSLog.i(TAG, "put " + url + ",param=" + param + ",headers= " + headerParams);
        }
        Request request = (new Request.Builder()).put(body).headers(getHeaders(type, headerParams)).url(url).build();
        mOKHttpClient.newCall(request).enqueue(okhttpCallback(callback));
    }

    /**
     * Always adds the user agent, then credentials chosen by type, then the caller's headers.
     * Types 0 and 2 send token (2 also adds fromType yb). Type 1 sends sid as token with
     * token_type sid. Type 4 sends token, plus sid when both are set. Type 5 sends sessionToken,
     * and any other type adds no credentials. Empty credentials are skipped, not sent blank.
     * Caller headers are added rather than set, so repeating a credential name sends that header
     * twice.
     */
    private Headers getHeaders(int type, Map<String, String> headerParams) {
        Headers.Builder builder = new Headers.Builder();
        builder.add("User-Agent", GENSEE_USER_AGENT);
        if (type == 0) { // yunbo
            // Logs only whether the token is empty, never its value.
            GSLog.d(TAG, "getHeaders token empty = " + TextUtils.isEmpty(token));
            if (!TextUtils.isEmpty(token)) {
                builder.add("token", token);
            }
        } else if (type == 1) { // cvac
            if (!TextUtils.isEmpty(sid)) {
                builder.add("token_type", "sid");
                builder.add("token", sid);
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(token)) {
                builder.add("token", token);
                builder.add("fromType", "yb");
            }
        } else if (type == 4) {
            if (!TextUtils.isEmpty(token)) {
                builder.add("token", token);
                if (!TextUtils.isEmpty(sid)) {
                    builder.add("sid", sid);
                }
            }
        } else if (type == 5) {
            if (!TextUtils.isEmpty(sessionToken)) {
                builder.add("sessionToken", sessionToken);
            }
        }

        if (headerParams != null && !headerParams.isEmpty()) {
            Iterator<Map.Entry<String, String>> it = headerParams.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                builder.add(entry.getKey(), entry.getValue());
            }

            return builder.build();
        } else {
            return builder.build();
        }
    }

    /**
     * Sends buff[0, buffLen) as a part named "file" with the given file name, plus the param text
     * as "break_upload_param". getHeaders is not called, so no user agent or credential header is
     * added; for FileUploadHelper the token travels inside param.
     */
    @Override
    public void post(String url, String param, String name, byte[] buff, int buffLen, IHttpCallback<String> callback) {
        // Only the first buffLen bytes are sent, so a reused, partly filled buffer still gives a
        // correctly sized part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), buff, 0, buffLen);

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", name, requestBody)
                .addFormDataPart("break_upload_param", param)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(multipartBody)
                .build();

        GSLog.i(TAG, "post upload " + url + ",param=" + param + ",name= " + name);
        mOKHttpClient.newCall(request).enqueue(okhttpCallback(callback));

    }

    /**
     * A null callback makes the adapter do nothing. Transport failures pass the exception text in
     * HttpReqInfo. A 2xx response delivers the whole body as a string, empty when there is no
     * body.
     */
    Callback okhttpCallback(IHttpCallback<String> callback) {
        Callback okhttpCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                GSLog.w(TAG, "okhttpCallback " + call.request().url() + " onFailure" + e.toString());
                if (callback != null) {
                    String err = "";
                    if (e != null) {
                        err = e.toString();
                    }
                    callback.onFail(NET_EXCEPTION, new HttpReqInfo().setRequestUrl(call.request().url().toString()).setExceptionMsg(err));
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        // string() reads the whole body and closes it before onSuccess runs.
                        String result = responseBody == null ? "" : responseBody.string();
                        GSLog.d(TAG, "onResponse " + call.request().url() + " ret = " + result);
                        // An exception thrown by the caller's onSuccess is turned into onFail on
                        // the same callback, so one request can produce both onSuccess and onFail.
                        try {
                            callback.onSuccess(result, new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFail("onResponse success, [" + e.getMessage() + "]", new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                        }

                    } else {
                        // Only the status message reaches the callback; the status code appears
                        // only in the log.
                        String fail = response.message();
                        int code = response.code();
                        GSLog.d(TAG, "onResponse " + call.request().url() + " fail = " + fail + "code = " + code);
                        callback.onFail(fail, new HttpReqInfo().setRequestUrl(call.request().url().toString()));
                    }
                }

            }
        };
        return okhttpCallback;
    }
}
