// Stand-in for the AndPermission library (com.yanzhenjie.permission): only the members this app calls.
package com.yanzhenjie.permission;

import androidx.fragment.app.Fragment;

/** Entry point: permission requests made for a fragment's activity. */
public class AndPermission {

    public static Option with(Fragment fragment) {
        return new Option(fragment);
    }

    /** What kind of permission to ask for. */
    public static class Option {
        private final Fragment fragment;

        Option(Fragment fragment) {
            this.fragment = fragment;
        }

        public PermissionRequest runtime() {
            return new PermissionRequest(fragment);
        }
    }
}
