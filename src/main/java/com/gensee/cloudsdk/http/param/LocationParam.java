/*
 * Holds seven string request fields, all set once by the constructor.
 */
package com.gensee.cloudsdk.http.param;

public class LocationParam {
    public String cmd;
    public String devt;
    public String name;
    public String tag;
    public String ver;
    public String dev;
    public String os;

    /**
     * The argument order (tag, cmd, ver, dev, devt, os, name) differs from the field order. All
     * arguments are String, so swapping two of them still compiles without error.
     */
    public LocationParam(String tag, String cmd, String ver, String dev, String devt, String os, String name) {
        this.tag = tag;
        this.cmd = cmd;
        this.ver = ver;
        this.dev = dev;
        this.devt = devt;
        this.os = os;
        this.name = name;
    }
}
