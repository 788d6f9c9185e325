/*
 * Collects named text values and files, then sends them as one multipart/form-data POST over
 * HttpURLConnection, reporting progress, the response body or failure to an optional listener.
 * addParam, addFile and addImageFile fill a shared item list that upload and asynUpload pass to
 * uploadFile; the list is never cleared, so a second upload resends the same items. uploadFile
 * writes all part headers first, then streams the bytes of the first file item, then the closing
 * boundary. The boundary is a random UUID fixed per instance and reused in the Content-Type header
 * and every part.
 */
package com.gensee.log.upload;

import android.util.Log;

import com.gensee.log.GenseeLog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

public class FileUploader {
    private static final String TAG = "FileUploader";
    public static final String NAME_FILE = "file";
    public static final String NAME_IMAGEKEY = "imageKey";
    /**
     * A UUID string has 36 characters, so the closing marker "--" + boundary + "--\r\n" is 42
     * bytes.
     */
    String boundary = UUID.randomUUID().toString(); // 边界标识 随机生成
    String prefix = "--", line_end = "\r\n";
    String content_type = "multipart/form-data";

    /**
     * One minute, used for both the connect and the read timeout.
     */
    private static final int TIME_OUT = 1 * 60 * 1000; // 超时时间
    private static final String CHARSET = "utf-8"; // 设置编码

    private Executor threadPool = null;
    private List<UploadItem> items;

    public FileUploader() {
    }

    public FileUploader(Executor threadPool) {
        this.threadPool = threadPool;
    }

    /**
     * Yields "--boundary\r\nContent-Disposition: form-data; name=\"n\"\r\n\r\nvalue\r\n", a
     * complete text part including its trailing line break.
     */
    private String getStringValue(String name, String value) {
        return new StringBuffer()
                .append(prefix)
                .append(boundary)
                .append(line_end)
                .append("Content-Disposition: form-data; name=\"" + name + "\""
                        + line_end).append(line_end).append(value)
                .append(line_end).toString();
    }

    /**
     * Ends with the blank line that closes the headers and adds no trailing line break, because
     * the file bytes follow directly and uploadFile writes the CRLF after them; the Content-Type
     * line is left out when contentType is null.
     */
    private String getFileValue(String name, String filename,
                                String contentType) {
        StringBuffer sb1 = new StringBuffer();
        sb1.append(prefix);
        sb1.append(boundary);
        sb1.append(line_end);
        sb1.append("Content-Disposition: form-data; name=\"" + name + "\"; "
                + "filename=\"" + filename + "\"" + line_end);
        if (contentType != null) {
            sb1.append(contentType + line_end);
        }
        sb1.append(line_end);

        return sb1.toString();
    }

    private List<UploadItem> getItems() {
        if (items == null) {
            items = new ArrayList<UploadItem>(1);
        }
        return items;
    }

    /*
     * 添加上传的文件
     */
    public FileUploader addFile(String name, File file) {
        return addImageFile(name, file, "application/octet-stream; charset=uft-8");
    }


    /*
     * 添加图片文件
     */
    public FileUploader addImageFile(String name, File file) {
        // The extension is used only when the name has exactly one dot: "photo.jpg" gives
        // "image/jpg", while "photo" or "a.b.jpg" fall back to "image/png".
        String[] strings = file.getName().split("\\.");
        String type = "image/" + ((strings != null && strings.length == 2) ? strings[1] : "png");
        return addImageFile(name, file, type);
    }

    /*
     * 添加图片文件
     */
    public FileUploader addImageFile(String name, File file, String type) {
        // Only the absolute path is stored; the file is checked for existence and opened when
        // uploadFile runs.
        UploadItem item = new UploadItem();
        item.setName(name);
        item.setValue(file.getAbsolutePath());
        item.setType("FILE_TYPE");
        // The whole header line is stored, so getFileValue writes it unchanged.
        item.setContentType("Content-Type: " + type);
        getItems().add(item);
        return this;
    }

    /*
     * 添加参数
     */
    public FileUploader addParam(String name, String value) {
        // Seconds are current milliseconds divided by 1000, e.g. value "abc" at 5000 ms becomes
        // "abc_5".
        if (NAME_IMAGEKEY.equals(name)) {// 参数值后追加时间戳（秒）
            long value2 = System.currentTimeMillis() / 1000;
            value = value + "_" + value2;
        }
        UploadItem item = new UploadItem();
        item.setName(name);
        item.setValue(value);
        item.setType("VALUE_TYPE");
        // Inserting at index 0 keeps value parts ahead of file parts, so with one file its header
        // is the last text written, right before its bytes; params added later appear earlier in
        // the body.
        getItems().add(0, item);
        return this;
    }


    public String upload(String url) {
        return uploadFile(getItems(), url);
    }

