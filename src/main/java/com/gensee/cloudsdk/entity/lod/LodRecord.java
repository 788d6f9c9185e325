package com.gensee.cloudsdk.entity.lod;

/**
 * 插播文件: one record of the play list.
 */
public class LodRecord {
    /**
     * Only getters exist here, and each field is null until filled.
     */
    private String id;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
