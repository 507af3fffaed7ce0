// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

/** Turns the payload text of a custom message into the app's attachment (null when unknown). */
public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
