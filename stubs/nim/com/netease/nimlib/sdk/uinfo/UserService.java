// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /** The locally known info of an account, or null until it has been fetched. */
    NimUserInfo getUserInfo(String account);

    /** Fetches the accounts' info from the server and keeps it locally. */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
