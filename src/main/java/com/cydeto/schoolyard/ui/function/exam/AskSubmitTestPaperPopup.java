/*
 * Centered dialog confirming submission of the test paper. Cancel dismisses it; yes dismisses it
 * first and then calls onClickYes on the popup's PopupOptionCallback.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;

public class AskSubmitTestPaperPopup extends CenterPopupView {

    public AskSubmitTestPaperPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ask_submit_testpaper;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The cast requires that callback type; a different one fails when the popup is created.
        PopupOptionCallback xPopupCallback = (PopupOptionCallback) popupInfo.xPopupCallback;
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_yes).setOnClickListener(view -> dismissWith(xPopupCallback::onClickYes));
    }

}
