/*
 * Lets the user edit the signature, stored in the proclaim field of the cached user, and save it
 * with a PUT. Unlike the nickname screen, any text is accepted, including empty text. A 200 reply
 * updates UserManager, posts UpdateUserInfoEvent and closes the screen. Other replies and errors
 * show a message and keep the screen open.
 */
package com.cydeto.schoolyard.ui.me

import com.blankj.utilcode.util.ClickUtils
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityModifySignatureBinding
import com.cydeto.schoolyard.event.UpdateUserInfoEvent
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.UserInfo
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class ModifySignatureActivity : BaseActivity<ActivityModifySignatureBinding>() {

    override fun getViewBinding(): ActivityModifySignatureBinding = ActivityModifySignatureBinding.inflate(layoutInflater)

    override fun initView() {

        // Without a cached user, nothing is filled in and save is never wired.
        UserManager.getInstance().userInfo?.let { userInfo ->

            binding.etSignature.setText(userInfo.proclaim)

            // Single debouncing drops taps that come quickly after one another, which limits
            // repeated PUT requests.
            ClickUtils.applySingleDebouncing(binding.tvSave) {
                userInfo.proclaim = binding.etSignature.text.toString()
                // The object is sent as the body; the cache is written only after the server
                // accepts it.
                saveUserInfo(userInfo)
            }

        }
    }

    private fun saveUserInfo(userInfo: UserInfo) {
        showLoading()
        RxHttp.putBody("userInfo/")
            .setBody(userInfo)
            .toObservable<HttpResult<Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // The cache is written before UpdateUserInfoEvent is posted, so subscribers that
                // read UserManager see the new signature.
                if (it.code == 200) {
                    UserManager.getInstance().updateUserInfo(userInfo)
                    //发送用户信息修改通知
                    EventBus.getDefault().post(UpdateUserInfoEvent())
                    finish()
                } else {
                    showMessage(it.msg)
                }
            }, {
                // The loading state must be hidden on the error path too, or it would stay on
                // screen.
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

}
