/*
 * Password login screen. It restores the last phone number, shows the avatar cached for whatever
 * number is typed, and lets the password be shown or hidden. It requires the agreement checkbox
 * before login. login validates the input and hands hashed passwords to LoginPresenter.
 * loginSuccessful stores the token and phone and asks the presenter for an IM token.
 * getNimTokenSuccessful then logs into NimUIKit and opens MainActivity in a fresh task. The
 * last_login_key written after a successful login is read by initView on the next start.
 */
package com.cydeto.schoolyard.ui.user.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.ui.home.MainActivity;
import com.cydeto.schoolyard.ui.user.forgetpassword.FindPwdPhoneActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.cydeto.schoolyard.utils.Loger;
import com.cydeto.schoolyard.utils.StringUtils;
import com.cydeto.schoolyard.view.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;

    @BindView(R.id.iv_password_visible)
    ImageView iv_password_visible;

    @BindView(R.id.et_phone_number)
    EditText et_phone_number;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.civ_head)
    CircleImageView civ_head;

    @BindView(R.id.tv_user_software_protocol)
    TextView tv_user_software_protocol;

    @BindView(R.id.ck_protocol)
    CheckBox ck_protocol;

    /**
     * Holds the current mode; the toggle branch reads it before flipping it.
     */
    private boolean isPasswordVisibility = false;

    /**
     * Appended to the failure message only when the IM login fails with code 302.
     */
    private static String NIM_LOGIN_302="[0x0001]";

    /**
     * Shared Glide options: centre crop, with the default head image as a placeholder while an
     * avatar loads.
     */
    private RequestOptions options;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        initUserProtocol();
        // The last phone that logged in successfully, saved by loginSuccessful; absent on first
        // use.
        String phone = SPUtils.getInstance().getString("last_login_key");
        options = new RequestOptions();
        options.centerCrop();
        options.placeholder(R.mipmap.login_default_head);
        // Added before the phone is restored by setText below, so restoring the number also loads
        // its avatar.
        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Avatar URLs are cached per number; for example, typing 123 looks up the key
                // last_user_header_123. The lookup runs on every edit, and numbers without an
                // entry get the default head.
                String keyOfHead = "last_user_header_" + s;
                String header = SPUtils.getInstance().getString(keyOfHead);
                if (!TextUtils.isEmpty(header)) {
                    Glide.with(LoginActivity.this).load(header).apply(options).into(civ_head);
                } else {
                    Glide.with(LoginActivity.this).load(R.mipmap.login_default_head).into(civ_head);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus goes to whichever field still needs input.
        if (TextUtils.isEmpty(phone)) {
            et_phone_number.requestFocus();
        } else {
            et_phone_number.setText(phone);
            et_password.requestFocus();
        }
        // Applies the starting mode; the flag starts false, so the password begins hidden.
        if (isPasswordVisibility) {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            iv_password_visible.setImageResource(R.mipmap.icon_password_show);
        } else {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            iv_password_visible.setImageResource(R.mipmap.icon_password_hide);
        }
        // Keeps the caret at the end of the text after the input type is set.
        et_password.setSelection(et_password.getText().length());
        // Loads the avatar for the restored phone, using the placeholder options.
        String key = "last_user_header_" + et_phone_number.getText().toString().trim();
        String header = SPUtils.getInstance().getString(key);
        Glide.with(this).load(header).apply(options).into(civ_head);
    }

    @OnClick({R.id.iv_back, R.id.tv_forget_password, R.id.iv_password_visible, R.id.tv_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.tv_forget_password:
                FindPwdPhoneActivity.start(LoginActivity.this);
                break;
            case R.id.iv_password_visible:
                // The branch reads the old flag: if the password is shown it is hidden, and the
                // other way round. The flag is flipped only afterwards.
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
            case R.id.tv_login:
                // Login is blocked until the agreement box is ticked; the toast asks the user to
                // read the agreement first.
                if (!ck_protocol.isChecked()){
                    Toasty.info(this,"请先阅读底部用户服务协议", 1500, false).show();
                    return;
                }
                login(view);
                break;
        }
    }

    private void login(View view) {
        KeyboardUtils.hideSoftInput(view);
        String phone = et_phone_number.getText().toString();
        String password = et_password.getText().toString();
        // The checks run in order and stop at the first failure: empty phone, then bad phone
        // format, then empty password.
        if (TextUtils.isEmpty(phone)) {
            Toasty.info(this, getString(R.string.please_input_phone_number), 1500, false).show();
        } else if (!StringUtils.isPhoneNumber(phone)) {
            Toasty.info(this, getString(R.string.invalid_phone_number), 1500, false).show();
        } else if (TextUtils.isEmpty(password)) {
            Toasty.info(this, getString(R.string.please_input_password), 1500, false).show();
        } else {
            // pwd applies MD5 twice: the password's hex digest is lowercased and hashed again, and
            // that result is lowercased too. pwd_update is the single MD5 hex of the password, the
            // same value as aPwd.
            String aPwd = EncryptUtils.encryptMD5ToString(password);
            String auPwd = EncryptUtils.encryptMD5ToString(aPwd.toLowerCase());
            auPwd = auPwd.toLowerCase();
            String pwd = auPwd;
            String auUpPwd = EncryptUtils.encryptMD5ToString(password);
            String pwd_update = auUpPwd;
            // Both hashed forms go to the presenter together.
            presenter.login(phone, pwd, pwd_update);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_old;
    }

    public static void start(Context context) {
        Intent start = new Intent(context, LoginActivity.class);
        context.startActivity(start);
    }

    @Override
    public void loginSuccessful(String phone, String token) {
        // Token and phone are saved before the IM step, so the phone is restored on the next start
        // even if the IM login fails.
        SPUtils.getInstance().put("user_token", token);
        SPUtils.getInstance().put("last_login_key", phone);
        // Second step: the result comes back through getNimTokenSuccessful or getNimTokenFailed.
        presenter.getNimToken();
    }

    @Override
    public void loginFailed(String message) {
        Toasty.info(this, message, 1500, false).show();

    }

    @Override
    public void getNimTokenSuccessful(String account, String token) {
        LoginInfo info = new LoginInfo(account, token);
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The login info is cached to disk under nim_login_info only after the IM login
                // succeeds.
                CacheDiskUtils.getInstance().put("nim_login_info", (Serializable) info);
                NimUIKit.loginSuccess(account);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, so back from MainActivity
                // does not return to login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onFailed(int code) {
                // Code 302 gets the extra suffix so that case can be told apart from other
                // failures in the toast; every failure code is also logged.
                if (code == 302){
                    showMessage(getString(R.string.login_unsuccessful) + NIM_LOGIN_302);
                } else {
                    showMessage(getString(R.string.login_unsuccessful));
                }
                Loger.e("NIM...onFailed_" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Loger.e("NIM...onException");
                showMessage(getString(R.string.login_unsuccessful));
            }
        });
    }

    @Override
    public void getNimTokenFailed(String message) {
        showMessage(message);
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

    /**
     * Builds the agreement line: grey lead-in text followed by two clickable titles, each opening
     * its page in WebViewActivity.
     */
    private void initUserProtocol() {
        SpanUtils.with(tv_user_software_protocol)
                .append("我已阅读并同意").setForegroundColor(0xFF999999)
                .append("《用户服务协议》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(LoginActivity.this, "https://app.example/#/teacher/user-agereement", "服务协议", true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Each link is drawn without underline in R.color.c4392EE instead of the default
                // link style.
                ds.setUnderlineText(false);
                ds.setColor(ColorUtils.getColor(R.color.c4392EE));
            }
        }).append("和").append("《隐私政策》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(LoginActivity.this, "https://app.example/#/teacher/privacyprotocol", "隐私政策", true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ColorUtils.getColor(R.color.c4392EE));
            }
        }).create();
    }
}
