package com.cydeto.schoolyard.ui.home;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app-update dialog (layout dialog_update, set by MainActivity.updateApp). Whether Back and
 * outside taps close it is set by the caller (a forced update closes neither).
 */
public class UpdateDialog extends AppCompatDialog {

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
