/*
 * Runs the app's launch sequence and leaves by starting the next screen and finishing itself.
 * Until the software protocol has been accepted, it shows the protocol popup first. Once accepted,
 * it checks the network, initializes the IM SDK and, for a logged-in user, asks the presenter for
 * a fast login. A successful login stores the token, ensures an IM login (reusing a cached one or
 * fetching a new IM token), then fetches the advertisement. It ends on MainActivity, with
 * AdvertisingActivity on top when the ad is enabled, or on WelcomeActivity when a step fails.
 */
package com.cydeto.schoolyard.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.imkit.api.model.session.SessionEventListener;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.app.NimSDKOptionConfig;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.AdvertisementBean;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.advertising.AdvertisingActivity;
import com.cydeto.schoolyard.ui.campus.extension.SessionHelper;
import com.cydeto.schoolyard.ui.home.MainActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.cydeto.schoolyard.ui.welcome.WelcomeActivity;
import com.cydeto.schoolyard.utils.Loger;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;

public class LauncherActivity extends BaseActivity<FastLoginPresenter, FastLoginModel> implements FastLoginContract.View {

    /**
     * Rebuilt before each navigation. startActivities puts the last intent on top, with earlier
     * ones beneath it in the back stack.
     */
    private Intent[] intents;


    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        processControl();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit path calls finish, so each one fades out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * No loading indicator; the launcher layout stays visible while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void fastLoginSuccessful(String token) {

        // A 200 response with an empty token only shows a toast. There is no navigation, so the
        // launcher stays on screen.
        if (TextUtils.isEmpty(token)) {
            Toasty.info(this, this.getString(R.string.login_unsuccessful), 1500, false).show();
            return;
        }

        SPUtils.getInstance().put("user_token", token);

        // If the IM SDK already reports LOGINED, the LoginInfo cached under nim_login_info by an
        // earlier successful IM login is reused. No new IM token is requested.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            LoginInfo loginInfo = (LoginInfo) CacheDiskUtils.getInstance().getSerializable("nim_login_info");
            NimUIKit.loginSuccess(loginInfo.getAccount());
            presenter.getAdvertisement();
        } else {
            presenter.getNimToken();
        }
    }

    @Override
    public void fastLoginFailed() {
        // A failed fast login sends the user to WelcomeActivity.
        intents = new Intent[1];
        intents[0] = new Intent(this, WelcomeActivity.class);
        startActivities(intents);
        finish();
    }

    @Override
    public void getNimTokenSuccessful(String account, String token) {
        final LoginInfo info = new LoginInfo(account, token);
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                // Caches the LoginInfo so a later launch that finds the SDK already LOGINED can
                // recover the account.
                CacheDiskUtils.getInstance().put("nim_login_info", (Serializable) info);
                presenter.getAdvertisement();
                NimUIKit.loginSuccess(account);
            }

            @Override
            public void onFailed(int code) {
                // Every failure code leads back to WelcomeActivity and is logged.
                if (code == 302) {
                    // Code 302 goes straight to WelcomeActivity. Other codes go through
                    // getNimTokenFailed, which does the same.
                    intents = new Intent[1];
                    intents[0] = new Intent(LauncherActivity.this, WelcomeActivity.class);
                    startActivities(intents);
                    finish();
                } else {
                    getNimTokenFailed(String.valueOf(code));
                }
                Loger.e("NIM...onFailed");
            }

            @Override
            public void onException(Throwable exception) {
                Loger.e("NIM...onException");
                // The text built here is not used by getNimTokenFailed, which only navigates.
                getNimTokenFailed(String.valueOf(exception));
            }
        });

    }

    @Override
    public void getNimTokenFailed(String message) {
        // The message argument is ignored; every IM token failure ends on WelcomeActivity.
        intents = new Intent[1];
        intents[0] = new Intent(this, WelcomeActivity.class);
        startActivities(intents);
        finish();
    }

    @Override
    public void getAdSuccessful(AdvertisementBean bean) {
        if (bean.enable) {
            // MainActivity sits beneath AdvertisingActivity, so leaving the ad screen returns to
            // the main screen. The extras carry the ad's duration, title, link, image URL and id.
            intents = new Intent[2];
            intents[0] = new Intent(this, MainActivity.class);
            intents[1] = new Intent(this, AdvertisingActivity.class);
            intents[1].putExtra("duration", bean.duration);
            intents[1].putExtra("title", bean.title);
            intents[1].putExtra("link", bean.link);
            intents[1].putExtra("priUrl", bean.imageUrl);
            intents[1].putExtra("advertisId", bean.advertisId);
            startActivities(intents);
            finish();
        } else {
            // A disabled ad is handled like a failed ad request: MainActivity alone.
            getAdFailed();
        }
    }

    @Override
    public void getAdFailed() {
        intents = new Intent[1];
        intents[0] = new Intent(this, MainActivity.class);
        startActivities(intents);
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    private void processControl() {
        // The flag is written as true by SoftwareProtocolPopup when the user agrees. getBoolean
        // returns false when the key is absent, so a first launch shows the popup.
        boolean softwareProtocol = SPUtils.getInstance("sp_app_info").getBoolean("software_protocol");
        if (!softwareProtocol) {
            showSoftwareProtocol();
        } else {
            isNetworkConnected();
        }
    }

    private void isNetworkConnected() {
        // When offline, only a toast is shown, and the launcher stays without navigating.
        if (!NetworkUtils.isConnected()) {
            Toasty.info(this, this.getString(R.string.network_not_available), 1500, false).show();
        } else {
            // The IM SDK and UI kit are initialized before fast login. Later steps in this chain
            // call NIMClient and NimUIKit.
            initNIM();
            if (UserManager.getInstance().isLogin()) {
                // A logged-in user is refreshed with a fast login; anyone else goes to
                // WelcomeActivity.
                presenter.fastLogin(UserManager.getInstance().getLoginToken());
            } else {
                intents = new Intent[1];
                intents[0] = new Intent(this, WelcomeActivity.class);
                startActivities(intents);
                finish();
            }
        }
    }

    private void showSoftwareProtocol() {
        // Back presses and outside touches cannot dismiss the popup, so the user must agree or
        // refuse.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SoftwareProtocolPopup(this, new SoftwareProtocolPopup.OnViewClickListener() {
                    @Override
                    public void onAgree() {
                        isNetworkConnected();
                    }

                    @Override
                    public void onRefuse() {
                        // Refusing the protocol exits the whole app.
                        AppUtils.exitApp();
                    }

                    @Override
                    public void onCheckProtocol1() {
                        // Opens the service agreement page in WebViewActivity with its title.
                        WebViewActivity.start(LauncherActivity.this, "https://campus.example/#/teacher/user-agereement", "服务协议", true);
                    }

                    @Override
                    public void onCheckProtocol2() {
                        // Opens the privacy policy page in WebViewActivity with its title.
                        WebViewActivity.start(LauncherActivity.this, "https://campus.example/#/teacher/privacyprotocol", "隐私政策", true);
                    }
                }))
                .show();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_launcher;
    }

    /*****************
     * 网易云信初始化 *
     *****************/

    private void initNIM() {
        // The SDK is initialized before the UI kit, whose listener and SessionHelper setup follow.
        NIMClient.initSDK();
        NimUIKit.init(this);

        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
                // Only a long press on an avatar has an action; it calls
                // NimSDKOptionConfig.reportMessage.
                NimSDKOptionConfig.reportMessage();
            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }
        });

        SessionHelper.init();
    }
}
