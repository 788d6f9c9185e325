/*
 * Holds upload and download URL templates and a lazily created shared instance. A static table of
 * running upload tasks, keyed by id, lets callers cancel those tasks. Static helpers read a stream
 * into a string, make a random id and hash text to MD5 hex.
 */
package com.calvovex.rtm.util;

import com.calvovex.rtm.base.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Future;

/**
 * 
 * 文件上传类
 * 
 */
public class FileUpload {
	/**
	 * Placeholders in order are host, port, the check parameter, file id and file size as a
	 * decimal integer; range is fixed at 0.
	 */
	private static final String FILE_UPLOAD_URL1 = "http://%s:%s/?ver=1&check=%s&fid=%s&fsize=%d&range=0";
	private static final String FILE_UPLOAD_URL2 = "http://%s:%s/?ver=1&check=%s&fid=%s&fsize=%d&range=0&uploader=%s&suffix=jpeg&small=true";
	public static final String FILE_DOWN_LOAD_URL = "http://%s/?ver=1&check=%s&fid=%s";

	private static final int MAX_BUFFER_SIZE = 1024 * 5;
	private static final int NO_ERROR = 5000;
	private static final int UNKNOWN = 4001;

	private final String TAG = this.getClass().getSimpleName();
	private final String extIP = "203.0.113.10";
	private final String imageServerIP = "203.0.113.10";
	private final String imageServer = "203.0.113.10";

	private static FileUpload _sharedUploader;
	/**
	 * Upload futures keyed by id. cancelUpload removes the entry before cancelling, so a second
	 * cancel for the same id returns false.
	 */
	private static final HashMap<String, Future<?>> _uploadTaskHashMap = new HashMap<String, Future<?>>();

	FileUpload() {

	}

	public static FileUpload getInstance() {

		if (_sharedUploader == null) {
			_sharedUploader = new FileUpload();
		}
		return _sharedUploader;
	}

	public boolean cancelUpload(String udid) {
		Future<?> future = _uploadTaskHashMap.remove(udid);
		if (future != null) {
			LogUtil.i(TAG, "FileUpload: Cancel upload task -- " + udid);
			// cancel(true) may interrupt a running task, and it returns false when the task has
			// already finished or been cancelled.
			return future.cancel(true);
		}
		return false;
	}

	/**
	 * Reads the whole stream in 1024-char chunks with the platform default charset. The stream is
	 * closed in every case, even when a read throws. A null stream gives null.
	 */
	protected static String inputStreamToString(InputStream inputStream) throws IOException {

		if (inputStream != null) {
			try {
				Writer writer = new StringWriter();
				char[] buffer = new char[1024];
				Reader reader = new BufferedReader(new InputStreamReader(inputStream));
				int len = 0;

				while ((len = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, len);
				}

				return writer.toString();
			} finally {
				inputStream.close();
			}
		} else {
			return null;
		}
	}

	public static String getRadomString() {
		// Lowercase random UUID: 36 characters, hyphens included.
		String uuid = UUID.randomUUID().toString().toLowerCase();
		return uuid;
	}

	/**
	 * Hex-encodes the MD5 of the string's default-charset bytes. Each byte is moved into 0–255 and
	 * padded to two digits, so byte -1 becomes 255 ("ff") and byte 10 becomes "0a". The result is
	 * 32 lowercase hex characters, or empty when MD5 is unavailable.
	 */
	public static String getMd5Value(String sSecret) {
		try {
			MessageDigest bmd5 = MessageDigest.getInstance("MD5");
			bmd5.update(sSecret.getBytes());
			int i;
			StringBuffer buf = new StringBuffer();
			byte[] b = bmd5.digest();
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				if (i < 0) {
					i += 256;
				}
				if (i < 16) {
					buf.append("0");
				}
				buf.append(Integer.toHexString(i));
			}
			return buf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
}
