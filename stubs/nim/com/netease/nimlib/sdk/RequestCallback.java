// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk;

/** Result of a request; called on the main thread. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
