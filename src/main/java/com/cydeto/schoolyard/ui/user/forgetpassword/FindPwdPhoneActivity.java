/*
 * First step of password recovery. It takes a phone number, checks it locally and asks the
 * presenter for a verification code. On success it opens FindPwdVerifyCodeActivity with that
 * number and closes itself. The presenter answers through the View callbacks, and every message is
 * shown as an info toast.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.utils.StringUtils;

import es.dmoral.toasty.Toasty;

public class FindPwdPhoneActivity extends BaseActivity<FindPwdPhonePresenter, FindPwdPhoneModel> implements FindPwdPhoneContract.View {

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_pwd_phone;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true).init();
    }

    @OnClick({R.id.iv_back, R.id.tv_next_step})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.tv_next_step:
                // The number is trimmed, so input made only of spaces counts as empty and fails
                // the first check.
                String phone = et_phone_number.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showMessage(getString(R.string.please_input_phone_number));
                    return;
                }
                // The format check is left to StringUtils.isPhoneNumber; a number that fails it
                // never reaches the presenter.
                if (!StringUtils.isPhoneNumber(phone)) {
                    showMessage(getString(R.string.invalid_phone_number));
                    return;
                }
                // The phone is passed on so the success callback can hand the same number to the
                // next screen.
                presenter.getVerifyCode(phone);
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FindPwdPhoneActivity.class);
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
    public void getVerifyCodeSuccessful(String phone) {
        // Finishing after starting the next screen removes this one from the back stack, so
        // pressing back on the code screen does not return here.
        FindPwdVerifyCodeActivity.start(this, phone);
        finish();
    }

    @Override
    public void getVerifyCodeFailed(String message) {
        // Server messages and converted error text are shown the same way as local validation
        // messages.
        showMessage(message);
    }
}
