/*
 * Holds one main-looper Handler in an eagerly created singleton, so any thread can queue a
 * Runnable to run on the main thread, now or after a delay.
 */
package com.cydeto.schoolyard.manager;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void postOnUIHandler(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public void postOnUIHandlerDelayed(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }
}
