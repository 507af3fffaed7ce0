/*
 * Inflates this activity's view binding and, in initView, puts the binding's state layout directly
 * into its empty state, so the screen shows no content.
 */
package com.cydeto.schoolyard.ui.me.teacher

import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityTeachingServiceBinding

/**
 * 教学服务
 *
 */
class TeachingServiceActivity : BaseActivity<ActivityTeachingServiceBinding>() {
    override fun getViewBinding(): ActivityTeachingServiceBinding {
        return ActivityTeachingServiceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.stateLayout.showEmpty()
    }
}
