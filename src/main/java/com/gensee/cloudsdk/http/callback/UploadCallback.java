package com.gensee.cloudsdk.http.callback;

// 自定义文件上传监听器
public interface UploadCallback extends BasicCallback<Boolean> {
    /**
     * 上传准备回调
     *
     * @param path 上传文件路径
     */
    void onPreUpload(String path);

    /**
     * 上传回调
     *
     * @param fileId        上传文件id
     * @param uploadedBytes 已上传字节数
     * @param totalBytes    文件大小
     */
    void onProcess(String fileId, long uploadedBytes, long totalBytes);
}
