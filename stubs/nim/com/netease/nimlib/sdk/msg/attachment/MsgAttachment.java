// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

/** The payload of a custom or notification message. */
public interface MsgAttachment {
    String toJson(boolean send);
}
