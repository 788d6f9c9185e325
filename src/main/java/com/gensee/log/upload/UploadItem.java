package com.gensee.log.upload;

/**
 * One part of a multipart upload: a form value (VALUE_TYPE) or a file path (FILE_TYPE).
 */
public class UploadItem {
    private String name;
    /**
     * Holds the text itself or a file path, depending on type.
     */
    private String value;
    private String type;
    /**
     * Null until set.
     */
    private String contentType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
