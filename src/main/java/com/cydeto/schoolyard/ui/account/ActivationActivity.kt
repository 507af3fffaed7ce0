/*
 * Confirms a phone number by SMS code and then opens the set-password screen with the number and
 * code. getVerifyCode checks the number, requests a code and, when the server answers 200, starts
 * a 60-second countdown that keeps the resend button disabled. checkVerifyCode repeats the number
 * checks, needs a six-character code, asks the server to verify it and on success navigates
 * onward, finishing this screen once the target arrives. Both requests show loading on subscribe
 * and hide it on either outcome. RxLife ties them to this activity and delivers results on the
 * main thread.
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
import com.cydeto.schoolyard.databinding.ActivityActivationBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.ui.RouterPath
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

/**
 * Description : 账号激活页面
 */
class ActivationActivity : BaseActivity<ActivityActivationBinding>() {

    /**
     * 计时器，倒计时60秒
     */
    private val countDownTimer: CountDownTimer by lazy {
        // Built on first use: 60000 ms in total with 1000 ms ticks. The label truncates, so 59500
        // ms remaining shows "59S".
        object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // The button stays disabled until onFinish re-enables it, which blocks repeat
                // requests during the countdown.
                binding.tvGetVerifyCode.isEnabled = false
                binding.tvGetVerifyCode.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = "获取验证码"
            }
        }
    }

    override fun getViewBinding(): ActivityActivationBinding =
        ActivityActivationBinding.inflate(layoutInflater)

    override fun initView() {
        //获取验证码
        ClickUtils.applySingleDebouncing(binding.tvGetVerifyCode) {
            getVerifyCode()
        }

        //下一步
        ClickUtils.applySingleDebouncing(binding.tvNextStep) {
            checkVerifyCode()
        }
    }

    override fun onDestroy() {
        // Cancelling stops ticks from touching the binding after destruction; if no code was ever
        // requested, this first access creates the lazy timer just to cancel it.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * 获取验证码
     */
    private fun getVerifyCode() {
        KeyboardUtils.hideSoftInput(window)

        val phoneNumber = binding.etPhoneNumber.text
        // isEmpty only catches null or zero length, so a blank string goes on to the format check.
        if (StringUtils.isEmpty(phoneNumber)) {
            showMessage("手机号码不能为空")
            return
        }
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            showMessage("手机号码格式不正确")
            return
        }

        // The {type} and {phone} placeholders are filled by addPath; type is fixed at 2 here and
        // in the verify request.
        RxHttp.get("sms/send/{type}/{phone}")
            .addPath("type", 2)
            .addPath("phone", phoneNumber.toString())
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // Any code other than 200 shows the server's msg and leaves the button enabled for
                // another try.
                if (it.code == 200) {
                    countDownTimer.start()
                } else {
                    showMessage(it.msg)
                }
            }, {
                // Network or parsing failures land here and are turned into text by getErrorMsg.
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }

    /**
     * 校验验证码
     */
    private fun checkVerifyCode() {
        KeyboardUtils.hideSoftInput(window)

        val phoneNumber = binding.etPhoneNumber.text
        val verifyCode = binding.etVerifyCode.text

        if (StringUtils.isEmpty(phoneNumber)) {
            showMessage("手机号码不能为空")
            return
        }
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            showMessage("手机号码格式不正确")
            return
        }
        if (StringUtils.isEmpty(verifyCode)) {
            showMessage("验证码不能为空")
            return
        }
        // Only length is checked: "12345" or "1234567" is rejected, but six non-digit characters
        // pass through to the server.
        if (verifyCode.length != 6) {
            showMessage("验证码格式不正确")
            return
        }

        RxHttp.get("sms/verify/{type}/{phone}/{verifyCode}")
            .addPath("type", 2)
            .addPath("phone", phoneNumber.toString())
            .addPath("verifyCode", verifyCode.toString())
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    // The same type 2, the phone number and the verified code go to the
                    // set-password screen as extras.
                    TheRouter.build(RouterPath.SET_PASSWORD)
                        .withInt("type", 2)
                        .withString("phoneNumber", phoneNumber.toString())
                        .withString("verifyCode", verifyCode.toString())
                        .navigation(this, object : NavigationCallback() {
                            override fun onArrival(postcard: Navigator) {
                                // Finishing only in onArrival means this screen closes after
                                // navigation reaches its target, and stays open if it does not.
                                finish()
                            }
                        })
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }
}
