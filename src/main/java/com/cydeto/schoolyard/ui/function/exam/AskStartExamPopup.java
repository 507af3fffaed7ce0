/*
 * Centered dialog confirming the start of a timed exam, with the given time shown in red inside
 * the prompt. Start dismisses the popup and then calls onClickYes; cancel only dismisses.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;

public class AskStartExamPopup extends CenterPopupView {

    private String time;

    private TextView tv_content;

    public AskStartExamPopup(Context context, String time) {
        super(context);
        this.time = time;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ask_start_exam;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);

        String html = "请在<font color='#FF0000'>" + time + "</font>内完成，届时系统将自动提交";
        // API 24 and later use the flags overload and earlier versions the one-argument fromHtml;
        // FROM_HTML_MODE_LEGACY keeps the two renderings alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_content.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_content.setText(Html.fromHtml(html));
        }
        // The popup must be shown with a PopupOptionCallback for this cast to succeed.
        PopupOptionCallback xPopupCallback = (PopupOptionCallback) popupInfo.xPopupCallback;
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_start).setOnClickListener(view -> dismissWith(xPopupCallback::onClickYes));
    }

}
