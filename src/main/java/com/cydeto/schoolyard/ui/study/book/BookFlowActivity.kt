/*
 * A screen whose view comes from ActivityBookFlowBinding, which getViewBinding inflates for
 * BaseActivity. initView adds nothing further.
 */
package com.cydeto.schoolyard.ui.study.book

import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityBookFlowBinding

class BookFlowActivity : BaseActivity<ActivityBookFlowBinding>() {

    override fun getViewBinding(): ActivityBookFlowBinding {
        return ActivityBookFlowBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

}
