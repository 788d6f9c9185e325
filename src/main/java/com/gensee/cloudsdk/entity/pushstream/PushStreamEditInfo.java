package com.gensee.cloudsdk.entity.pushstream;

/**
 * 推流设置的修改: the settings of an existing push stream, named by its id.
 */
public class PushStreamEditInfo extends PushStreamSettingInfo {
    /**
     * Names the stream being edited. The inherited fields carry its new settings.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
