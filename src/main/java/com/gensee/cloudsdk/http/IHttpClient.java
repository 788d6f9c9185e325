/*
 * Declares the HTTP calls the SDK makes: GET, POST, PUT, DELETE and file download, with results
 * delivered to an IHttpCallback as a String, a byte[] or a File. Most methods take an int header
 * type chosen from the constants below, and setters with matching getters hold the token and sid.
 */
package com.gensee.cloudsdk.http;

import java.io.File;
import java.util.Map;

import okio.ByteString;

public interface IHttpClient {

    /**
     * Header type codes passed as headtype or headType; each value from 0 to 5 is used once, and
     * IntercutHttpManager sends INTERCUT_HEAD on every call.
     */
    int HEADER_CUSTOM = 3;
    int APPSERVER_HEAD = 5;

    int CVAC_HEAD = 1;
    int CVAPI_HEAD = 2;
    int INTERCUT_HEAD = 4;
    int YUNBO_HEAD = 0;

    void get(String url, int headtype, Map<String, Object> param, IHttpCallback<String> httpCallback);

    void get(String url, Map<String, String> headers, Map<String, Object> param, IHttpCallback<String> httpCallback);

    void get(String url, Map<String, String> header, IHttpCallback<byte[]> callback);

    void download(String url, int headType, String path, IHttpCallback<File> httpCallback);

    void post(String url, int headtype, String forUploadSerialize, Map<String, String> headers, IHttpCallback<String> httpCallback);

    void post(String url, int headtype, Map<String, Object> params, IHttpCallback<String> httpCallback);

    void post(String url, int headtype, String forUploadSerialize, IHttpCallback<String> httpCallback);

    void post(String url, int headtype, String MEDIA_TYPE_STREAM, ByteString byteString, Map<String, String> headers, IHttpCallback<String> callback);

    void post(String url, String filename, String filePath, byte[] filesBytes, int headType, IHttpCallback<String> callback);

    void delete(String url, int headType, String resp, Map<String, String> headers, IHttpCallback<String> httpCallback);

    void put(String url, int headtype, String serialize,Map<String, String> headers, IHttpCallback<String> httpCallback);

    void setToken(String token);

    void setSessionToken(String sessionToken);

    void setSid(String sid);

    String getToken();

    String getSid();
}
