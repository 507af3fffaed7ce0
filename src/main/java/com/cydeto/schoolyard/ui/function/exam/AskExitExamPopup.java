/*
 * Centered dialog asking whether to leave an exam. Cancel dismisses it, while yes calls the
 * PopupOptionCallback's onClickYes straight away, without dismissing first.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;

public class AskExitExamPopup extends CenterPopupView {
    public AskExitExamPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ask_exit_exam;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Requires the popup to be shown with a PopupOptionCallback; otherwise this cast fails in
        // onCreate.
        PopupOptionCallback xPopupCallback = (PopupOptionCallback) popupInfo.xPopupCallback;
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_yes).setOnClickListener(view -> xPopupCallback.onClickYes());
    }

}
