/*
 * A screen whose view comes from ActivityBookApplyHistoryRecordBinding, which getViewBinding
 * inflates for BaseActivity. initView adds nothing further.
 */
package com.cydeto.schoolyard.ui.study.book

import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityBookApplyHistoryRecordBinding

class BookApplyHistoryRecordActivity : BaseActivity<ActivityBookApplyHistoryRecordBinding>() {

    override fun getViewBinding(): ActivityBookApplyHistoryRecordBinding {
        return ActivityBookApplyHistoryRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

}
