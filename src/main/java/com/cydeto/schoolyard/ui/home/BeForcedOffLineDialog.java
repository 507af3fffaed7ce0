/*
 * A plain Dialog that the back button cannot close, because onBackPressed is overridden with an
 * empty body.
 */
package com.cydeto.schoolyard.ui.home;

import android.app.Dialog;
import android.content.Context;

public class BeForcedOffLineDialog extends Dialog {

    public BeForcedOffLineDialog(Context context) {
        super(context);
    }

    public BeForcedOffLineDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
    }
}
