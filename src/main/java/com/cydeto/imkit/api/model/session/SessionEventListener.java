package com.cydeto.imkit.api.model.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Told about taps on a message row's avatar in the session screens. */
public interface SessionEventListener {
    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);

    /** A tap on the read-receipt mark of a team message. */
    void onAckMsgClicked(Context context, IMMessage message);
}
