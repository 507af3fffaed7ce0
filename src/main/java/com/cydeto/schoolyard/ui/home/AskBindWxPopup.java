/*
 * Shows a yes/cancel prompt by reusing the shared confirm layout and filling its title and
 * description with the WeChat-binding strings; cancel only dismisses.
 */
package com.cydeto.schoolyard.ui.home;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cydeto.schoolyard.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks to bind WeChat before an activity that needs it; "yes" closes the popup and then calls
 * the PopupOptionCallback's onClickYes.
 */
public class AskBindWxPopup extends CenterPopupView {

    public AskBindWxPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.ask_bind_wx_title);
        ((TextView) findViewById(R.id.tv_desc)).setText(R.string.ask_bind_wx_desc);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            // The popup's callback must be a PopupOptionCallback or absent; any other callback
            // type fails this cast on "yes".
            PopupOptionCallback callback = (PopupOptionCallback) popupInfo.xPopupCallback;
            // dismissWith runs the given action only after the popup has finished closing; with no
            // callback, "yes" behaves like cancel.
            dismissWith(callback == null ? null : callback::onClickYes);
        });
    }
}
