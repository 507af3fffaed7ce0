/*
 * Final step of password recovery. It reads the phone number and verification code from its launch
 * Intent, checks a new password against its confirmation, hashes it and sends it through the
 * presenter. Pressing back asks for confirmation in a dialog before leaving. On success it shows a
 * toast and schedules finish through ThreadManager. On failure it shows the server or error
 * message.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.manager.ThreadManager;

import es.dmoral.toasty.Toasty;

public class FindPwdSetPasswordActivity extends BaseActivity<FindPwdSetPasswordPresenter, FindPwdSetPasswordModel> implements FindPwdSetPasswordContract.View {

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;

    /**
     * Filled in by initView from the Intent extras that start writes; null if the activity is
     * launched without them.
     */
    private String phone, verifyCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_pwd_set_password;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true).init();

        Intent intent = getIntent();
        // These extra keys must match the ones written in start.
        phone = intent.getStringExtra("phone");
        verifyCode = intent.getStringExtra("verifyCode");
    }

    @OnClick({R.id.iv_back, R.id.tv_finish})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                // The dialog cannot be closed by touching outside it, so leaving requires tv_yes;
                // tv_cancel only closes the dialog.
                final Dialog dialog = new Dialog(this, R.style.Dialog);
                dialog.setContentView(R.layout.dialog_exit_find_password);

                dialog.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> dialog.dismiss());
                dialog.findViewById(R.id.tv_yes).setOnClickListener(view1 -> {
                    dialog.dismiss();
                    finish();
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.tv_finish:
                resetPassword(view);
                break;
        }
    }

    private void resetPassword(View view) {
        KeyboardUtils.hideSoftInput(view);
        // Both fields are trimmed, so leading and trailing spaces are neither counted toward the
        // length nor compared.
        String password = et_new_password.getText().toString().trim();
        String confirm_password = et_confirm_password.getText().toString().trim();
        // The checks run in order and stop at the first failure: empty password, shorter than 6
        // characters, empty confirmation, mismatch. For example, "abc12" fails the length check
        // before the confirmation is looked at.
        if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.please_input_password));
            return;
        }
        if (password.length() < 6) {
            showMessage(getString(R.string.invalid_password));
            return;
        }
        if (TextUtils.isEmpty(confirm_password)) {
            showMessage(getString(R.string.please_input_password_again));
            return;
        }
        if (!password.equals(confirm_password)) {
            showMessage(getString(R.string.the_two_passwords_differ));
            return;
        }
        // The password is sent as the lowercase hex MD5 of its lowercase hex MD5.
        String passwordMD5 = EncryptUtils.encryptMD5ToString(password);
        // Lowercasing the first digest fixes which 32-character text gets hashed a second time;
        // hashing the other case would give a different result.
        String encryptPassword = EncryptUtils.encryptMD5ToString(passwordMD5.toLowerCase()).toLowerCase();
        presenter.resetPassword(phone, verifyCode, encryptPassword);
    }

    /**
     * Writes the extras that initView reads; both keys must stay in step with it.
     */
    public static void start(Context context, String phone, String verifyCode) {
        Intent intent = new Intent(context, FindPwdSetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCode", verifyCode);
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
    public void resetPasswordSuccessful() {
        Toasty.info(this, getString(R.string.set_new_password_successful), 2000, false).show();
        // finish is posted through ThreadManager with a delay of 2000, which leaves the success
        // toast visible before the screen closes.
        ThreadManager.getInstance().postOnUIHandlerDelayed(() -> finish(), 2000);
    }

    @Override
    public void resetPasswordFailed(String message) {
        showMessage(message);
    }
}
