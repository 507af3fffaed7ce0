// Stand-in for the XXPermissions library (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * A view-less fragment that runs one request: first the settings page of each special permission
 * not yet granted, then the system dialog for the others; then it reports and removes itself.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5A5A;

    private List<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private final List<String> specialPending = new ArrayList<>();
    private boolean started;

    static void launch(Activity activity, List<String> permissions,
                       IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started || permissions == null) return;
        started = true;
        for (String permission : permissions) {
            if (settingsIntent(permission) != null && !XXPermissions.isGranted(getActivity(), permission)) {
                specialPending.add(permission);
            }
        }
        next();
    }

    /** The next settings page, or the system dialog once none is left. */
    private void next() {
        while (!specialPending.isEmpty()) {
            Intent intent = settingsIntent(specialPending.remove(0));
            try {
                startActivityForResult(intent, REQUEST_CODE);
                return;
            } catch (RuntimeException e) {
                // no such settings page here: the permission is reported as denied
            }
        }
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (settingsIntent(permission) == null && !XXPermissions.isGranted(getActivity(), permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty()) {
            finish();
        } else {
            requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) next();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) finish();
    }

    /** Reports granted and denied permissions, then lets the interceptor finish. */
    private void finish() {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (settingsIntent(permission) == null
                        && !activity.shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback != null) {
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
    }

    /** The settings page of a special permission, or null for a runtime permission. */
    private Intent settingsIntent(String permission) {
        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission) && Build.VERSION.SDK_INT >= 26) {
            return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        }
        return null;
    }
}
