/*
 * Launch screen that decides where the app goes first. initView checks the consent flag in MMKV:
 * without it the protocol popup is shown and its dismissal continues the flow, and with it crash
 * reporting starts at once and a silent login is tried. Login chains two requests: the saved app
 * token is exchanged for a login token, and that token is then used to fetch the user profile.
 * Only then is the session recorded in UserManager and the main screen opened. Missing saved
 * credentials, a non-200 code or a request error sends the user to the login screen instead, and
 * both navigations finish this activity on arrival.
 */
package com.cydeto.schoolyard.ui.common

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.rxjava.rxlife.RxLife
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivitySplashBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.UserInfo
import java.util.UUID
import rxhttp.wrapper.param.RxHttp

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //Android 12 启动页屏幕
        with(SplashScreen) { installSplashScreen() }
        super.onCreate(savedInstanceState)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Draws the layout under transparent status and navigation bars.
        ImmersionBar.with(this, false)
            .transparentBar()
            .init()
    }

    override fun initView() {
        // Crash reporting and login start only once consent exists, either already stored or after
        // the popup closes.
        if (checkSoftProtocol()) {
            initCrashReport()
            tryToFastLogin()
        } else {
            showSoftProtocol()
        }
    }

    private fun checkSoftProtocol(): Boolean {
        return MMKV.defaultMMKV().getBoolean("_soft_protocol", false)
    }

    private fun showSoftProtocol() {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isLightStatusBar(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                // Runs the same two steps as the consented branch of initView.
                override fun onDismiss(popupView: BasePopupView) {
                    initCrashReport()
                    tryToFastLogin()
                }
            })
            .asCustom(SoftProtocolPopup(this))
            .show()
    }

    private fun initCrashReport() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        // The device id is the stored "device_uuid" value; when none is stored, a newly generated
        // random UUID is used.
        CrashReport.setDeviceId(
            this,
            MMKV.defaultMMKV().getString("device_uuid", UUID.randomUUID().toString())
        )
    }

    private fun tryToFastLogin() {
        val userToken = UserManager.getLastLoginUserToken()
        val userIdentity = UserManager.getLastLoginUserIdentity()
        // An identity of 0 counts as no saved identity, and either missing value rules out a fast
        // login.
        if (userToken == null || userIdentity == 0) {
            goLogin()
            return
        }
        login(userToken, userIdentity)
    }

    private fun goLogin() {
        TheRouter.build("campus/common/login")
            .withOutAnimation(R.anim.window_ios_out)
            .withInAnimation(R.anim.window_ios_in)
            .navigation(this, object : NavigationCallback() {
                // Finishing on arrival takes the splash off the back stack, so Back from the login
                // screen does not return here.
                override fun onArrival(postcard: Navigator) {
                    finish()
                }
            })
    }

    private fun login(userToken: String, identity: Int) {
        // Identity 1 posts to "login/" and any other value posts to "login/teacher"; both send the
        // saved token as appToken with job "2".
        val url = if (identity == 1) "login/" else "login/teacher"
        RxHttp.postForm(url)
            .add("appToken", userToken)
            .add("job", "2")
            .toObservable<HttpResult<String>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.code == 200) {
                    // On success the data field holds the login token, which the profile request
                    // sends as its Login-Token header.
                    it.data?.apply {
                        getUserInfo(identity, this)
                    }
                } else {
                    goLogin()
                }
            }, {
                goLogin()
            })
    }

    private fun getUserInfo(identity: Int, token: String) {
        RxHttp.get("userInfo/")
            .addHeader("Login-Token", token)
            .toObservable<HttpResult<UserInfo>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.code == 200) {
                    it.data?.apply {
                        // Sets the identity used for this login on the profile before it is handed
                        // to UserManager, together with the id as a string and the login token.
                        this.identity = identity
                        UserManager.instance.login(id.toString(), token, this)
                        CrashReport.setUserId(id.toString())
                        goMain()
                    }
                } else {
                    goLogin()
                }
            }, {
                goLogin()
            })
    }

    private fun goMain() {
        TheRouter.build("campus/common/main")
            .withOutAnimation(R.anim.window_ios_out)
            .withInAnimation(R.anim.window_ios_in)
            .navigation(this, object : NavigationCallback() {
                // Finishes on arrival for the same back stack reason as goLogin.
                override fun onArrival(postcard: Navigator) {
                    finish()
                }
            })
    }
}
