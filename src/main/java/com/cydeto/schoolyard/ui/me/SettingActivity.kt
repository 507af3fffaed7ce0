/*
 * Wires three debounced rows to router targets and fills the header from the cached user. The
 * header is filled again whenever an UpdateUserInfoEvent is posted. Registration with the default
 * EventBus starts in initView and ends in onDestroy, and both steps are guarded by isRegistered.
 */
package com.cydeto.schoolyard.ui.me

import android.content.Intent
import com.blankj.utilcode.util.ClickUtils
import com.therouter.TheRouter
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivitySettingBinding
import com.cydeto.schoolyard.event.UpdateUserInfoEvent
import com.cydeto.schoolyard.ui.RouterPath
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Description : 设置页面
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun getViewBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun initView() {
        // EventBus throws when the same subscriber registers twice, so this check makes a repeated
        // initView harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //修改昵称
        ClickUtils.applySingleDebouncing(binding.clNickName) {
            // applySingleDebouncing ignores a repeat tap within its debounce window, so one tap
            // opens one screen.
            TheRouter.build(RouterPath.MODIFY_NICKNAME).navigation(this)
        }

        //修改个性签名
        ClickUtils.applySingleDebouncing(binding.clSignature) {
            TheRouter.build(RouterPath.MODIFY_SIGNATURE).navigation(this)
        }

        //退出登录: the local session is cleared and the whole back stack goes with it.
        ClickUtils.applySingleDebouncing(binding.tvLogout) {
            // logout is called before the login route opens, and the task is cleared only after
            // that.
            UserManager.instance.logout()
            TheRouter.build(RouterPath.LOGIN)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(this)
        }

        // Called directly once so the views are filled at start. The handler reads nothing from
        // the event.
        onUpdateUserInfo(UpdateUserInfoEvent())
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no later post reaches a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 更新用户信息: head image, nickname (nickName when cydetoNickName is empty) and signature.
     */
    @Subscribe
    fun onUpdateUserInfo(event: UpdateUserInfoEvent) {
        // The default ThreadMode is POSTING, so this runs on the thread that posted the event.
        // Because it sets views, the event must be posted from the main thread. With no cached
        // user, the views keep what they already show.
        UserManager.instance.userInfo?.let {
            binding.ivHeadImage.setImageURI(it.headImg)
            binding.tvNickName.text = it.cydetoNickName.ifEmpty { it.nickName }
            binding.tvSignature.text = it.proclaim
        }
    }
}
