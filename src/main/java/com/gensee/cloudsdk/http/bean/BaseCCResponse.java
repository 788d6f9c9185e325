/*
 * Generic envelope for a server reply: a status code with its message, the response time, host and
 * log key, plus a typed payload in data. CC_SUCCESS_CODE is the status value named as success, for
 * callers to compare with getStatus().
 */
package com.gensee.cloudsdk.http.bean;

import com.gensee.cloudsdk.util.GSConstants;

public class BaseCCResponse<T>  {
    public static final int CC_SUCCESS_CODE = 0;
    private int status ;
    private String message ;
    private long responseTime ;
    private String host ;
    private String logKey ;
    private T data ;

    /**
     * Starts in an error state, so a reply whose fields are never set reports NET_REQ_ERROR with a
     * message saying the interface returned empty data.
     */
    public BaseCCResponse(){
        status = GSConstants.NET_REQ_ERROR ;
        message = "接口返回空数据"  ;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus(){
        return status ;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public String getMessage() {
        return message;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setLogKey(String logKey) {
        this.logKey = logKey;
    }

    public String getLogKey() {
        return logKey;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
