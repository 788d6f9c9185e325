/*
 * Bean of one resource file: the ids of its converted and source files, its name and suffix, and
 * its numeric status, all stored as set without checks.
 */
package com.gensee.cloudsdk.http.bean.resource;

/**
 * 资源文件; status: 0 none, 1 uploaded, 2 upload failed, 3 uploading, 4 converting, 5 converted,
 * 6 convert failed.
 */
public class Resource {
    private String transFileId;
    private String srcFileId;
    private String filename;
    private String fileSuffix;
    /**
     * Defaults to 0, the "none" value, until a body or setter fills it; values outside 0–6 are
     * kept as given.
     */
    private int status;

    public String getTransFileId() {
        return transFileId;
    }

    public void setTransFileId(String transFileId) {
        this.transFileId = transFileId;
    }

    public String getSrcFileId() {
        return srcFileId;
    }

    public void setSrcFileId(String srcFileId) {
        this.srcFileId = srcFileId;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
