/*
 * Deletes the current user's account after a confirmation popup. Tapping the yes view opens a
 * CommonWarringPopup, and only its onYes path sends the PUT form request to user/destroy with the
 * stored user id. On a 200 code the local session is cleared with UserManager.logout, and the
 * login screen opens as the root of a new task. Any other code, or a failed request, only shows a
 * message and leaves the user here.
 */
package com.cydeto.schoolyard.ui.account

import android.content.Intent
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityDestroyAccountBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.ui.RouterPath
import com.cydeto.schoolyard.ui.common.CommonPopupCallback
import com.cydeto.schoolyard.ui.common.CommonWarringPopup
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

/**
 * Description : 注销账号页面
 */
class DestroyAccountActivity : BaseActivity<ActivityDestroyAccountBinding>() {

    override fun getViewBinding(): ActivityDestroyAccountBinding =
        ActivityDestroyAccountBinding.inflate(layoutInflater)

    override fun initView() {
        // Debouncing keeps rapid taps from stacking several confirmation popups.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            confirmDestroyAccount()
        }

    }

    /**
     * 确认注销
     */
    private fun confirmDestroyAccount() {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asCustom(
                CommonWarringPopup(
                    this, title = "确定注销您的账号吗？", desc = "注销账号后信息不可恢复。",
                    callback = object : CommonPopupCallback {
                        // Cancelling runs only the interface's default behaviour and sends no
                        // request.
                        override fun onCancel() {
                            super.onCancel()
                        }

                        override fun onYes() {
                            destroyAccount()
                        }
                    })
            ).show()
    }

    /**
     * 注销账号
     */
    private fun destroyAccount() {
        // The !! needs a stored user id; with none it throws before any request or loading
        // indicator.
        val userId = UserManager.getInstance().userId!!
        RxHttp.putForm("user/destroy/{userId}")
            .addPath("userId", userId)
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    showMessage("账号已注销")
                    // Logout runs before navigation, so the login screen opens with the session
                    // already cleared.
                    UserManager.getInstance().logout()
                    TheRouter.build(RouterPath.LOGIN)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation(this)
                } else {
                    // A non-200 reply shows the server's msg and keeps the session and this screen
                    // intact.
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }
}
