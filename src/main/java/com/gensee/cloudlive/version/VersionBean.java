package com.gensee.cloudlive.version;

/**
 * The update server's answer about the newest app version (read with Gson).
 */
public class VersionBean {
    /**
     * Field names are the JSON keys Gson reads, so renaming one stops it from being filled.
     */
    private boolean needUpdate;
    private boolean forceUpgrade;
    private FileInfo fileinfo;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    /**
     * Null when the answer has no fileinfo.
     */
    public FileInfo getFileinfo() {
        return fileinfo;
    }

    /**
     * Where the new package is downloaded from.
     */
    public static class FileInfo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
