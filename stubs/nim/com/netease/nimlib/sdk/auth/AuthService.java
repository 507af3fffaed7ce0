// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

/** Login and logout of the IM account. */
public interface AuthService {
    /** Fails with code 302 when account and token do not match. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
