// Stand-in for the OkServer library (com.lzy.okserver): only the members this app calls.
package com.lzy.okserver.download;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download into a folder. A paused or failed download goes on from the bytes it has (HTTP
 * Range). Listeners are told on the main thread, progress at most every 300 ms.
 */
public class DownloadTask implements Runnable {

    public final Progress progress;

    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile boolean pauseRequested;
    private volatile boolean removed;
    private volatile Call call;
    private Future<?> future;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        this.progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    /** A task for a stored record; it downloads the record's URL. */
    public DownloadTask(Progress progress) {
        // A restored task always downloads the URL with a plain GET, so the method and parameters
        // of the request it was first made from are lost, unlike OkServer, which keeps that
        // request in the stored record and sends it again.
        this.request = null;
        this.progress = progress;
    }

    public DownloadTask priority(int priority) {
        // The priority is only stored here: queued tasks run in the order they were submitted to
        // the executor, unlike OkServer, which lets waiting tasks of higher priority go first.
        progress.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    /** Stores the record, so DownloadManager and a later restore() find it. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Replaces the listener with the same tag. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener.tag);
        }
    }

    /** Queues the download unless it is waiting or loading; a finished one with its file is reported again. */
    public synchronized void start() {
        int status = progress.status;
        if (status == Progress.WAITING || status == Progress.LOADING) return;
        if (status == Progress.FINISH) {
            File file = progress.filePath == null ? null : new File(progress.filePath);
            if (file != null && file.isFile()) {
                tell(l -> l.onFinish(file, progress));
                return;
            }
            progress.currentSize = 0;
            progress.fraction = 0;
        }
        pauseRequested = false;
        progress.status = Progress.WAITING;
        tell(l -> l.onStart(progress));
        tell(l -> l.onProgress(progress));
        future = OkDownload.getInstance().executor().submit(this);
    }

    public synchronized void pause() {
        if (progress.status == Progress.WAITING) {
            if (future != null) future.cancel(false);
            stopAs(Progress.PAUSE);
        } else if (progress.status == Progress.LOADING) {
            pauseRequested = true;
            Call running = call;
            if (running != null) running.cancel();
        }
    }

    /** Stops, forgets the task and its record, and deletes the file when asked. */
    public DownloadTask remove(boolean deleteFile) {
        removed = true;
        pause();
        if (deleteFile && progress.filePath != null) new File(progress.filePath).delete();
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        tell(l -> l.onRemove(progress));
        return this;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (progress.status != Progress.WAITING) return;
            progress.status = Progress.LOADING;
        }
        tell(l -> l.onProgress(progress));
        try {
            download();
            progress.status = Progress.FINISH;
            progress.fraction = 1f;
            if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
            DownloadManager.getInstance().replace(progress);
            File file = new File(progress.filePath);
            tell(l -> l.onFinish(file, progress));
            OkDownload.getInstance().onTaskEnd();
        } catch (Throwable t) {
            if (pauseRequested) {
                stopAs(Progress.PAUSE);
            } else {
                progress.exception = t;
                progress.status = Progress.ERROR;
                DownloadManager.getInstance().replace(progress);
                tell(l -> l.onError(progress));
                OkDownload.getInstance().onTaskEnd();
            }
        } finally {
            call = null;
        }
    }

    private void download() throws IOException {
        okhttp3.Request base = request != null ? request.generateRequest()
                : new okhttp3.Request.Builder().url(progress.url).get().build();
        if (progress.folder == null) {
            progress.folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        }
        // The file name comes only from the URL path in this stub, unlike OkServer, which first
        // looks at the Content-Disposition header of the answer.
        if (progress.fileName == null) progress.fileName = FileCallback.fileNameOf(base.url());
        File dir = new File(progress.folder);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, progress.fileName);
        progress.filePath = file.getPath();
        boolean resume = progress.currentSize > 0 && file.length() == progress.currentSize;
        if (resume) {
            base = base.newBuilder().header("Range", "bytes=" + progress.currentSize + "-").build();
        }
        call = OkGo.client().newCall(base);
        if (pauseRequested) call.cancel();
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new HttpException(response.code(), response.message());
            ResponseBody body = response.body();
            if (body == null) throw new IOException("no response body");
            boolean append = resume && response.code() == 206;
            if (!append) progress.currentSize = 0;
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : progress.currentSize + length;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (pauseRequested) throw new IOException("paused");
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    if (progress.totalSize > 0) progress.fraction = (float) progress.currentSize / progress.totalSize;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 300) {
                        lastReport = now;
                        tell(l -> l.onProgress(progress));
                    }
                }
            }
        }
    }

    private void stopAs(int status) {
        progress.status = status;
        if (removed) return;
        DownloadManager.getInstance().replace(progress);
        tell(l -> l.onProgress(progress));
        OkDownload.getInstance().onTaskEnd();
    }

    private interface Event {
        void on(DownloadListener listener);
    }

    private void tell(Event event) {
        OkGo.runOnUiThread(() -> {
            List<DownloadListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners.values());
            }
            for (DownloadListener l : copy) event.on(l);
        });
    }
}
