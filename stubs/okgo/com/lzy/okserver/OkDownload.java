// Stand-in for the OkServer library (com.lzy.okserver): only the members this app calls.
package com.lzy.okserver;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The download tasks by tag; at most three download at once. */
public final class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final List<XExecutor.OnAllTaskEndListener> allEndListeners = new ArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private OkDownload() {
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task with this tag, made from the request when there is none yet. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        synchronized (INSTANCE) {
            DownloadTask task = INSTANCE.tasks.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                INSTANCE.tasks.put(tag, task);
            }
            return task;
        }
    }

    /** Tasks for stored records; a record without a task gets one that downloads its URL again. */
    public static List<DownloadTask> restore(List<Progress> progresses) {
        List<DownloadTask> list = new ArrayList<>();
        synchronized (INSTANCE) {
            for (Progress progress : progresses) {
                DownloadTask task = INSTANCE.tasks.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress);
                    INSTANCE.tasks.put(progress.tag, task);
                }
                list.add(task);
            }
        }
        return list;
    }

    public synchronized DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    public synchronized boolean hasTask(String tag) {
        return tasks.containsKey(tag);
    }

    /** A copy of the tasks by tag, finished ones included. */
    public synchronized Map<String, DownloadTask> getTaskMap() {
        return new LinkedHashMap<>(tasks);
    }

    public void startAll() {
        for (DownloadTask task : snapshot()) task.start();
    }

    public void pauseAll() {
        for (DownloadTask task : snapshot()) task.pause();
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        allEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        allEndListeners.remove(listener);
    }

    /** Used by tasks. */
    public ExecutorService executor() {
        return executor;
    }

    /** Used by tasks. */
    public synchronized void removeTask(String tag) {
        tasks.remove(tag);
    }

    /** Used by tasks when one stops: tells the listeners when none is waiting or loading. */
    public void onTaskEnd() {
        for (DownloadTask task : snapshot()) {
            int status = task.progress.status;
            if (status == Progress.WAITING || status == Progress.LOADING) return;
        }
        OkGo.runOnUiThread(() -> {
            for (XExecutor.OnAllTaskEndListener l : new ArrayList<>(allEndListeners)) l.onAllTaskEnd();
        });
    }

    private synchronized List<DownloadTask> snapshot() {
        return new ArrayList<>(tasks.values());
    }
}
