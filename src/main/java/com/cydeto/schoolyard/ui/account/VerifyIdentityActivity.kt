/*
 * Checks the user's current login password with the server. On confirmation it routes to the
 * screen for changing the bound phone number and closes itself.
 */
package com.cydeto.schoolyard.ui.account

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncryptUtils
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityVerifyIdentityBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import rxhttp.wrapper.param.RxHttp

class VerifyIdentityActivity : BaseActivity<ActivityVerifyIdentityBinding>() {

    override fun getViewBinding(): ActivityVerifyIdentityBinding {
        return ActivityVerifyIdentityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.tvNextStep) {
            verifyIdentity()
        }
    }

    /**
     * An empty or null entry shows a prompt and sends no request. Otherwise the password is double
     * MD5-hashed to lowercase hex, as in SetPasswordActivity, and posted.
     */
    private fun verifyIdentity() {
        val password = binding.etPassword.text
        if (password.isNullOrEmpty()) {
            showMessage("请输入登录密码")
            return
        }
        var passwordMD5 = EncryptUtils.encryptMD5ToString(password.toString()).lowercase()
        var passwordMD5x2 = EncryptUtils.encryptMD5ToString(passwordMD5).lowercase()

        // Loading is shown before the request is built rather than on subscribe, and it is hidden
        // in both callbacks.
        showLoading()
        RxHttp.postForm("user/verifyPassword")
            .add("password", passwordMD5x2)
            .toObservable<HttpResult<Boolean>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // Both conditions are needed for success. A 200 code with data false or null means
                // the password did not match and shows an error, while a non-200 code shows the
                // server's msg.
                if (it.code == 200) {
                    if (it.data == true) {
                        TheRouter.build("campus/common/modify_bind_phone").navigation(this)
                        finish()
                    } else {
                        showMessage("密码错误")
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
