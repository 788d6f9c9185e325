/*
 * Downloads one file over HttpURLConnection on a new background thread and writes it under a fixed
 * name in the directory held in APK_PATH. Progress, success and failure are reported through
 * OnDownloadListener, and installApkFile can then hand the file to the system package installer.
 * downLoadUrl keeps the listener in a shared field and opens the connection, and downInputStream
 * does the copy and reports through that field. Because the instance is shared, a second download
 * replaces the first one's listener. Every listener callback runs on the download thread, not on
 * the caller's thread.
 */
package com.gensee.cloudlive.version;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.gensee.cloudsdk.util.GSLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 下载Utils
 */
public class DownLoadUtils {
    private static String TAG = DownLoadUtils.class.getSimpleName();
    private OnDownloadListener downloadListener;
    private static DownLoadUtils mInstance;
    /**
     * Directory the downloaded file is saved into; downInputStream reads it on each call and
     * creates the directory if it does not exist.
     */
    public static String APK_PATH = "";

    /**
     * 单例
     */
    public static DownLoadUtils getInstance() {
        if (mInstance == null) {
            synchronized (DownLoadUtils.class) {
                if (mInstance == null) {
                    mInstance = new DownLoadUtils();
                }
            }
        }
        return mInstance;
    }

    private Context context;


    /**
     * 下载链接
     *
     * @param url 下载地址
     * @param onDownloadListener 下载监听
     */
    public void downLoadUrl(final Context context, final String url, final OnDownloadListener onDownloadListener) {
        // Saved before the thread starts because downInputStream reports through this field rather
        // than the parameter; setOnDownloadListener can replace it mid-download.
        this.downloadListener = onDownloadListener;
        this.context = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpUrlConnection = null;
                InputStream inputStream = null;
                try {
                    httpUrlConnection = (HttpURLConnection)
                            new URL(url)
                                    .openConnection();
                    httpUrlConnection.setConnectTimeout(10000);
                    // Asks for an uncompressed body, so the bytes read line up with the length
                    // used for progress.
                    httpUrlConnection.setRequestProperty("Accept-Encoding", "identity");
                    // getContentLength gives -1 when the length is unknown, and then the header
                    // fallback is tried; a total still at 0 or below makes downInputStream report
                    // failure.
                    long total = httpUrlConnection.getContentLength();
                    if (total <= 0) {
                        total = getContentLengthFromHeader(httpUrlConnection);
                    }
                    inputStream = httpUrlConnection.getInputStream();
                    downInputStream(inputStream, total);
                } catch (Exception e) {
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadFailed();
                    }
                    e.printStackTrace();
                    GSLog.e(TAG, "downLoadUrl Exception:" + e);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (httpUrlConnection != null) {
                        httpUrlConnection.disconnect();
                    }
                }
            }
        }).start();

    }


    /**
     * Reads the first value of the length header and parses it as base 10, returning -1 if it is
     * absent; a non-numeric value throws NumberFormatException, which downLoadUrl's catch turns
     * into onDownloadFailed.
     */
    private long getContentLengthFromHeader(HttpURLConnection connection) {
        final List<String> values = connection.getHeaderFields().get("content-Length");
        if (values != null && !values.isEmpty()) {
            final String headerContentLength = values.get(0);
            if (headerContentLength != null) {
                return Long.parseLong(headerContentLength, 10);
            }
        }

        return -1;
    }


    /**
     * Copies the stream into the file in 2048-byte chunks, reporting progress after each chunk and
     * success after the final flush; it needs a positive total, otherwise it reports failure
     * without touching the disk.
     */
    public void downInputStream(InputStream inputStream, long total) {
        if (inputStream != null && total > 0) {
            //本地保存路径
            File path = new File(APK_PATH);
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(path, "cloudlive.apk");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long range = 0;
            int len;
            byte[] buffer = new byte[2048];
            FileOutputStream fileOutputStream = null;
            try {
                // Opening the stream this way truncates any earlier file of the same name, so each
                // download replaces the previous one.
                fileOutputStream = new FileOutputStream(file);
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    range += len;
                    // Percentage of bytes so far: after 1024 of 4096 bytes, 1.0f * 1024 / 4096 *
                    // 100 gives 25; the float math avoids integer division, which would stay at 0
                    // until the end.
                    int progress = (int) (1.0f * range / total * 100);
                    if (downloadListener != null){
                        downloadListener.onDownloading(progress);
                    }
                }
                fileOutputStream.flush();
                if (downloadListener != null) {
                    downloadListener.onDownloadSuccess(file);
                }
            } catch (Exception e) {
                if (downloadListener != null) {
                    downloadListener.onDownloadFailed();
                }
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (downloadListener != null) {
                downloadListener.onDownloadFailed();
            }
            GSLog.e(TAG, "downInputStream inputStream=" + inputStream + ",total=" + total);
        }

    }

    /**
     * 下载监听listener
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.downloadListener = listener;
    }


    public static void installApkFile(Context context, File file) {
        installApkFile(context, file, false);
    }

    public static void installApkFile(Context context, File file, boolean killProcess) {
        GSLog.i(TAG, "installApkFilefile[" + file.getPath() + "]");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        // When killProcess is true the context must be an Activity, since it is cast and finished
        // after the installer starts.
        if (killProcess) {
            Activity activity = (Activity)context;
            activity.finish();
        }
    }

}
