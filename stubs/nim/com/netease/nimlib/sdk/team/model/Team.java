// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.team.model;

/** A team (a class group) the account belongs to. */
public interface Team {
    String getId();

    String getName();

    String getIcon();
}
