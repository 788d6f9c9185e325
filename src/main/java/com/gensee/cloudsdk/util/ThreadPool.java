/*
 * Lazy singleton around a single-thread executor, so submitted tasks run one at a time in order.
 * It also holds a separate shared fixed pool of two threads.
 */
package com.gensee.cloudsdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @ClassName ThreadPool
 * <p>
 * 功能说明 ：线程池
 */
public class ThreadPool {
    public static ThreadPool threadPool = null;
    private ExecutorService pool;

    public static ThreadPool getInstance() {
        if (null == threadPool) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public ThreadPool() {
        pool = Executors.newSingleThreadExecutor();
    }

    public void execute(Runnable runnable) {
        // After shutDown the pool is null and tasks are silently dropped.
        if (null == pool) {
            return;
        }
        pool.submit(runnable);
    }

    public void shutDown() {
        if (null != pool) {
            pool.shutdown();
            pool = null;
        }
        // Clearing the singleton makes the next getInstance build a fresh executor. Tasks already
        // submitted still finish.
        threadPool = null;
    }

    private static ExecutorService fixExecutorService;

    public static void setExecutorService(ExecutorService executorService) {
        ThreadPool.fixExecutorService = executorService;
    }

    public synchronized static ExecutorService getExecutorService() {
        // Also recreated after setExecutorService(null).
        if (null == fixExecutorService) {
            fixExecutorService = Executors.newFixedThreadPool(2);
        }
        return fixExecutorService;
    }
}
