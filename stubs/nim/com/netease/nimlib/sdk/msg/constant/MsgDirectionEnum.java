// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.msg.constant;

/** Whether a message was sent by the logged-in account (Out) or to it (In). */
public enum MsgDirectionEnum {
    Out,
    In
}
