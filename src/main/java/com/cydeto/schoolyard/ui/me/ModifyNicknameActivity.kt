/*
 * Lets the user edit the cached nickname and save it with a PUT to the user info endpoint.
 * initView fills the text field from the cached user in UserManager and wires a debounced save
 * button. saveUserInfo sends the edited object. On a 200 code it writes the object back through
 * UserManager, posts UpdateUserInfoEvent and closes the screen. Any other code, or a request
 * error, hides the loading state and shows a message.
 */
package com.cydeto.schoolyard.ui.me

import com.blankj.utilcode.util.ClickUtils
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityModifyNicknameBinding
import com.cydeto.schoolyard.event.UpdateUserInfoEvent
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.UserInfo
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class ModifyNicknameActivity : BaseActivity<ActivityModifyNicknameBinding>() {

    override fun getViewBinding(): ActivityModifyNicknameBinding = ActivityModifyNicknameBinding.inflate(layoutInflater)

    override fun initView() {

        // If no user is cached, the field stays empty and the save button gets no handler.
        UserManager.getInstance().userInfo?.let { userInfo ->

            binding.etNickname.setText(userInfo.cydetoNickName)

            ClickUtils.applySingleDebouncing(binding.tvSave) {
                val nickname = binding.etNickname.text
                // Only an empty field is rejected here; text made only of spaces passes this check
                // and is sent.
                if (nickname.isNullOrEmpty()) {
                    showMessage("昵称不能为空")
                } else {
                    // The user object read from the cache is changed and sent as the body; the
                    // cache is written only after the server accepts it.
                    userInfo.cydetoNickName = nickname.toString()
                    saveUserInfo(userInfo)
                }
            }

        }

    }

    private fun saveUserInfo(userInfo: UserInfo) {
        showLoading()
        // RxLife.toMain delivers the reply on the main thread and ties the request to this
        // activity's lifecycle.
        RxHttp.putBody("userInfo/")
            .setBody(userInfo)
            .toObservable<HttpResult<Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    UserManager.getInstance().updateUserInfo(userInfo)
                    //发送用户信息修改通知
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
