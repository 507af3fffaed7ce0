/*
 * Runs the first step of password recovery. The user enters a phone number, requests an SMS code,
 * and then submits the code. If the server accepts it, the app routes to the password-setting page
 * with the phone and code and closes this screen. Each request checks input locally, shows loading
 * while in flight, and is tied to this activity's lifecycle on the main thread. A 60-second
 * countdown locks the resend button after a successful send.
 */
package com.cydeto.schoolyard.ui.account

import android.os.CountDownTimer

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityFindPasswordBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg

import rxhttp.wrapper.param.RxHttp

class FindPasswordActivity : BaseActivity<ActivityFindPasswordBinding>() {

    /**
     * Built lazily, so no timer exists until first accessed.
     */
    private val countDownTimer: CountDownTimer by lazy {
        // Runs 60000 ms in 1000 ms ticks, and integer division shows whole seconds, e.g. 59400 ms
        // left displays "59S".
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetVerifyCode.isEnabled = false
                binding.tvGetVerifyCode.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = "获取验证码"
            }
        }
    }

    override fun getViewBinding(): ActivityFindPasswordBinding =
        ActivityFindPasswordBinding.inflate(layoutInflater)

    override fun initView() {
        // Debouncing drops rapid repeat taps, so one tap sends at most one request.
        ClickUtils.applySingleDebouncing(binding.tvGetVerifyCode) {
            getVerifyCode()
        }

        ClickUtils.applySingleDebouncing(binding.tvNextStep) {
            checkVerifyCode()
        }
    }

    override fun onDestroy() {
        // Cancelled before super so pending ticks stop touching the binding of a destroyed screen.
        countDownTimer.cancel()
        super.onDestroy()
    }


    private fun getVerifyCode() {
        KeyboardUtils.hideSoftInput(window)
        val phoneNumberText = binding.etPhoneNumber.text
        if (StringUtils.isEmpty(phoneNumberText)) {
            showMessage("手机号码不能为空")
        } else if (!RegexUtils.isMobileSimple(phoneNumberText)) {
            showMessage("手机号码格式不正确")
        } else {
            // The path type 5 here is the same value the verify request uses, so both calls refer
            // to the same kind of code.
            RxHttp.get("sms/send/{type}/{phone}")
                .addPath("type", 5)
                .addPath("phone", phoneNumberText.toString())
                .toObservable<HttpResult<Any>>()
                .doOnSubscribe {
                    showLoading()
                }
                .to(RxLife.toMain(this@FindPasswordActivity))
                .subscribe({ result ->
                    hideLoading()
                    // Only code 200 starts the countdown; any other result shows the server
                    // message and leaves the button enabled for an immediate retry.
                    if (result.code == 200) {
                        countDownTimer.start()
                        showMessage("验证码发送成功，请注意查收")
                    } else {
                        showMessage(result.msg)
                    }
                }, { e ->
                    hideLoading()
                    // Network and parsing failures end up here, and the loading indicator is
                    // hidden on both paths.
                    showMessage(e.getErrorMsg())
                })
        }
    }

    private fun checkVerifyCode() {
        KeyboardUtils.hideSoftInput(window)
        val phoneNumberText = binding.etPhoneNumber.text
        val verifyCodeText = binding.etVerifyCode.text
        if (StringUtils.isEmpty(phoneNumberText)) {
            showMessage("手机号码不能为空")
        } else if (!RegexUtils.isMobileSimple(phoneNumberText)) {
            showMessage("手机号码格式不正确")
        } else if (StringUtils.isEmpty(verifyCodeText)) {
            showMessage("验证码不能为空")
        } else if (verifyCodeText.length != 6) {
            showMessage("验证码格式不正确")
        } else {
            RxHttp.get("sms/verify/{type}/{phone}/{verifyCode}")
                .addPath("type", 5)
                .addPath("phone", phoneNumberText.toString())
                .addPath("verifyCode", verifyCodeText)
                .toObservable<HttpResult<Any>>()
                .doOnSubscribe {
                    showLoading()
                }
                .to(RxLife.toMain(this@FindPasswordActivity))
                .subscribe({ result ->
                    hideLoading()
                    if (result.code == 200) {
                        // Passes type 1 with the verified phone and code to the next page, which
                        // receives them instead of asking again.
                        TheRouter.build("campus/common/set_password")
                            .withInt("type", 1)
                            .withString("phoneNumber", phoneNumberText.toString())
                            .withString("verifyCode", verifyCodeText.toString())
                            .navigation(this, object : NavigationCallback() {
                                // Finishing only on arrival keeps this screen open if navigation
                                // does not complete.
                                override fun onArrival(navigator: Navigator) {
                                    finish()
                                }
                            })
                    } else {
                        showMessage(result.msg)
                    }
                }, { e ->
                    hideLoading()
                    showMessage(e.getErrorMsg())
                })
        }
    }
}
