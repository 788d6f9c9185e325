/*
 * File helpers for hashing, locating and pruning the SDK's files. getFileDir and getDocumentDir
 * resolve a directory under a "genseeyb" folder through getFiledir, which prefers the app's
 * external files area and falls back to internal storage. deleteFileByTime removes old files below
 * a directory, and GSLog uses it to prune its log folder.
 */
package com.gensee.cloudsdk.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class GSFileUtil {

    /**
     * Maps the whole file read-only and feeds it to the digest in one update. Returns the
     * lowercase hex string, or null when opening, mapping or hashing throws, for example for a
     * missing file.
     */
    public static String getMd5ByFile(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 keeps the digest positive; padded to 32 characters with leading zeros.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
            GSLog.e("GSFileUtil", e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Closes quietly: a null stream is ignored and any close failure is only printed.
     */
    public static void closeStream(InputStream in) {
        if (null != in) {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getFileDir(Context context, String dir) {
        String path = getFiledir(context, Environment.DIRECTORY_MOVIES, dir);
        return path;
    }

    public static String getDocumentDir(Context context, String dir) {
        String path;
        // API 20 and above use the app-specific Documents directory, which getFiledir creates.
        // Older versions build a path on the shared external storage root as a string only, so the
        // caller must create it, as GSLog.initLog does.
        if (Build.VERSION.SDK_INT > 19) {
            path = getFiledir(context, Environment.DIRECTORY_DOCUMENTS, dir);
        } else {
            path = getSDCardPath() + File.separator + "genseeyb" + File.separator + dir + File.separator;
        }
        return path;
    }

    public static String getFiledir(Context context, String type, String dir) {
        File filesDir = null;
        try {
            // getExternalFilesDir returns null when external storage is unavailable. A throw here
            // is treated the same way, so both cases fall back to internal files storage.
            filesDir = context.getExternalFilesDir(type);
        } catch (Exception e) {
            GSLog.w("GSFileUtil", e);
        }
        if (filesDir == null) filesDir = context.getFilesDir();
        // Example: dir "log" gives <base>/genseeyb/log and a null dir gives <base>/genseeyb. The
        // returned value always ends with a separator.
        String path = filesDir.getAbsolutePath() + File.separator + "genseeyb" + (dir == null ? "" : (File.separator + dir));
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }


    /**
     * Walks the tree recursively and deletes only plain files whose age (now minus lastModified)
     * reaches maxDate; directories are never removed. With maxDate of three days, a file modified
     * four days earlier is deleted and one modified two days earlier stays.
     */
    public static void deleteFileByTime(File file, long now, long maxDate) {
        if (null == file) {
            return;
        }
        if (file.isFile()) {
            long subDate = now - file.lastModified();
            if (subDate >= maxDate) {
                file.delete();
            }
        } else if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (int index = 0; index < subFiles.length; index++) {
                    deleteFileByTime(subFiles[index], now, maxDate);
                }
            }
        }
    }
}
