/*
 * Static entry points that forward to native methods opening and closing a logging hook.
 */
package com.calvovex.adapter.base;

public final class Logger {
	
	private native static void LoggerHookOpen();
	
	private native static void LoggerHookClose();

	public static void aclLogOpen(){
			LoggerHookOpen();
	}
	public static void aclLogClose(){
			LoggerHookClose();
	}
}
