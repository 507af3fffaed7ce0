// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/** An IM account and its token, as the app server hands them out. */
public class LoginInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
