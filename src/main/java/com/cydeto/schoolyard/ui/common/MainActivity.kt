/*
 * Hosts the three-tab main screen: a ViewPager2 with swiping disabled, driven only by a custom tab
 * bar. onClick moves both the page and the tab bar's selected state, and initView calls it once to
 * open the first tab. checkUpdate asks the server for a newer app version, silently at startup and
 * with user feedback whenever a CheckUpdateEvent is posted on EventBus. EventBus registration
 * happens in getViewBinding and is removed in onDestroy.
 */
package com.cydeto.schoolyard.ui.common

import android.os.SystemClock
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityMainBinding
import com.cydeto.schoolyard.event.CheckUpdateEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.CheckUpdate
import com.cydeto.schoolyard.ui.me.MeFragment
import com.cydeto.schoolyard.ui.study.StudyFragment
import com.cydeto.schoolyard.ui.timetable.student.StudentTimeTableFragment
import com.cydeto.schoolyard.ui.timetable.teacher.TeacherTimetableFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener {

    /**
     * Read once when the activity is constructed; it decides which timetable fragment tab 0
     * creates.
     */
    val identity: Int = UserManager.getLastLoginUserIdentity()

    override fun getViewBinding(): ActivityMainBinding {
        // Registered here, before the layout is built, so events are received for the whole
        // activity lifetime; the guard skips a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .init()
    }

    override fun initView() {
        binding.tabBar.llTimetable.setOnClickListener(this)
        binding.tabBar.llStudy.setOnClickListener(this)
        binding.tabBar.llMe.setOnClickListener(this)
        // With swiping off, pages change only through onClick.
        binding.vpMain.isUserInputEnabled = false
        binding.vpMain.adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun getItemCount(): Int {
                return 3
            }

            // Position 2 and any other value fall to the me fragment; each !! throws if the router
            // returns no fragment for its path.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        // identity 1 is a student, anything else gets the teacher timetable
                        if (identity == 1) {
                            TheRouter.build("campus/student/timetable_fragment").createFragment<StudentTimeTableFragment>()!!
                        } else {
                            TheRouter.build("campus/teacher/teacher_timetable_fragment").createFragment<TeacherTimetableFragment>()!!
                        }
                    }
                    1 -> {
                        TheRouter.build("campus/common/study_fragment").createFragment<StudyFragment>()!!
                    }
                    else -> {
                        TheRouter.build("campus/common/me_fragment").createFragment<MeFragment>()!!
                    }
                }
            }
        }
        // Selects the timetable tab so one tab is highlighted from the start.
        onClick(binding.tabBar.llTimetable)
        // isUserAction false keeps the startup check quiet unless an update is found.
        checkUpdate(CheckUpdateEvent(false))
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so EventBus holds no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_timetable -> {
                binding.vpMain.currentItem = 0
                // Clearing all six views first ensures only the tapped tab stays highlighted.
                clearSelect()
                binding.tabBar.tvTimetable.isSelected = true
                binding.tabBar.ivTimetable.isSelected = true
            }
            R.id.ll_study -> {
                binding.vpMain.currentItem = 1
                clearSelect()
                binding.tabBar.tvStudy.isSelected = true
                binding.tabBar.ivStudy.isSelected = true
            }
            R.id.ll_me -> {
                binding.vpMain.currentItem = 2
                clearSelect()
                binding.tabBar.tvMe.isSelected = true
                binding.tabBar.ivMe.isSelected = true
            }
        }
    }

    private fun clearSelect() {
        binding.tabBar.tvTimetable.isSelected = false
        binding.tabBar.ivTimetable.isSelected = false
        binding.tabBar.tvStudy.isSelected = false
        binding.tabBar.ivStudy.isSelected = false
        binding.tabBar.tvMe.isSelected = false
        binding.tabBar.ivMe.isSelected = false
    }

    /**
     * Uptime in milliseconds of the last back press that did not exit; 0 until the first press.
     */
    private var backPressedTime = 0L
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currTime = SystemClock.uptimeMillis()
            // Two presses less than 2000 ms apart exit. For example, a press at 10000 stores the
            // time and shows the hint; a press at 11500 (gap 1500) exits; a press at 12500 instead
            // (gap 2500) only stores the new time and shows the hint again.
            if (currTime - backPressedTime < 2000) {
                AppUtils.exitApp()
            } else {
                backPressedTime = currTime
                showMessage(getString(R.string.double_click_exit))
            }
            // Returning true consumes back, so the activity is never finished by the default
            // handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe
    fun checkUpdate(event: CheckUpdateEvent) {
        // RxLife.toMain delivers results on the main thread and ties the request to this
        // activity's lifecycle.
        RxHttp.get("version/common/plus?appType=android&roleType=1")
            .addQuery("versionNum", AppUtils.getAppVersionCode())
            .toObservable<HttpResult<CheckUpdate>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // A 200 response with null data shows nothing, even when the user asked for the
                // check.
                if (it.code == 200) {
                    it.data?.let { checkUpdate ->
                        if (checkUpdate.versionNum > AppUtils.getAppVersionCode()) {
                            showUpdate(checkUpdate)
                        } else {
                            if (event.isUserAction) {
                                showMessage("已是最新版本")
                            }
                        }
                    }
                } else {
                    // Server and network errors are reported only for user-started checks, so the
                    // automatic startup check fails silently.
                    if (event.isUserAction) {
                        showMessage(it.msg)
                    }
                }
            }, {
                if (event.isUserAction) {
                    showMessage(it.getErrorMsg())
                }
            })
    }

    private fun showUpdate(checkUpdate: CheckUpdate) {
        // Touching outside never closes the update popup, and back closes it only when the update
        // is not forced.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .dismissOnBackPressed(!checkUpdate.isForceUpdate)
            .dismissOnTouchOutside(false)
            .asCustom(UpdatePopup(this, checkUpdate))
            .show()
    }
}