    /**
     * Does nothing when built without an Executor; the returned body is dropped, so callers get it
     * only through the listener, whose callbacks then run on the executor's thread.
     */
    public void asynUpload(final String uploadUrl) {
        if (threadPool != null) {
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    upload(uploadUrl);
                }
            });
        }
    }

    public String uploadFile(List<UploadItem> models, String url) {
        String result = "";
        // Empty input here, and a missing file below, return "" without calling onFail.
        if (models == null || models.size() <= 0) {
            return result;
        }
        try {
            URL uri = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setRequestMethod("POST"); // 请求方式
            conn.setRequestProperty("Charset", CHARSET); // 设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", content_type
                    + ";boundary=" + boundary);

            // 获取上传文件
            File file = null;
            // Only the first FILE_TYPE item's file is streamed as content.
            for (UploadItem item : models) {
                if (item.getType().equals("FILE_TYPE")) {
                    file = new File(item.getValue());
                    break;
                }
            }

            if (file == null || !file.exists()) {
                GenseeLog.e(TAG, "uploadfile file is not exist! file:" + file + ",upload url:" + url);
                return result;
            }

            Log.i(TAG, "uploadfile start......");
            // 首先组拼文本类型的参数
            StringBuffer sb = new StringBuffer();
            for (UploadItem item : models) {
                String title = "";
                if (item.getType().equals("VALUE_TYPE")) {
                    title = getStringValue(item.getName(), item.getValue());
                } else if (item.getType().equals("FILE_TYPE")) {
                    String filename = file.getName();
                    title = getFileValue(item.getName(), filename,
                            item.getContentType());
                }
                sb.append(title);
            }

            byte[] endData = ((prefix + boundary + prefix + line_end)
                    .getBytes());

            byte[] data = sb.toString().getBytes();
            byte[] end = line_end.getBytes();

            // Example: 300 header bytes, a 2048-byte file, the 2-byte CRLF and the 42-byte closing
            // marker give 2392; each term is the byte count of what is written below, so the
            // header matches the body unless the file changes size while being read.
            long totalLength = data.length + file.length() + end.length + endData.length;
            conn.setRequestProperty("Content-Length", "" + totalLength);
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.write(data);

            // Progress is reported after the headers, after each chunk of up to 1024 bytes and
            // after the CRLF; the closing marker is counted but surfaces only in the total/total
            // call on HTTP 200.
            long curUploadBytes = data.length;
            updateProgress(curUploadBytes, totalLength);

            FileInputStream is = new FileInputStream(file);
            int len = 0;
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                dos.write(buff, 0, len);
                curUploadBytes = curUploadBytes + len;

                updateProgress(curUploadBytes, totalLength);
            }

            is.close();

            dos.write(end);
            curUploadBytes = curUploadBytes + end.length;
            updateProgress(curUploadBytes, totalLength);

            dos.write(endData);

            curUploadBytes = curUploadBytes + endData.length;
            // A mismatch means the file size changed during reading; it is only logged and the
            // request still proceeds.
            if (totalLength != curUploadBytes) {
                GenseeLog.w("it maybe upload error by that contentLenght = " + totalLength + " curUploadBytes = " + curUploadBytes);
            }

            dos.flush();

            // Blocks until the server replies, so the read timeout applies here.
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                updateProgress(totalLength, totalLength);
                InputStream stream = null;
                InputStreamReader reader = null;
                BufferedReader breader = null;
                try {
                    stream = conn.getInputStream();
                    reader = new InputStreamReader(stream);
                    breader = new BufferedReader(reader);
                    sb = new StringBuffer();
                    String line = "";
                    // Lines are joined without separators, so line breaks in the response body do
                    // not appear in the result.
                    while ((line = breader.readLine()) != null) {
                        sb.append(line);
                    }
                    result = sb.toString();
                    if (listener != null) {
                        listener.onUpload(result);
                    }
                } catch (Exception e) {
                    // A failure while reading a 200 response still ends in onFail.
                    e.printStackTrace();
                    uploadFail();
                } finally {
                    if (breader != null) {
                        breader.close();
                    }

                    if (reader != null) {
                        reader.close();
                    }

                    if (stream != null) {
                        stream.close();
                    }
                }

                GenseeLog.i(TAG, "uploadfile result = " + result);
            } else {
                GenseeLog.i(TAG, "uploadfile getResponseCode = " + code);
                uploadFail();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            GenseeLog.w(TAG, e);
            uploadFail();
        } catch (IOException e) {
            e.printStackTrace();
            GenseeLog.w(TAG, e);
            uploadFail();
        } catch (Exception e) {
            e.printStackTrace();
            GenseeLog.w(TAG, e);
            uploadFail();
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * Skipped when no listener is set; callbacks run on whichever thread calls uploadFile.
     */
    private void updateProgress(long curUploadBytes, long totalLength) {
        if (listener == null) {
            return;
        }

        listener.onProgress(curUploadBytes, totalLength);
    }

    private void uploadFail() {
        if (listener != null) {
            listener.onFail();
        }
    }

    /**
     * One listener serves every upload of this instance; it must be set before upload starts to
     * receive that upload's callbacks.
     */
    private OnUploadListener listener;

    public FileUploader setUploadListener(OnUploadListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnUploadListener {
        public void onUpload(String json);

        public void onProgress(long curLen, long totalLen);

        public void onFail();
    }
}
