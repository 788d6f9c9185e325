/*
 * Playback entry returned by a query; note that the constructor takes url, name and fileId in that
 * order, not in field order.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class InterCutQueryInfo {
    public String fileId;
    public String name;//     播放的文件名
    public String url; //     播放的文件二进制地址，返回M87开头的地址

    public InterCutQueryInfo(String url, String name, String fileId) {
        this.url = url;
        this.name = name;
        this.fileId = fileId;
    }
}
