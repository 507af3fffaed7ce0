// Stand-in for the OkGo library (com.lzy.okgo): only the members this app calls.
package com.lzy.okgo.model;

import java.io.Serializable;

/** The state of one download; kept by DownloadManager under its tag. */
public class Progress implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** Done part, 0..1. */
    public float fraction;
    /** Bytes in all, or -1 while unknown. */
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public int priority;
    public Serializable extra1;
    public Serializable extra2;
    public transient Throwable exception;
}
