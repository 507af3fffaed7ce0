package com.cydeto.schoolyard.ui.personal.bindphone;

import android.content.Context;
import android.content.Intent;

import com.cydeto.schoolyard.ui.me.ModifyBindPhoneActivity;

/**
 * The personal page's way to change the bound phone. The screen that does it is
 * ui.me.ModifyBindPhoneActivity (SMS code to the new phone, then the change), which reads the
 * logged-in user itself, so userId and mobile are not passed on.
 */
public final class ChangeBindPhoneActivity {
    private ChangeBindPhoneActivity() {
    }

    public static void start(Context context, int userId, String mobile) {
        context.startActivity(new Intent(context, ModifyBindPhoneActivity.class));
    }
}
