// Stand-in for the OkServer library (com.lzy.okserver): only the members this app calls.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/** Told about one download, on the main thread. A task keeps one listener per tag. */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    /** Also told of status changes (waiting, paused). */
    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
