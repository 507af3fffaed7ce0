// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk;

/** An observer of SDK events; called on the main thread. */
public interface Observer<T> {
    void onEvent(T t);
}
