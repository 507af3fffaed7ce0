// Stand-in for the Sophix hot-fix library (com.taobao.sophix): only the members this app calls.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Patch manager. There is no hot-fix service here: initialize() loads nothing and
 * queryAndLoadNewPatch() tells the listener that there is no new patch.
 */
public final class SophixManager {

    /** The code the service gives when there is no newer patch. */
    public static final int CODE_REQ_NOUPDATE = 6;

    private static final SophixManager INSTANCE = new SophixManager();

    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** No patch is on the device, so nothing is loaded. */
    public void initialize() {
    }

    /** Reports "no new patch" to the listener. */
    public void queryAndLoadNewPatch() {
        if (listener != null) listener.onLoad(0, CODE_REQ_NOUPDATE, "no new patch", 0);
    }
}
