// Stand-in for the AndPermission library (com.yanzhenjie.permission): only the members this app calls.
package com.yanzhenjie.permission;

/** Called with the outcome of a request: the permissions granted, or those denied. */
public interface Action<T> {
    void onAction(T data);
}
