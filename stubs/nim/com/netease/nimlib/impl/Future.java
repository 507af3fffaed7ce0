// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: the SDK's inner workings.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

/** A request's outcome, handed to its callback on the main thread (set before or after the end). */
final class Future<T> implements InvocationFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private int code;
    private T result;
    private Throwable error;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) deliver();
    }

    void succeed(T value) {
        finish(200, value, null);
    }

    void fail(int code) {
        finish(code, null, null);
    }

    void exception(Throwable e) {
        finish(1000, null, e);
    }

    private synchronized void finish(int code, T value, Throwable e) {
        if (done) return;
        done = true;
        this.code = code;
        this.result = value;
        this.error = e;
        if (callback != null) deliver();
    }

    private void deliver() {
        RequestCallback<T> cb = callback;
        int c = code;
        T r = result;
        Throwable e = error;
        callback = null;
        Nim.onMain(() -> {
            if (e != null) cb.onException(e);
            else if (c == 200) cb.onSuccess(r);
            else cb.onFailed(c);
        });
    }
}
