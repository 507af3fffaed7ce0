/*
 * Supplies an inflated view binding for its layout through getViewBinding, while initView is
 * empty, so no views are configured after inflation.
 */
package com.cydeto.schoolyard.ui.me

import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityCoursePlaybackBinding

class CoursePlaybackActivity: BaseActivity<ActivityCoursePlaybackBinding>() {
    override fun getViewBinding(): ActivityCoursePlaybackBinding {
        return ActivityCoursePlaybackBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

}
