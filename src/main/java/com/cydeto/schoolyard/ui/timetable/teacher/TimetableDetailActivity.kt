/*
 * Activity for a teacher timetable screen that only inflates its layout binding for BaseActivity
 * and does nothing in initView.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityTimetableDetailBinding

/**
 * 功能：课程表
 */
class TimetableDetailActivity : BaseActivity<ActivityTimetableDetailBinding>() {

    override fun getViewBinding(): ActivityTimetableDetailBinding {
        return ActivityTimetableDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }
}
