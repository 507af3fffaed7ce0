/*
 * Full-screen popup confirming a submitted answer; its close icon dismisses it and then calls
 * onClickYes on the callback it was shown with.
 */
package com.cydeto.schoolyard.ui.homework.answer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;

public class AnswerSubmitSuccessfulPopup extends FullScreenPopupView {
    public AnswerSubmitSuccessfulPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup must be shown with a PopupOptionCallback, or this cast fails on creation.
        PopupOptionCallback optionCallback = (PopupOptionCallback) popupInfo.xPopupCallback;
        findViewById(R.id.iv_close).setOnClickListener(v -> dismissWith(optionCallback::onClickYes));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_answer_submit_successful;
    }
}
