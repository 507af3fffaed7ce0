// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {
    /** Messages that reached the account (not those it sent). */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Sessions whose latest message or unread count changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
}
