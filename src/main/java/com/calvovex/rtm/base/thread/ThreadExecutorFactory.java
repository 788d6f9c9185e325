package com.calvovex.rtm.base.thread;

public class ThreadExecutorFactory {
	
	private static ThreadExecutor _CacheExecutor = null;
	
	public static ThreadExecutor getCacheExecutor() {
		
		// The outer check looks at shutdown, but the inner one looks at terminated. An executor
		// that is shut down but not yet terminated is returned as is, and its submits are then
		// rejected.
		if (_CacheExecutor == null || _CacheExecutor.isShutDown()) {
			synchronized (ThreadExecutorFactory.class) {
				if (_CacheExecutor == null || _CacheExecutor.isTermainated()) {
					
					_CacheExecutor = new ThreadExecutor("CacheExecutor", -1);
				}
			}
		}
		
		return _CacheExecutor;
	}

	public static void shutDownAllExecutor() {
		// This only shuts the executor down. The next getCacheExecutor call returns it again until
		// it has terminated, and a new one is made only after that.
		if (_CacheExecutor != null && !_CacheExecutor.isTermainated()) {
			_CacheExecutor.shutdown();
		}
	}
}
