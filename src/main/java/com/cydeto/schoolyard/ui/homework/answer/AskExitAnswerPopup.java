package com.cydeto.schoolyard.ui.homework.answer;

import android.content.Context;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks before leaving an answer that is not submitted: 取消 keeps the page, 退出 closes the popup and
 * calls the PopupOptionCallback's onClickYes (the builder must give one).
 */
public class AskExitAnswerPopup extends CenterPopupView {
    public AskExitAnswerPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ask_exit_answer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupOptionCallback callback = (PopupOptionCallback) popupInfo.xPopupCallback;
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_yes).setOnClickListener(view -> dismissWith(callback::onClickYes));
    }
}
