// Stand-in for the XXPermissions library (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/** Hooks around a permission request; the defaults do the request and nothing after it. */
public interface IPermissionInterceptor {

    /**
     * Asks the system for the permissions (settings pages for the special ones) and reports the
     * result to the callback, then calls finishPermissionRequest.
     */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                         OnPermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    /** Runs after every request, also one skipped because all were granted already. */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions,
                                         boolean skipRequest, OnPermissionCallback callback) {
    }
}
