package com.cydeto.imkit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** True keeps a message from being recalled. */
public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
