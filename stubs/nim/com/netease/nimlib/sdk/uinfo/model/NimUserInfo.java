// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.uinfo.model;

/** Name and avatar of an IM account. */
public interface NimUserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
