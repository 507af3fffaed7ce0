/*
 * Shows the signed-in user's mobile number and opens the identity-verification and
 * account-destruction screens. The activity subscribes itself to the default EventBus in initView
 * and unsubscribes in onDestroy, so each UpdateUserInfoEvent posted meanwhile re-reads the number
 * from UserManager. initView also calls the handler once with a new event to fill the view before
 * any event arrives.
 */
package com.cydeto.schoolyard.ui.account

import com.blankj.utilcode.util.ClickUtils
import com.therouter.TheRouter
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityAccountSafetyBinding
import com.cydeto.schoolyard.event.UpdateUserInfoEvent
import com.cydeto.schoolyard.ui.RouterPath
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Description : 账号与安全页面
 */
class AccountSafetyActivity : BaseActivity<ActivityAccountSafetyBinding>() {


    override fun getViewBinding(): ActivityAccountSafetyBinding =
        ActivityAccountSafetyBinding.inflate(layoutInflater)

    override fun initView() {
        // The isRegistered guard means a second initView call does not register again, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //更改绑定手机号
        ClickUtils.applySingleDebouncing(binding.clAccount) {
            TheRouter.build(RouterPath.VERIFY_IDENTITY).navigation(this)
        }

        //注销账号
        ClickUtils.applySingleDebouncing(binding.clDestroyAccount) {
            TheRouter.build(RouterPath.DESTROY_ACCOUNT).navigation(this)
        }

        // This direct call fills the number at startup; the handler never reads its event
        // argument.
        onUpdateUserInfo(UpdateUserInfoEvent())
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 更新用户信息
     */
    @Subscribe
    fun onUpdateUserInfo(event: UpdateUserInfoEvent) {
        val userInfo = UserManager.getInstance().userInfo
        // With no stored user info the phone text keeps whatever it already shows.
        if (userInfo != null){
            binding.tvPhoneNumber.text = userInfo.mobile
        }
    }
}
