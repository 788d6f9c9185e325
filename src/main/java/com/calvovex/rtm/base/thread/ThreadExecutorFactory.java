package com.calvovex.rtm.base.thread;

public class ThreadExecutorFactory {
	
	private static ThreadExecutor _CacheExecutor = null;
	
	public static ThreadExecutor getCacheExecutor() {
		
		// Both checks look at shutdown, so an executor that is shut down but not yet terminated
		// is replaced by a new one.
		if (_CacheExecutor == null || _CacheExecutor.isShutDown()) {
			synchronized (ThreadExecutorFactory.class) {
				if (_CacheExecutor == null || _CacheExecutor.isShutDown()) {
					
					_CacheExecutor = new ThreadExecutor("CacheExecutor", -1);
				}
			}
		}
		
		return _CacheExecutor;
	}

	public static void shutDownAllExecutor() {
		// This only shuts the executor down. The next getCacheExecutor call makes a new one.
		if (_CacheExecutor != null && !_CacheExecutor.isTermainated()) {
			_CacheExecutor.shutdown();
		}
	}
}
