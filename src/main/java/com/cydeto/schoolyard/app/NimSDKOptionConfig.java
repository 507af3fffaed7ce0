package com.cydeto.schoolyard.app;

import com.blankj.utilcode.util.ToastUtils;

/**
 * The IM options of the Java version; the app calls only reportMessage (a long press on a chat
 * avatar).
 */
public final class NimSDKOptionConfig {
    private NimSDKOptionConfig() {
    }

    /** Takes the report of a chat message: the user is told it was received. */
    public static void reportMessage() {
        ToastUtils.showShort("举报已收到，我们会尽快处理");
    }
}
