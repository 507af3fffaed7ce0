/*
 * A screen for changing the bound mobile number. It checks the input locally, asks the server to
 * send an SMS code, then submits the number and the code together. On success it writes the new
 * number into the cached user, persists it and posts UpdateUserInfoEvent so subscribers such as
 * the profile tab reload, then closes. A 60 second countdown blocks repeated code requests. Both
 * requests go through RxLife, so results arrive on the main thread and are dropped once the
 * activity is destroyed.
 */
package com.cydeto.schoolyard.ui.me

import android.os.CountDownTimer
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityModifyBindPhoneBinding
import com.cydeto.schoolyard.event.UpdateUserInfoEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class ModifyBindPhoneActivity : BaseActivity<ActivityModifyBindPhoneBinding>() {
    /**
     * The timer is created lazily on first use. It runs 60000 ms and ticks every 1000 ms, so with
     * 59000 ms left the button reads "59S".
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The button is disabled on every tick and re-enabled only in onFinish, so it
                // stays locked for the whole countdown.
                binding.tvGetVerifyCode.isEnabled = false
                binding.tvGetVerifyCode.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = "获取验证码"
            }
        }
    }


    override fun getViewBinding(): ActivityModifyBindPhoneBinding {
        return ActivityModifyBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.tvGetVerifyCode) {
            getVerifyCode()
        }

        ClickUtils.applySingleDebouncing(binding.tvBind) {
            bindNewPhoneNumber()
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from updating views after the
        // activity is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**发送验证码*/
    @OptIn(ExperimentalStdlibApi::class)
    private fun getVerifyCode() {
        val newPhoneNumber = binding.etPhoneNumber.text
        // Validation has two steps: an empty field gives one message, and a non-empty value that
        // fails RegexUtils' simple mobile pattern gives another.
        if (newPhoneNumber.isNullOrEmpty()) {
            showMessage("请输入新手机号码")
            return
        }

        if (!RegexUtils.isMobileSimple(newPhoneNumber)) {
            showMessage("手机号码格式错误")
            return
        }

        showLoading()
        RxHttp.get("sms/send/{type}/{phone}")
            .addPath("type", 1)
            .addPath("phone", newPhoneNumber.toString())
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // Only a body code of 200 counts as success; any other code shows the server's
                // msg. Network or parsing failures go to the error lambda instead.
                if (it.code == 200) {
                    showMessage("验证码发送成功，请注意查收")
                    // The countdown starts only after the server confirms the send, so a failed
                    // request leaves the button usable.
                    countDownTimer.start()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**绑定新手机号码*/
    @OptIn(ExperimentalStdlibApi::class)
    private fun bindNewPhoneNumber() {
        val newPhoneNumber = binding.etPhoneNumber.text
        if (newPhoneNumber.isNullOrEmpty()) {
            showMessage("请输入新手机号码")
            return
        }

        if (!RegexUtils.isMobileSimple(newPhoneNumber)) {
            showMessage("手机号码格式错误")
            return
        }

        val verifyCode = binding.etVerifyCode.text

        // The code is only checked for being non-empty here; whether it is correct is left to the
        // server.
        if (verifyCode.isNullOrEmpty()) {
            showMessage("请输入验证码")
            return
        }

        // This needs a logged-in user; a null userId makes the `!!` below throw before any request
        // is sent.
        val uId = UserManager.getInstance().userId
        showLoading()
        RxHttp.putForm("user/{uid}/mobile")
            .addPath("uid", uId!!)
            .addQuery("mobile",newPhoneNumber.toString())
            .addQuery("verifyCode", verifyCode.toString())
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    showMessage("绑定成功")
                    // The cached user is updated with the new number and saved. The event is
                    // posted before finish() so listeners reload from the saved copy.
                    val userInfo = UserManager.getInstance().userInfo
                    userInfo?.mobile = newPhoneNumber.toString()
                    UserManager.getInstance().updateUserInfo(userInfo!!)

                    EventBus.getDefault().post(UpdateUserInfoEvent())
                    finish()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
