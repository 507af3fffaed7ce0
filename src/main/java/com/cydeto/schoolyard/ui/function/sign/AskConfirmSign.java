/*
 * Shows a centred popup with yes and cancel buttons; yes closes it and then runs the builder's
 * ConfirmSignCallback.onClickYes, while cancel only closes it.
 */
package com.cydeto.schoolyard.ui.function.sign;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;

public class AskConfirmSign extends CenterPopupView {

    public AskConfirmSign(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ask_confirm_sign;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The cast requires the popup to be built with a ConfirmSignCallback, as askConfirmSign
        // does; any other callback type throws here.
        final ConfirmSignCallback xPopupCallback = (ConfirmSignCallback) popupInfo.xPopupCallback;

        // dismissWith runs the action only after the popup has closed.
        findViewById(R.id.tv_yes).setOnClickListener(v -> dismissWith(xPopupCallback::onClickYes));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
