/*
 * Hosts one course-publishing screen chosen by the route. TheRouter fills type and title. initView
 * sets the title bar text and then adds the fragment that type selects into fl_container.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import com.blankj.utilcode.util.FragmentUtils
import com.therouter.router.Autowired
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityPublishTimetableBinding

class PublishTimetableActivity : BaseActivity<ActivityPublishTimetableBinding>() {

    /**
     * Defaults to 1, so a route without this value opens CycleCourseFragment.
     */
    @Autowired
    @JvmField
    var type: Int = 1

    @Autowired
    @JvmField
    var title: String = "周期性排课"

    override fun getViewBinding(): ActivityPublishTimetableBinding {
        return ActivityPublishTimetableBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.titleBar.setTitle(title)

        val fragmentManager = supportFragmentManager

        // Values 1 to 5 each add a different fragment; any other value adds nothing and leaves the
        // container empty under the title.
        when (type) {
            1 -> {
                //周期性排课
                FragmentUtils.add(
                    fragmentManager,
                    CycleCourseFragment(),
                    R.id.fl_container
                )
            }
            2 -> {
                //单次排课
                FragmentUtils.add(
                    fragmentManager,
                    SingleCourseFragment(),
                    R.id.fl_container
                )
            }
            3 -> {
                FragmentUtils.add(
                    fragmentManager,
                    ApplyPublicCourseFragment(),
                    R.id.fl_container
                )
            }
            4 -> {
                FragmentUtils.add(
                    fragmentManager,
                    ApplyPreachCourseFragment(),
                    R.id.fl_container
                )
            }
            5 -> {
                //公益课班级
                FragmentUtils.add(
                    fragmentManager,
                    PublicBenefitClassCourseFragment(),
                    R.id.fl_container
                )
            }
            else -> {}
        }
    }
}
