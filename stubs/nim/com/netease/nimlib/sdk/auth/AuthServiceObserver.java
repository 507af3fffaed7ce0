// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/** Online-state changes (a kick-off by another login of the account arrives here). */
public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
