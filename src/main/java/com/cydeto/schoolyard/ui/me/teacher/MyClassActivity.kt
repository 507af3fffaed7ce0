/*
 * Inflates the activity's view binding and, during setup, switches its state layout straight to
 * the empty state, so no content is loaded.
 */
package com.cydeto.schoolyard.ui.me.teacher

import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityMyClassBinding

/**
 * 我的班级
 *
 */
class MyClassActivity : BaseActivity<ActivityMyClassBinding>() {
    override fun getViewBinding(): ActivityMyClassBinding {
        return ActivityMyClassBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.stateLayout.showEmpty()
    }
}
