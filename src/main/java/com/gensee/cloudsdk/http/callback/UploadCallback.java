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
     * @param path     上传文件路径
     * @param fileSize 文件大小
     * @param process  文件进度
     */
    void onProcess(String path, long fileSize, long process);
}
