// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk;

/** The online state of the logged-in account. */
public enum StatusCode {
    UNLOGIN,
    LOGINING,
    LOGINED,
    /** Another login of the same account took over. */
    KICKOUT,
    PWD_ERROR;

    /** Whether the SDK will not log in again by itself: the app must log out and ask for a new login. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
