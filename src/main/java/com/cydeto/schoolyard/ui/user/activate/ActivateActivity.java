/*
 * Activates an account by setting its password after a verification code. The user enters a phone
 * number and requests a code; on the success callback a 60-second countdown disables the request
 * button. Activation first requires the protocol checkbox, then activate checks the fields in
 * order, double-hashes the password and passes it to the presenter's resetPassword; success shows
 * a message and opens the login screen two seconds later. The isPasswordVisibility flag is shared
 * by initView and the eye-icon toggle so that icon and input type stay matched.
 */
package com.cydeto.schoolyard.ui.user.activate;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.manager.ThreadManager;
import com.cydeto.schoolyard.ui.user.login.LoginActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.cydeto.schoolyard.utils.StringUtils;

import es.dmoral.toasty.Toasty;

public class ActivateActivity extends BaseActivity<ActivatePresenter, ActivateModel> implements ActivateContract.View {


    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.tv_get_verify_code)
    TextView tv_get_verify_code;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_password_visible)
    ImageView iv_password_visible;
    @BindView(R.id.tv_activate)
    TextView tv_activate;
    @BindView(R.id.ck_protocol)
    CheckBox ck_protocol;
    @BindView(R.id.tv_activate_protocol)
    TextView tv_activate_protocol;
    @BindView(R.id.tv_user_software_protocol)
    TextView tv_user_software_protocol;

    /**
     * Created in initView before any code request can succeed; started on a successful request and
     * cancelled in onDestroy.
     */
    private TimeCount timeCount;
    private boolean isPasswordVisibility = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_activate;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(rl_toolBar).statusBarDarkFont(true).keyboardEnable(true).init();

        initUserProtocol();

        // 60,000 ms in total with a tick every 1,000 ms.
        timeCount = new TimeCount(60000, 1000);

        // Applies the same mode the toggle would, so the starting icon matches the flag, which
        // begins false (hidden).
        if (isPasswordVisibility) {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            iv_password_visible.setImageResource(R.mipmap.icon_password_show);
        } else {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            iv_password_visible.setImageResource(R.mipmap.icon_password_hide);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        et_password.setSelection(et_password.getText().length());
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verify_code, R.id.iv_password_visible, R.id.tv_activate, R.id.tv_activate_protocol})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(v);
                finish();
                break;
            case R.id.tv_get_verify_code:
                KeyboardUtils.hideSoftInput(v);
                String phoneNumber = et_phone_number.getText().toString().trim();
                // An empty number is reported before the format check; only a number that passes
                // both reaches the presenter.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showMessage(getString(R.string.please_input_phone_number));
                } else if (!StringUtils.isPhoneNumber(phoneNumber)) {
                    showMessage(getString(R.string.invalid_phone_number));
                } else {
                    presenter.getVerifyCode(phoneNumber);
                }
                break;
            case R.id.iv_password_visible:
                // Branches on the old flag and flips it afterwards: when hidden, the password is
                // shown and the flag becomes true.
                if (isPasswordVisibility) {
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    iv_password_visible.setImageResource(R.mipmap.icon_password_hide);
                } else {
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_password_visible.setImageResource(R.mipmap.icon_password_show);
                }
                et_password.setSelection(et_password.getText().length());
                isPasswordVisibility = !isPasswordVisibility;
                break;
            case R.id.tv_activate:
                // The checkbox gate comes first, so with the box unticked no field is checked and
                // no request is sent.
                if (!ck_protocol.isChecked()) {
                    Toasty.info(this, "请先阅读底部用户服务协议", 1500, false).show();
                    return;
                }
                activate(v);
                break;
            case R.id.tv_activate_protocol:
                WebViewActivity.start(ActivateActivity.this, Constants.REGISTER_PROTOCOL, getString(R.string.activate_protocol), true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivateActivity.class);
        context.startActivity(intent);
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
        showMessage(getString(R.string.verify_code_send_successful));
        // Starts the countdown only from the success callback, so a failed request leaves the
        // button usable.
        timeCount.start();
        et_verify_code.requestFocus();
    }

    @Override
    public void getVerifyCodeFailed(String message) {
        showMessage(message);
    }

    @Override
    public void resetPasswordSuccessful() {
        showMessage(getString(R.string.activate_successful));
        // After a 2,000 ms delay on the UI handler, opens login and closes this screen.
        ThreadManager.getInstance().postOnUIHandlerDelayed(() -> {
            LoginActivity.start(ActivateActivity.this);
            ActivateActivity.this.finish();
        }, 2000);
    }

    @Override
    public void resetPasswordFailed(String message) {
        showMessage(message);
    }

    /**
     * 激活账号（设置密码）
     *
     * @param v view
     */
    private void activate(View v) {
        KeyboardUtils.hideSoftInput(v);
        String phoneNumber = et_phone_number.getText().toString().trim();
        String verifyCode = et_verify_code.getText().toString().trim();
        // Unlike the other inputs the password is not trimmed, so leading or trailing spaces count
        // toward its length and its hash.
        String password = et_password.getText().toString();
        // Checks run in order and only the first failure is shown: with a valid number and an
        // empty code, the user sees the verify-code prompt and the password is not checked.
        if (TextUtils.isEmpty(phoneNumber)) {
            showMessage(getString(R.string.please_input_phone_number));
        } else if (!StringUtils.isPhoneNumber(phoneNumber)) {
            showMessage(getString(R.string.invalid_phone_number));
        } else if (TextUtils.isEmpty(verifyCode)) {
            showMessage(getString(R.string.please_input_verify_code));
        } else if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.please_input_password));
        } else if (password.length() < 6) {
            showMessage(getString(R.string.invalid_password));
        } else {
            //两次MD5，32位小写
            String passwordMd5First = EncryptUtils.encryptMD5ToString(password)
                    .toLowerCase();
            // The second hash takes the lowercase hex text of the first digest as its input, so
            // the lowercasing has to happen before it.
            String checkPassword = EncryptUtils
                    .encryptMD5ToString(passwordMd5First).toLowerCase();
            // Only the double hash leaves the screen; the plain password is not passed to the
            // presenter.
            presenter.resetPassword(phoneNumber, verifyCode, checkPassword);
        }
    }

    /**
     * 初始化协议
     */
    private void initUserProtocol() {
        // Builds the agreement line from segments; each colour or click setter applies to the
        // segment appended just before it, so the opening text is grey and the two bracketed
        // titles open their pages in WebViewActivity.
        SpanUtils.with(tv_user_software_protocol)
                .append("我已阅读并同意")
                .setForegroundColor(0xff999999)
                .append("《用户服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.start(ActivateActivity.this, "https://campus.example/#/teacher/user-agereement", "服务协议", true);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Drops the default underline of clickable text and uses the app's link
                        // colour.
                        ds.setUnderlineText(false);
                        ds.setColor(ColorUtils.getColor(R.color.c4392EE));
                    }
                })
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.start(ActivateActivity.this, "https://campus.example/#/teacher/privacyprotocol", "隐私政策", true);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ColorUtils.getColor(R.color.c4392EE));
                    }
                })
                .create();
    }

    /**
     * 获取验证码倒计时
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Kept disabled on every tick so it cannot be pressed mid-countdown.
            tv_get_verify_code.setEnabled(false);
            // Integer division truncates the remaining time: 59,400 ms left shows (59s).
            tv_get_verify_code.setText(getString(R.string.resend) + "(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Restores the request button once the countdown ends.
            tv_get_verify_code.setText(R.string.re_get);
            tv_get_verify_code.setEnabled(true);
            cancel();
        }
    }
}
