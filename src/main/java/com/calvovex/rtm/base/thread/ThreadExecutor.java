/*
 * Wraps one ExecutorService whose threads are named and prioritised by an inner factory. The
 * submit and execute helpers log any exception thrown while handing over a task and then return,
 * giving null Futures in that case. The shutdown and status calls are package-private and pass
 * straight through to the service.
 */
package com.calvovex.rtm.base.thread;

import android.util.Log;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadExecutor {
	
    private final String TAG = this.getClass().getSimpleName();

	private JJThreadFactory mThreadFactory = null;
	
	private ExecutorService mExecutor = null;

	/**
	 * An nPools of 1 or 2 gives a fixed pool of that size; any other value, such as 0, -1 or 3,
	 * gives an unbounded cached pool. A null name becomes JJExecutorThread.
	 */
	ThreadExecutor(String threadName, int nPools) {

		if (threadName == null) {
			threadName = "JJExecutorThread";
		}

		mThreadFactory = new JJThreadFactory(threadName);

		if (nPools > 0 && nPools < 3) {
			mExecutor = Executors.newFixedThreadPool(nPools, mThreadFactory);
		} else {
			mExecutor = Executors.newCachedThreadPool(mThreadFactory);
		}

	}
	
	/**
	 * Any exception, for example a rejection after shutdown, is only logged, so the caller gets no
	 * sign that the task will not run.
	 */
	public void submit(Runnable runnable) {
		
		try {
			mExecutor.submit(runnable);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
	
	public ExecutorService getmExecutor() {
		return mExecutor;
	}

	boolean isShutDown() {
		return mExecutor.isShutdown();
	}

	boolean isTermainated() {
		return mExecutor.isTerminated();
	}

	void shutdown() {
		mExecutor.shutdown();
	}

	List<Runnable> shutdownNow() {
		return mExecutor.shutdownNow();
	}

	boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
		return mExecutor.awaitTermination(timeout, unit);
	}

	public Future<?> executeOnBackgroundThread(Runnable runnable) {
		
		Future<?> future = null;
		try {
			future = mExecutor.submit(runnable);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		// This is null when submission failed, so callers must check it before calling get().
		return future;
	}

	public void runOnBackgroundThread(Runnable runnable) {
		
		try {
			// With execute(), an exception thrown by the task reaches the worker thread; submit()
			// instead keeps it in the Future.
			mExecutor.execute(runnable);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public <T> Future<T> executeOnBackgroundThread(Runnable runnable, T response) {
		
		Future<T> future = null;
		try {
			future = mExecutor.submit(runnable, response);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return future;
	}

	public <T> Future<T> executeOnBackgroundThread(Callable<T> task) {
		
		Future<T> future = null;
		try {
			future = mExecutor.submit(task);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return future;
	}


	public class JJThreadFactory implements ThreadFactory{

		private String mPrefix;
		
		/**
		 * The counter starts at 1 and is shared by all threads this factory makes, so threads are
		 * named prefix[1], prefix[2] and so on.
		 */
		private final AtomicInteger mCount = new AtomicInteger(1);
		
		JJThreadFactory(String prefix){
			mPrefix = prefix;
		}

        public Thread newThread(Runnable runnable) {
        	
        	Thread thread = new Thread(runnable, mPrefix + "[" + mCount.getAndIncrement() + "]");
        	
        	// A ThreadRunnable handed directly to the factory supplies the priority; any other
        	// runnable gets the normal priority 5.
        	thread.setPriority(runnable instanceof ThreadRunnable ?  ((ThreadRunnable)runnable).getPriority() : 5);
       
        	return thread;
        }
    }
}
