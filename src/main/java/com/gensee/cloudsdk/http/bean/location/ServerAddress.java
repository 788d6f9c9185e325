package com.gensee.cloudsdk.http.bean.location;

/**
 * One server of the location answer: type 12 yunbo, 24 CVAC, 13 app server, 18 CVAPI, 25 intercut.
 */
public class ServerAddress {
    /**
     * The codes are listed in the class comment, and 0 means unset.
     */
    private int type;
    private String addr;

    public int getType() {
        return type;
    }

    public String getAddr() {
        return addr;
    }
}
