/*
 * Static logger that prints messages to Logcat under the single tag CloudSDK and, after initLog,
 * appends them to a log file. Every public level method funnels into a one-argument form that
 * wraps the text in brackets, so d("Net","ok") becomes "[Net][ok]". d and i always reach Logcat,
 * while w and e do so only when Log.isLoggable allows. writeLogtoFile stamps the time on the
 * caller's thread and queues the line on the single-threaded ThreadPool, which also opens the
 * writer, so lines reach the file in call order and only after the opening task has run.
 */
package com.gensee.cloudsdk.util;

import android.content.Context;
import android.util.Log;

import com.gensee.cloudsdk.SDKConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @ClassName GSLog
 * <p>
 * 功能说明 ：游播日志
 */
public class GSLog {

    /**
     * Replaced by initLog with the Documents-based log directory, which ends in a separator.
     */
    public static String MYLOG_PATH_SDCARD_DIR = "/sdcard/gensee/log/";

    private static SimpleDateFormat myLogFileNameSdf = new SimpleDateFormat(
            "yyyyMMddHHmmssSSS");

    private static SimpleDateFormat myLogTimeSdf = new SimpleDateFormat(
            "HH:mm:ss.SSS");

    private static final int LEVEL_I = 0;
    private static final int LEVEL_D = 1;
    private static final int LEVEL_W = 2;
    private static final int LEVEL_E = 3;
    private static final String GS_TAG = "CloudSDK";

    private static final String LOG_APP = "app-";

    /**
     * Full path of the current log file, set by each initLog call.
     */
    public static String logAppFileName = "";
    /**
     * Opened on the ThreadPool thread; initLog flushes and closes it on the caller's thread before
     * a new file is chosen.
     */
    private static BufferedWriter out;

    /**
     * debug级别的日志
     *
     * @param tag
     * @param msg
     */
    public static void d(String tag, String msg) {
        d(tag + "][" + msg);
    }

    public static void d(String tag, String fromat, String msg) {
        d(tag, fromat + "][" + msg);
    }

    public static void d(String msg) {
        if (null == msg) {
            return;
        }
        String format = "[" + msg + "]";
        Log.i(GS_TAG, format);
        writeLogtoFile("D", GS_TAG, format);
    }

    /**
     * warning级别的日志
     *
     * @param tag
     * @param msg
     */
    public static void w(String tag, String msg) {
        w(tag + "][" + msg);
    }

    /**
     * The stack trace is rendered on the pool thread, and the resulting w call queues a second
     * task for the file write.
     */
    public static void w(final String TAG, final Throwable e) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                w(TAG + "][" + Log.getStackTraceString(e));
            }
        });
    }

    public static void w(String msg) {
        if (null == msg) {
            return;
        }
        String format = "[" + msg + "]";
        if (isLoggable(Log.WARN)) {
            Log.w(GS_TAG, format);
        }
        writeLogtoFile("W", GS_TAG, format);
    }

    private static boolean isLoggable(int level) {
        return Log.isLoggable(GS_TAG, level);
    }

    /**
     * 错误级别的日志信息
     *
     * @param ex
     */
    public static void e(Throwable ex) {
        e("", ex);
    }

    /**
     * 错误级别的日志信息
     *
     * @param ex
     */
    public static void e(final String TAG, final Throwable ex) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                e(TAG, Log.getStackTraceString(ex));
            }
        });
    }

    /**
     * 错误级别的日志信息
     *
     * @param tag
     * @param msg
     */
    public static void e(String tag, String msg) {
        e(tag + "][" + msg);
    }

    public static void e(String msg) {
        if (null == msg) {
            return;
        }
        String format = "[" + msg + "]";
        if (isLoggable(Log.ERROR)) {
            Log.e(GS_TAG, format);
        }
        writeLogtoFile("E", GS_TAG, format);
    }

    /**
     * 信息级别的日志信息
     *
     * @param tag
     * @param msg
     */
    public static void i(String tag, String msg) {
        i(tag + "][" + msg);
    }

    public static void i(String msg) {
        if (null == msg) {
            return;
        }
        String format = "[" + msg + "]";
        Log.i(GS_TAG, format);
        writeLogtoFile("I", GS_TAG, format);
    }

    private static void writeLogtoFile(String level, String tag, String msg) {

        if (!isInited) {
            return;
        }
        if (msg == null) {
            return;
        }
        final String level_ = level;
        final String tag_ = tag;
        final String text = msg;
        final Date nowtime = new Date();
        // Formatted here rather than in the task, so the timestamp reflects when the message was
        // logged and not when the queue reaches it. A full file line looks like
        // [12:00:00.000][D][CloudSDK][Net][ok].
        final String time = myLogTimeSdf.format(nowtime);
        try {
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    StringBuilder sb = new StringBuilder();
                    sb.append('[').append(time).append(']');
                    sb.append('[').append(level_).append(']');
                    sb.append('[').append(tag_).append(']');
                    sb.append(text);
                    sb.append('\n');
                    // The writer may still be null if opening the file failed; the line is then
                    // lost. Each line is flushed after it is written.
                    if (out != null) {
                        try {
                            out.write(sb.toString());
                            out.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void initLog(Context ctx) {
        initLog(ctx, null);
    }

    /**
     * path为null时由该类生成
     *
     * @param path
     */
    public static void initLog(final Context ctx, String path) {
        // Closing the previous writer lets initLog be called again to switch to another file.
        if (null != out ) {
            try {
                out.flush();
                out.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        MYLOG_PATH_SDCARD_DIR = GSFileUtil.getDocumentDir(ctx, "log");
        File log_file = new File(MYLOG_PATH_SDCARD_DIR);
        if (!log_file.exists()) {
            if (!log_file.mkdirs()) {
                return;
            }
        }
        final File logFile;
        // Three days in milliseconds, 259,200,000, which fits in an int before widening. Log files
        // older than that are deleted from the directory.
        long maxTime = 1000 * 60 * 60 * 24 * 3;
        long nowTime = System.currentTimeMillis();
        GSFileUtil.deleteFileByTime(log_file, nowTime, maxTime);
        if (path == null) {
            // The default name is "app-" plus a 17-digit yyyyMMddHHmmssSSS timestamp and ".log". A
            // given path is taken as relative to the log directory.
            logAppFileName = MYLOG_PATH_SDCARD_DIR + LOG_APP
                    + myLogFileNameSdf.format(new Date()) + ".log";
        } else {
            logAppFileName = MYLOG_PATH_SDCARD_DIR + path;
        }
        logFile = new File(logAppFileName);
        boolean created = false;
        try {
            // createNewFile also returns false when the file already exists, so the warning fires
            // in that case too. The writer below still opens the file in append mode.
            created = logFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!created) {
                w(logAppFileName + " is open faild");
            }
        }

        // Opening the writer on the ThreadPool thread orders it with the queued writes. The SDK
        // version line logged in finally is queued after it, so it is the first line this call
        // adds to the file.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                isInited = true;
                try {

                    out = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(logFile, true)));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    i(SDKConfig.getSDKVersionInfo());
                }
            }
        });
    }

    /**
     * Set only on the ThreadPool thread once initLog's task starts, and never cleared here. Until
     * then writeLogtoFile drops file output.
     */
    private static boolean isInited;

}
