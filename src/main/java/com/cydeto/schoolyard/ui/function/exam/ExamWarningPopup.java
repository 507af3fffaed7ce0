/*
 * Shows a centered warning dialog whose text is fetched from the server and rendered as HTML.
 * onCreate binds the views, applies the type 3 hint background, wires the confirm button to
 * dismiss, then calls getContent. A 200 response fills the scrollable text and starts
 * startTimeDown, which relabels the button on each tick. Any other response code, or a request
 * error, is shown as a short toast and the content stays empty.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.rx.RxCountDown;

import java.util.concurrent.TimeUnit;

public class ExamWarningPopup extends CenterPopupView {

    private View v_hint;

    private TextView tv_content;

    private TextView tv_yes;

    /**
     * Sent with the warning request; the one-argument constructor keeps 1, and 3 also swaps the
     * hint background.
     */
    private int type = 1;

    public ExamWarningPopup(Context context) {
        super(context);
    }

    public ExamWarningPopup(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        v_hint = findViewById(R.id.v_hint);
        tv_content = findViewById(R.id.tv_content);
        tv_yes = findViewById(R.id.tv_yes);

        if (type == 3) {
            v_hint.setBackgroundResource(R.drawable.bg_out_exam_hint);
        }
        // Lets a long warning scroll inside the dialog instead of being cut off.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        tv_yes.setOnClickListener(v -> dismiss());

        getContent();
    }


    private void getContent() {
        HttpRetrofit.getInstance().httpService.getExamWarning(UserManager.getInstance().getLoginToken(), type)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        tv_content.setText(Html.fromHtml(result.getData()));
                        // The countdown starts only after the text is set, so a failed request
                        // never relabels the button.
                        startTimeDown();
                    } else {
                        showMessage(result.getMsg());
                    }
                }, e -> showMessage(HttpExceptionHandle.handleException(e).message));
    }

    // The confirm button stays disabled until the 5 second countdown completes
    private void startTimeDown() {
        RxCountDown.countdown(5, TimeUnit.SECONDS)
                .subscribe(integer -> {
                    tv_yes.setText("我知道了(" + integer + ")");
                    // Set again on each tick so the button stays unclickable for as long as a
                    // count is shown.
                    tv_yes.setClickable(false);
                }, throwable -> {

                }, () -> {
                    tv_yes.setText("我知道了");
                    tv_yes.setClickable(true);
                });
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exam_warning;
    }
}
