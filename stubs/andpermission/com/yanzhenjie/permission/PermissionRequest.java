// Stand-in for the AndPermission library (com.yanzhenjie.permission): only the members this app calls.
package com.yanzhenjie.permission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A runtime permission request. {@link #start()} calls onGranted at once when every permission
 * is held; otherwise it asks the system, then calls onGranted with all of them, or onDenied
 * with those refused.
 */
public class PermissionRequest {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private final Fragment fragment;
    private String[] permissions = new String[0];
    private Action<List<String>> granted;
    private Action<List<String>> denied;
    private ActivityResultLauncher<String[]> launcher;

    PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        FragmentActivity activity = fragment.requireActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!held(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            report(missing);
            return;
        }
        launcher = activity.getActivityResultRegistry().register("AndPermission#" + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> onResult(activity, result));
        launcher.launch(missing.toArray(new String[0]));
    }

    private static boolean held(FragmentActivity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void onResult(FragmentActivity activity, Map<String, Boolean> result) {
        launcher.unregister();
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (!Boolean.TRUE.equals(result.get(permission)) && !held(activity, permission)) {
                refused.add(permission);
            }
        }
        report(refused);
    }

    private void report(List<String> refused) {
        if (refused.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }
}
