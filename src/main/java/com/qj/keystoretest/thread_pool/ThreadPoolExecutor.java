/*
 * Process-wide singleton around a cached thread pool. addThreaad submits a task and returns its
 * Future, which callers can use to cancel it.
 */
package com.qj.keystoretest.thread_pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 全局线程池
 */
public class ThreadPoolExecutor {
    private static ThreadPoolExecutor instance;
    // 按需建线程:播放器的轮询任务一直占用一个线程
    private final ExecutorService pool = Executors.newCachedThreadPool();

    /**
     * synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized ThreadPoolExecutor getInstance() {
        if (instance == null) {
            instance = new ThreadPoolExecutor();
        }
        return instance;
    }

    public Future<?> addThreaad(Runnable runnable) {
        return pool.submit(runnable);
    }
}
