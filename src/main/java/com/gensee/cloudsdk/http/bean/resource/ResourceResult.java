/*
 * Describes one bound resource: a bind type, a publish status code, a publish time, a resource id,
 * and nested Record and Resource objects, each stored and returned as given.
 */
package com.gensee.cloudsdk.http.bean.resource;

public class ResourceResult {

    /**
     * True only when publish equals DOC_STATUS_PUBLISH, which is 1. The value 2, the unset default
     * 0 and any other code all give false.
     */
    public boolean isPublish() {
        return publish == DOC_STATUS_PUBLISH;
    }

    public static final int DOC_STATUS_PUBLISH = 1;
    public static final int DOC_STATUS_UN_PUBLISH = 2;

    private int bindType;
    private int publish;
    /**
     * Kept as a long with no unit stated in the code. It reads 0 until set.
     */
    private long publishTime;
    private String resource_id;
    private Record record;
    private Resource resource;

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public int getPublish() {
        return publish;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

}
