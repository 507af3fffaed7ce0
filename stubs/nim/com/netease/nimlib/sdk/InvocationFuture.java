// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk;

/** A request under way; its callback is called on the main thread once it ends. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
