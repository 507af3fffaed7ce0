package com.cydeto.imkit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** True keeps a message from being forwarded. */
public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
