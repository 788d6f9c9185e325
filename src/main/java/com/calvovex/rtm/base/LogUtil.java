/*
 * Static logging helper that prefixes each message with the thread id, priority and name and the
 * calling class and method, sends it to Android's log, and appends it to a text file named by the
 * day. initLogPath should run first so the shared path fields point under the app's external cache
 * directory. Ordinary messages are written to the log folder by a task on the shared cache
 * executor. exception() and the four-argument e() write to the exception folder on the calling
 * thread. A static flag turns output off for every method except debug().
 */
package com.calvovex.rtm.base;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.calvovex.rtm.base.thread.ThreadExecutorFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {

	/**
	 * These start empty, so the two derived paths are "/log" and "/exception" until initLogPath
	 * replaces all three.
	 */
	public static String SAVE_LOG_DIR_PATH = "";
    public static String SAVE_LOG_PATH = SAVE_LOG_DIR_PATH + "/log";
    public static String SAVE_EXCEPTION_PATH = SAVE_LOG_DIR_PATH + "/exception";
    protected static final String TAG ="VisionSDK";
    /**
     * Set through setEnable; while true, every logging method except debug() does nothing.
     */
    private static boolean disable = false;
    
    /**
     * The age in days of the single dated file that toFile deletes on each write.
     */
    private static final int defaultSaveDays = 7;

    /**
     * As a constant true, buildMessage always hands its text to toFile.
     */
    private static final boolean isToFile = true;

    /**
     * Log files land in <external cache>/Log/log and <external cache>/Log/exception only after
     * this call; with no external cache directory the fields keep their previous values.
     */
    public static void initLogPath(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            return;
        }
        SAVE_LOG_DIR_PATH = new StringBuilder(cacheDir.getAbsolutePath()).append("/Log").toString();
        SAVE_LOG_PATH = SAVE_LOG_DIR_PATH + "/log";
        SAVE_EXCEPTION_PATH = SAVE_LOG_DIR_PATH + "/exception";
    }
    
    /**
     * Builds the text that both Logcat and the file receive, and starts the file write as a side
     * effect. A call from Foo.bar on thread 1234 at priority 0 named main yields
     * "thread(1234:0:main)Foo.bar(): msg".
     */
    private static String buildMessage(String message, boolean exception) {
        // Index 2 skips this method (0) and the public LogUtil method (1), so it reaches the code
        // that called LogUtil; adding another call layer between them would shift it.
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];

        int tid = android.os.Process.myTid();
        StringBuffer sb = new StringBuffer();
        sb.append("thread(");
        sb.append(tid);
        sb.append(":");
        sb.append(android.os.Process.getThreadPriority(tid));
        sb.append(":");
        sb.append(Thread.currentThread().getName());
        sb.append(")");

        sb.append(caller.getClassName());
        sb.append(".");
        sb.append(caller.getMethodName());
        sb.append("(): ");
        sb.append(message);
        
        // Exception text is written before this method returns. Other text is queued on a cached
        // pool that may run several writes at once, so lines can reach the file out of call order.
        if (isToFile) {
        	if (exception) {
        		toFile(sb.toString(), exception);
        	} else {
        		ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
        			
        			@Override
        			public void run() {
        				// The task reads the same StringBuffer after buildMessage has returned;
        				// nothing appends to it any more, so the file gets the returned text.
        				toFile(sb.toString(), exception);
        			}
        		});
        	}
        }
        
        return sb.toString();
    }
    
    public static boolean isEnabled(){
        return !disable;
    }
    
    public static void setEnable(boolean enable){
        disable = !enable;
    }
    
    public static void v(String message) {
        if (isEnabled()) {
            Log.v(TAG, buildMessage(message, false));

        }
    }

    public static void v(String tag, String message) {
        if (isEnabled()) {
            Log.v(tag, buildMessage(message, false));

        }
    }

    public static void v(String message, Throwable reason) {
        if (isEnabled()) {
            Log.v(TAG, buildMessage(message, false), reason);

        }
    }

    public static void v(String tag, String message, Throwable reason) {
        if (isEnabled()) {
            Log.v(tag, buildMessage(message, false), reason);

        }
    }

    public static void d(String message) {
        if (isEnabled()) {
            Log.d(TAG, buildMessage(message, false));

        }
    }

    public static void d(String tag, String message) {
        if (isEnabled()) {
            Log.i(tag, buildMessage(message, false));

        }
    }

    public static void d(String message, Throwable reason) {
        if (isEnabled()) {
            Log.d(TAG, buildMessage(message, false), reason);

        }
    }

    public static void d(String tag, String message, Throwable reason) {
        if (isEnabled()) {
            Log.d(tag, buildMessage(message, false), reason);
        }
    }

    public static void i(String message) {
        if (isEnabled()) {
            Log.i(TAG, buildMessage(message, false));
        }
    }

    public static void i(String tag, String message) {
        if (isEnabled()) {
            Log.i(tag, buildMessage(message, false));
        }
    }

    public static void i(String message, Throwable reason) {
        if (isEnabled()) {
            Log.i(TAG, buildMessage(message, false), reason);
        }
    }

    public static void i(String tag, String message, Throwable reason) {
        if (isEnabled()) {
            Log.i(tag, buildMessage(message, false), reason);
        }
    }

    public static void e(String message) {
        if (isEnabled()) {
            Log.e(TAG, buildMessage(message, false));
        }
    }

    public static void e(String tag, String message) {
        if (isEnabled()) {
            Log.e(tag, buildMessage(message, false));
        }
    }

    public static void e(String message, Throwable reason) {
        if (isEnabled()) {
            Log.e(TAG, buildMessage(message, false), reason);
        }
    }

    /**
     * The only e() overload that sends its text to the exception folder instead of the log folder.
     */
    public static void e(String tag, String message, Throwable reason) {
        if (isEnabled()) {
            Log.e(tag, buildMessage(message, true), reason);
        }
    }

    public static void w(String message) {
        if (isEnabled()) {
            Log.w(TAG, buildMessage(message, false));
        }
    }

    public static void w(String tag, String message) {
        if (isEnabled()) {
            Log.w(tag, buildMessage(message, false));
        }
    }

    public static void w(String message, Throwable reason) {
        if (isEnabled()) {
            Log.w(TAG, buildMessage(message, false), reason);
        }
    }

    public static void w(String tag, String message, Throwable reason) {
        if (isEnabled()) {
            Log.w(tag, buildMessage(message, false), reason);
        }
    }

    /**
     * Skips the isEnabled check, so it logs and writes to the file even while logging is disabled.
     */
    public static void debug(String message) {
        Log.d(TAG, buildMessage(message, false));

    }

    public static void debug(String tag, String message) {
        Log.d(tag, buildMessage(message, false));
    }

    /**
     * Writes only to the exception file and not to Logcat; the built string is discarded.
     */
    public static void exception(String message) {
        if (isEnabled()) {
            buildMessage(message, true);
        }
    }

    /**
     * Takes already formatted text. It returns silently when external storage is not mounted.
     * Otherwise, on every call, it creates missing folders, ensures the day's file exists, removes
     * the file from seven days back and appends one line.
     */
    private static void toFile(String message, boolean exception){
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return;
        }
        // The local date picks the file, so a new file starts at local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String logDate = sdf.format(new Date(System.currentTimeMillis()));
        String filePath = "";

        File logDir = new File(SAVE_LOG_DIR_PATH);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        
        File exceptionDir = new File(SAVE_EXCEPTION_PATH);
        if (!exceptionDir.exists()) {
            // If mkdirs fails, a fresh File is checked again: a folder made meanwhile by another
            // writer thread is accepted, otherwise creation is tried once more.
            if (!exceptionDir.mkdirs()) {
                exceptionDir = new File(SAVE_EXCEPTION_PATH);
                if (!exceptionDir.exists()) {
                    exceptionDir.mkdirs();
                }
            }
        }
        
        File logDir4Day = new File(SAVE_LOG_PATH);
        if (!logDir4Day.exists()) {
        	if (!logDir4Day.mkdirs()) {
        		logDir4Day = new File(SAVE_LOG_PATH);
        		if (!logDir4Day.exists()) {
        			logDir4Day.mkdirs();
        		}
        	}
        }
        
        // Names follow VisionSDK_<yyyy-MM-dd>.txt in the exception or log folder, the same pattern
        // the deletion step builds.
        filePath = (exception ? SAVE_EXCEPTION_PATH : SAVE_LOG_PATH) + "/" + TAG + "_" + logDate + ".txt";
        File saveFile = new File(filePath);
        // The file is only created while the Log root folder exists; if createNewFile throws, this
        // call writes nothing.
        if (logDir.exists() && logDir.isDirectory()) {
	        try {
	            if (!saveFile.exists()) {
	            	saveFile.createNewFile();
	            }
	        } catch (IOException e) {
	            e.printStackTrace();
	            return;
	        }
        }

        if (defaultSaveDays > 0) {//文件只保留一周的
            String oldFilePath = "";
            SimpleDateFormat sdfDelete = new SimpleDateFormat("yyyy-MM-dd");
            // 7 * 24 * 60 * 60 * 1000 = 604800000 ms, computed in int arithmetic, which holds this
            // value.
            String logDateDelete = sdfDelete.format(new Date(System.currentTimeMillis() - defaultSaveDays * 24 * 60 * 60 * 1000));
            if (exception) {
            	oldFilePath = SAVE_EXCEPTION_PATH + "/" + TAG + "_" + logDateDelete + ".txt";
            } else {
            	oldFilePath = SAVE_LOG_PATH + "/" + TAG + "_" + logDateDelete + ".txt";
            }
            final File oldFile = new File(oldFilePath);
            if (oldFile.exists()) {//只保存一周的日志记录，且只删除上周的，不删除更早之前的，因为删除操作执行频繁
                oldFile.delete();
            }
        }

        FileWriter fw = null;
        BufferedWriter bw = null;
        try{
            // Each line is a millisecond timestamp such as "yyyy-MM-dd HH:mm:ss.SSS", a space,
            // then the message.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis()));
            if (saveFile.exists() && saveFile.canWrite()) {
	            // Append mode keeps the earlier lines of the day.
	            fw = new FileWriter(filePath, true);
	            bw = new BufferedWriter(fw);
	            bw.append(time).append(" ").append(message);
	            bw.newLine();
	            bw.flush();
	            fw.flush();
            } else {
            	Log.e(TAG, "Log file is not exist or can't write");//写入错误不要打印到文件中，否则导致递归调用，不能停止
            }
        }catch(IOException e){
            e.printStackTrace();
        } finally {
        	// Errors while closing are ignored, so they never reach the code that was logging.
        	try {
        		if (fw != null)
        			fw.close();
        		if (bw != null)
        			bw.close();
        	} catch (Exception e) {
        		
        	}
        }
    }
}
