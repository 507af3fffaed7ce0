/*
 * A profile tab that fills its views from the cached user in UserManager and shows either the
 * student or the teacher entry set. It routes each entry tap to another screen. User info is
 * reloaded on every onResume and again whenever an UpdateUserInfoEvent arrives through EventBus.
 * For that, the fragment registers in initView and unregisters in onDestroyView. Clearing the
 * cache runs on an IO thread. Checking for updates only posts an event for some other subscriber
 * to handle.
 */
package com.cydeto.schoolyard.ui.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentMeBinding
import com.cydeto.schoolyard.event.CheckUpdateEvent
import com.cydeto.schoolyard.event.UpdateUserInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MeFragment : BaseFragment<FragmentMeBinding>(), View.OnClickListener, OnTitleBarListener {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater)
    }

    override fun onRightClick(titleBar: TitleBar) {
        TheRouter.build("campus/common/setting").navigation(this)
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // initView runs again whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.titleBar.setOnTitleBarListener(this)

        // All eight entries share one debounced listener, this fragment, and onClick tells them
        // apart by view id.
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.llMyProduct,
                binding.llDownloadManager,
                binding.llMyClasses,
                binding.llTeacherService,
                binding.clAccountSafety,
                binding.clClearCache,
                binding.clCheckUpdate,
                binding.clAboutUs), this)

        binding.tvCurrentVersion.text = "v" + AppUtils.getAppVersionName()
    }


    /**
     * Reloading here means changes made on other screens show up on return, even if no event was
     * posted.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    /**
     * Unregistering here pairs with registering in initView. This stops events from reaching
     * loadUserInfo after the binding's views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_my_product -> {
                TheRouter.build("campus/student/my_product").navigation(this)
            }
            R.id.ll_download_manager -> {
                TheRouter.build("campus/student/download_manage").navigation(this)
            }
            R.id.ll_my_classes -> {
                TheRouter.build("campus/teacher/my_class").navigation(this)
            }
            R.id.ll_teacher_service -> {
                TheRouter.build("campus/teacher/teaching_service").navigation(this)
            }
            R.id.cl_account_safety -> {
                TheRouter.build("campus/common/account_safety").navigation(this)
            }
            R.id.cl_clear_cache -> {
                clearCache()
            }
            R.id.cl_check_update -> {
                // No check runs here; whichever subscriber handles CheckUpdateEvent does the work.
                EventBus.getDefault().post(CheckUpdateEvent(true))
            }
            R.id.cl_about_us -> {
                TheRouter.build("campus/common/about").navigation(this)
            }

        }
    }

    /**
     * Glide's clearDiskCache must not run on the main thread, so both caches are cleared in
     * ThreadUtils' IO pool. onSuccess is then delivered back on the main thread for the toast. The
     * same message is shown whatever Boolean the disk cache clear returns.
     */
    private fun clearCache() {
        ThreadUtils.executeByIo(object :ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                Glide.get(requireContext()).clearDiskCache()
                return CacheDiskUtils.getInstance().clear()
            }

            override fun onSuccess(result: Boolean?) {
                showMessage("清除成功")
            }
        })
    }

    private fun loadUserInfo() {
        // If there is no cached user, the views keep whatever they showed before.
        UserManager.getInstance().userInfo?.let {
            binding.ivHeadImage.setImageURI(it.headImg)
            // Empty cydetoNickName falls back to nickName, and an empty proclaim falls back to the
            // placeholder text.
            binding.tvNickName.text =
                it.cydetoNickName.ifEmpty { it.nickName }
            binding.tvSignature.text =
                "个性签名:" + it.proclaim.ifEmpty { "这个人很懒,什么都没留下..." }

            // Only identity 1 counts as a student; any other value, 0 included, takes the teacher
            // branch. INVISIBLE keeps the hidden rows' space, so the layout does not shift between
            // the two roles.
            if (it.identity == 1) {
                //学生身份
                binding.ivIdentity.setImageResource(R.drawable.icon_student)
                binding.llMyProduct.visibility = View.VISIBLE
                binding.llDownloadManager.visibility = View.VISIBLE
                binding.llMyClasses.visibility = View.INVISIBLE
                binding.llTeacherService.visibility = View.INVISIBLE
            } else {
                //老师身份
                binding.ivIdentity.setImageResource(R.drawable.icon_teacher)
                binding.llMyProduct.visibility = View.INVISIBLE
                binding.llDownloadManager.visibility = View.INVISIBLE
                binding.llMyClasses.visibility = View.VISIBLE
                binding.llTeacherService.visibility = View.VISIBLE
            }
        }
    }


    /**
     * With the default thread mode, the handler runs on the posting thread. Because loadUserInfo
     * touches views, this event must be posted from the main thread.
     */
    @Subscribe
    fun onUpdateUserInfo(event: UpdateUserInfoEvent) {
        loadUserInfo()
    }
}
