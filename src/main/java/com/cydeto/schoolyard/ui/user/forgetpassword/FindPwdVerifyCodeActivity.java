/*
 * Second step of password recovery. It shows the phone number passed in by start and runs a
 * 60-second countdown that locks the resend button. It sends the entered code to the presenter for
 * checking. Clicks go through onClick to FindPwdVerifyCodePresenter, which answers through
 * getVerifyCodeSuccessful, checkSuccessful or one of the failure methods. A successful resend
 * restarts the countdown. A successful check hands phone and code to FindPwdSetPasswordActivity
 * and closes this screen. The timer is shared by initView, the resend callback and onDestroy,
 * which cancels it.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;

import es.dmoral.toasty.Toasty;

public class FindPwdVerifyCodeActivity extends BaseActivity<FindPwdVerifyCodePresenter, FindPwdVerifyCodeModel> implements FindPwdVerifyCodeContract.View {

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;

    @BindView(R.id.tv_send_verify_code_tip)
    TextView tv_send_verify_code_tip;

    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;

    @BindView(R.id.et_verify_code)
    EditText et_verify_code;

    @BindView(R.id.tv_resend_verify_code)
    TextView tv_resend_verify_code;

    /**
     * Created once in initView. getVerifyCodeSuccessful calls start on it again, which restarts
     * the countdown from the full 60 seconds.
     */
    private TimeCount timeCount;

    /**
     * Read from the "phone" extra that start puts in, and sent unchanged with both the resend
     * request and the check request.
     */
    private String phone;

    /**
     * HTML markup: Html.fromHtml in initView turns the font tag into a coloured span over part of
     * the tip text.
     */
    private static String VERIFY_CODE = "示例应用已将<font color=\"#FF0016\">短信验证码</font>发送到你的手机";

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        phone = getIntent().getStringExtra("phone");
        tv_send_verify_code_tip.setText(Html.fromHtml(VERIFY_CODE));
        tv_phone_number.setText(phone);
        // 60 * 1000 ms in total with a tick every 1000 ms, started at once so the resend button is
        // locked from the moment the screen opens.
        timeCount = new TimeCount(60 * 1000L, 1000L);
        timeCount.start();
    }


    @OnClick({R.id.iv_back, R.id.tv_next_step, R.id.tv_resend_verify_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                // Back asks for confirmation instead of leaving. Only the dialog's yes button
                // finishes the activity; cancel just dismisses the dialog.
                Dialog exitDialog = new Dialog(FindPwdVerifyCodeActivity.this, R.style.Dialog);
                exitDialog.setContentView(R.layout.dialog_exit_find_password);
                exitDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> exitDialog.dismiss());
                exitDialog.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                    exitDialog.dismiss();
                    finish();
                });
                // Tapping outside must not close the dialog, so the user has to pick one of its
                // two buttons.
                exitDialog.setCanceledOnTouchOutside(false);
                exitDialog.show();
                break;
            case R.id.tv_next_step:
                KeyboardUtils.hideSoftInput(view);
                // Trimmed, so input made only of spaces counts as empty and is rejected here
                // without sending a request.
                String verifyCode=et_verify_code.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)){
                    showMessage(getString(R.string.please_input_verify_code));
                }else {
                    presenter.checkVerifyCode(phone,verifyCode);
                }
                break;
            case R.id.tv_resend_verify_code:
                // Reachable only once the countdown has finished, because onTick disables this
                // button and onFinish enables it again.
                presenter.getVerifyCode(phone);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the views after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_pwd_verify_code;
    }


    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_resend_verify_code.setEnabled(false);
            tv_resend_verify_code.setClickable(false);
            // Shows whole seconds by integer division. With 45,300 ms left, 45300 / 1000 = 45, so
            // the label ends in "(45s)".
            tv_resend_verify_code.setText(getString(R.string.resend) + "(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tv_resend_verify_code.setEnabled(true);
            tv_resend_verify_code.setClickable(true);
            tv_resend_verify_code.setText(R.string.resend);
            cancel();
        }
    }

    public static void start(Context context, String phone) {
        Intent start = new Intent(context, FindPwdVerifyCodeActivity.class);
        start.putExtra("phone", phone);
        context.startActivity(start);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getVerifyCodeSuccessful() {
        // Restarts the countdown from the full 60 seconds, which locks the resend button again.
        timeCount.start();
    }

    @Override
    public void getVerifyCodeFailed(String message) {
        showMessage(message);
    }

    @Override
    public void checkSuccessful(String phone, String verifyCode) {
        // Passes the phone and the checked code on to the next step, then finishes so that back
        // does not return here.
        FindPwdSetPasswordActivity.start(FindPwdVerifyCodeActivity.this,phone,verifyCode);
        finish();
    }

    @Override
    public void checkFailed(String message) {
        showMessage(message);
    }
}
