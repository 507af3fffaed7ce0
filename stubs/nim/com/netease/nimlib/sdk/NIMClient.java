// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: only the members this app calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.impl.Nim;

/**
 * Entry point. The stand-in speaks to the NIM part of the school server stand-in over HTTP, under
 * the app's server setting (system property "schoolyard.server", default the code's
 * CommonAPI.BASE_URL) plus "nim/".
 */
public final class NIMClient {
    private NIMClient() {
    }

    /** Readies the SDK; later calls leave a running login alone. */
    public static void initSDK() {
        Nim.get().init();
    }

    public static StatusCode getStatus() {
        return Nim.get().status();
    }

    /** The service behind one of the SDK's service interfaces. */
    public static <T> T getService(Class<T> service) {
        return Nim.get().service(service);
    }
}
