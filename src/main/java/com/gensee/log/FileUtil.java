package com.gensee.log;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The app's cache folder of that name, made if missing; the path ends with a separator.
     */
    public static String getCachDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // The result is ignored. An existing folder returns false too, and the path is returned
        // even if creation failed.
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
