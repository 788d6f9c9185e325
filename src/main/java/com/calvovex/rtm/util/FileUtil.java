/*
 * Builds directory paths for the app's cache, external cache, database, skin, audio, capture and
 * crash files, creating each folder on demand and returning it as a string. The three root getters
 * fall back to the app's internal cache directory when a folder can't be created, and the external
 * one also does so when storage isn't mounted. The sub-directory getters append a fixed name to
 * one of those roots. Nothing is kept between calls, so each call checks the filesystem again.
 */
package com.calvovex.rtm.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 该类提供获取目录的方法。
 *
 */
public class FileUtil {

    public static final String CACHE_DIR_NAME = "/CCCache";

    public static final String SKIN_CACHE_DIR_NAME = "/skin";

    public static final String AUDIO_CACHE_DIR_NAME = "/audio";

    public static final String CAPTURE_CACHE_DIR = "/capture";

    public static final String CRASH_CACHE_DIR = "/crash";

    public static final String DB_DIR_NAME = "/CCDB";

    /**
     * 获取缓存的根目录。
     *
     * @param context 上下文对象。
     * @return 缓存的根目录。
     */
    public static String getCacheDir(Context context) {
        // The File is concatenated through its string form, so the result is the internal cache
        // path followed by "/CCCache".
        String cacheDirPath = context.getCacheDir() + CACHE_DIR_NAME;
        File cacheDir = new File(cacheDirPath);

        // An existing path is returned as is, even if it is a regular file rather than a folder.
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                cacheDirPath = context.getCacheDir().getAbsolutePath();
            }
        }


        return cacheDirPath;
    }

    /**
     * 获取外部存储上缓存的根目录。
     *
     * @param context 上下文对象。
     * @return 缓存的根目录。
     */
    public static String getExternalCacheDir(Context context) {
        String cacheDirPath;
        // 若外部存储可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + CACHE_DIR_NAME;
            File cacheDir = new File(cacheDirPath);

            if (!cacheDir.exists()) {
                if (!cacheDir.mkdirs()) {
                    cacheDirPath = context.getCacheDir().getAbsolutePath();
                }
            }

        } else {
            cacheDirPath = context.getCacheDir().getAbsolutePath();
        }

        return cacheDirPath;
    }

    /**
     * 获取数据库的目录。
     *
     * @param context 上下文对象。
     * @return 数据库的目录。
     */
    public static String getDBDir(Context context) {
        String cacheDirPath = context.getFilesDir() + DB_DIR_NAME;
        File cacheDir = new File(cacheDirPath);

        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                // On failure this falls back to the cache directory, not the files directory, so
                // the database may land in storage the system can clear.
                cacheDirPath = context.getCacheDir().getAbsolutePath();
            }
        }

        return cacheDirPath;
    }

    /**
     * 获取皮肤缓存的目录。
     *
     * @param context 上下文对象。
     * @return 皮肤缓存的目录。
     */
    public static String getSkinDir(Context context) {
        // A child name that starts with a slash is still nested under the parent, giving for
        // example <cache>/CCCache/skin, or <cache>/skin after the root fallback.
        File dir = new File(getCacheDir(context), SKIN_CACHE_DIR_NAME);

        if (!dir.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    /**
     * 获取声音的缓存目录。
     *
     * @param context 上下文对象。
     * @return 声音的缓存目录。
     */
    public static String getAudioDir(Context context) {
        File dir = new File(getCacheDir(context), AUDIO_CACHE_DIR_NAME);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    /**
     * 获取截图的缓存目录。
     *
     * @param context 上下文对象。
     * @return 截图的缓存目录。
     */
    public static String getCaptureDir(Context context) {
        File dir = new File(getCacheDir(context), CAPTURE_CACHE_DIR);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    /**
     * 获取外部存储上截图的缓存目录。
     *
     * @param context 上下文对象。
     * @return 截图的缓存目录。
     */
    public static String getExternalCaptureDir(Context context) {
        File dir = new File(getExternalCacheDir(context), CAPTURE_CACHE_DIR);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    /**
     * 获取崩溃日志的缓存目录。
     *
     * @param context 上下文对象。
     * @return 崩溃日志的缓存目录。
     */
    public static String getCrushDir(Context context) {
        // Crash logs go under the external root, so with storage mounted they end up in
        // CCCache/crash at the top of external storage.
        File dir = new File(getExternalCacheDir(context), CRASH_CACHE_DIR);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

}
