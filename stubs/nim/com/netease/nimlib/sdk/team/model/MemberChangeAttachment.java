// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** Payload of a team notice that members joined or left. */
public class MemberChangeAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return "{\"kind\":\"memberChange\"}";
    }
}
