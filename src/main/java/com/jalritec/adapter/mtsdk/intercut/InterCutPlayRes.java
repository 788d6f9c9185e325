/*
 * Response to a play request: error code, result text, sequence id and the stream address of the
 * file.
 */
package com.jalritec.adapter.mtsdk.intercut;

public class InterCutPlayRes {
    public int errcode; // 错误码： 0 成功 其他错误码
    public String results;
    public int seqid;
    public String url; //     播放的文件二进制地址，返回M87开头的地址
}
