package com.gensee.log;

import android.text.TextUtils;
import android.util.Log;

import com.gensee.log.upload.FileUploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Logging of the log library, and the diagnostic report: the app's log files, zipped, uploaded to the
 * platform's log host.
 */
public class GenseeLog {
    private static final String TAG = "GenseeLog";

    /**
     * One accepted upload: the zip's name and the upload host's answer.
     */
    public static class ReportResult {
        public final String file;
        public final String result;

        /**
         * Package-private, so results are built only within this package.
         */
        ReportResult(String file, String result) {
            this.file = file;
            this.result = result;
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String tag, Throwable e) {
        Log.w(tag, e);
    }

    /**
     * Zips the log files of the upload folder (only the current log when isOnlyUploadCurLog), uploads
     * the zip with the user's properties and texts, then tells the notify address. Blocks the caller;
     * returns the accepted uploads, empty when nothing was accepted.
     */
    public static List<ReportResult> reportDiagonse(LogConfiger configer) {
        List<ReportResult> results = new ArrayList<>();
        // The current-log mode zips one named file. Otherwise every entry of the upload folder is
        // taken.
        File[] files = configer.isOnlyUploadCurLog() ? new File[]{new File(configer.getLogAppFileName())}
                : new File(configer.getUpLoadDir()).listFiles();
        // listFiles returns null when the path is not a readable folder. Both null and empty
        // return the empty list without uploading.
        if (files == null || files.length == 0) {
            w("reportDiagonse: no log files in " + configer.getUpLoadDir());
            return results;
        }
        File zip = null;
        try {
            // Goes in the system temp folder. The "log_" prefix meets createTempFile's
            // three-character minimum even when the live id is empty.
            zip = File.createTempFile("log_" + configer.getLiveId() + "_", ".zip");
            zip(files, zip);
            FileUploader uploader = new FileUploader();
            // Properties go in before texts. A key present in both is passed to addParam twice.
            for (Map.Entry<String, String> e : configer.getPropertyList().entrySet()) {
                uploader.addParam(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : configer.getTextList().entrySet()) {
                uploader.addParam(e.getKey(), e.getValue());
            }
            // FileUploader answers "" unless the host took the file with HTTP 200.
            String ret = uploader.addFile(FileUploader.NAME_FILE, zip).upload(configer.getUploadUrl());
            if (!TextUtils.isEmpty(ret)) {
                results.add(new ReportResult(zip.getName(), ret));
                // Runs only after the result is recorded, so a failed notify still leaves the
                // upload in the list.
                notifyUploaded(configer, zip.getName());
            }
        } catch (IOException e) {
            // Any I/O failure while zipping or uploading ends here, and the results so far are
            // returned.
            w(TAG, e);
        } finally {
            // The zip is deleted whether or not the upload worked. It is null only if
            // createTempFile threw.
            if (zip != null) {
                zip.delete();
            }
        }
        return results;
    }

    private static void zip(File[] files, File zip) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buf = new byte[8192];
            for (File f : files) {
                // Folders and missing paths are skipped, not zipped.
                if (!f.isFile()) {
                    continue;
                }
                // Entry names are bare file names, without folders.
                out.putNextEntry(new ZipEntry(f.getName()));
                try (FileInputStream in = new FileInputStream(f)) {
                    // Copies in 8 KB chunks until read reports the end of the stream.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
    }

    /**
     * Tells the notify address which file came for whom; its failure does not undo the upload.
     */
    private static void notifyUploaded(LogConfiger configer, String file) {
        try {
            Map<String, String> params = configer.getPropertyList();
            params.put("file", file);
            StringBuilder url = new StringBuilder(configer.getNotifyUrl());
            for (Map.Entry<String, String> e : params.entrySet()) {
                // The first parameter gets ?, unless the address already has one, and the rest get
                // &. Values are UTF-8 percent-encoded but keys are not. For example, file=a b.zip
                // on a bare address becomes addr?file=a+b.zip.
                url.append(url.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), "utf-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            // getResponseCode sends the GET and waits for the answer. The code is only logged and
            // never checked.
            i(TAG, "notify " + conn.getResponseCode());
            conn.disconnect();
        } catch (IOException e) {
            // The failure is only logged. The upload already recorded stays in the results.
            w(TAG, e);
        }
    }
}
