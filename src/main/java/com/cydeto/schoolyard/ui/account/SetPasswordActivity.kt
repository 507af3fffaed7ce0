/*
 * Lets the user choose a new password and sends it either to reset a forgotten password or to
 * activate an account, depending on the routed type. The type, phone number and verification code
 * are filled in by router injection. The confirm button validates the two entries, hashes the
 * password twice and hands it to one of two form posts. Both posts share the same shape and the
 * same result handling.
 */
package com.cydeto.schoolyard.ui.account

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.rxjava.rxlife.RxLife
import com.therouter.router.Autowired
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivitySetPasswordBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import rxhttp.wrapper.param.RxHttp

class SetPasswordActivity : BaseActivity<ActivitySetPasswordBinding>() {

    /**
     * Values of type that choose which request the confirm button sends.
     */
    companion object {
        const val TYPE_RESET_PASSWORD = 1
        const val TYPE_ACTIVATION_ACCOUNT = 2
    }

    /**
     * Selects the request. It stays at 0 when not injected, which matches neither constant, so
     * confirming then validates the input but sends nothing.
     */
    @JvmField
    @Autowired(name = "type", required = true, description = "目的：修改密码or激活账户")
    var type: Int = 0

    @JvmField
    @Autowired(name = "phoneNumber", required = true, description = "手机号码")
    var phoneNumber: String? = null

    /**
     * Sent unchanged together with phoneNumber in both requests; neither value is checked locally
     * before sending.
     */
    @JvmField
    @Autowired(name = "verifyCode", required = true, description = "验证码")
    var verifyCode: String? = null

    override fun getViewBinding(): ActivitySetPasswordBinding {
        return ActivitySetPasswordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Debounced so rapid repeat taps do not send duplicate requests. Checks run in order and
        // stop at the first failure: empty password, empty confirmation, fewer than 6 characters
        // ("12345" is rejected), then a mismatch between the two entries.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(window)

            val password = binding.etPassword.text
            val passwordAgain = binding.etPasswordAgain.text
            //两次密码相同才能继续
            if (StringUtils.isEmpty(password)) {
                showMessage("密码不能为空")
                return@applySingleDebouncing
            }
            if (StringUtils.isEmpty(passwordAgain)) {
                showMessage("确认密码不能为空")
                return@applySingleDebouncing
            }
            if (password.length < 6) {
                showMessage("请最少设置6位密码")
                return@applySingleDebouncing
            }
            if (!StringUtils.equals(password, passwordAgain)) {
                showMessage("两次输入密码不一致")
                return@applySingleDebouncing
            }

            // The password is MD5-hashed to lowercase hex, and that 32-character hex string is
            // hashed again; only the second digest is sent.
            var passwordMD5 = EncryptUtils.encryptMD5ToString(password.toString()).lowercase()
            var passwordMD5x2 = EncryptUtils.encryptMD5ToString(passwordMD5).lowercase()
            when (type) {
                TYPE_RESET_PASSWORD -> {
                    resetPassword(passwordMD5x2)
                }
                TYPE_ACTIVATION_ACCOUNT -> {
                    activationAccount(passwordMD5x2)
                }
            }

        }
    }

    private fun resetPassword(passwordMD5x2: String) {
        // Loading is shown on subscribe and hidden in both callbacks. RxLife delivers results on
        // the main thread and ties the request to this activity's lifecycle. A 200 code closes the
        // screen; any other code shows the server's msg.
        RxHttp.postForm("login/passwd/appReset")
            .add("phone", phoneNumber)
            .add("verifyCode", verifyCode)
            .add("passWord", passwordMD5x2)
            .toObservable<HttpResult<Any>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    showMessage("密码重置成功")
                    finish()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun activationAccount(passwordMD5x2: String) {
        // Same flow as resetPassword but against the activation endpoint, differing only in the
        // success text.
        RxHttp.postForm("login/appActive")
            .add("phone", phoneNumber)
            .add("verifyCode", verifyCode)
            .add("passWord", passwordMD5x2)
            .toObservable<HttpResult<Any>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    showMessage("账户激活成功")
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
