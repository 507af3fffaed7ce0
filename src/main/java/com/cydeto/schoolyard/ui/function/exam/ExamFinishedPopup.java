/*
 * Shows a centered popup for a finished exam. Its yes button dismisses the popup and then calls
 * onClickYes. The popup's xPopupCallback must be a PopupOptionCallback, because onCreate casts it
 * without a check.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;

public class ExamFinishedPopup extends CenterPopupView {

    public ExamFinishedPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupOptionCallback optionCallback = (PopupOptionCallback) popupInfo.xPopupCallback;
        findViewById(R.id.tv_yes).setOnClickListener(v -> dismissWith(optionCallback::onClickYes));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exam_finished;
    }
}
