/*
 * Provides the inflated view binding for its layout through getViewBinding, using the activity's
 * own layoutInflater.
 */
package com.cydeto.schoolyard.ui.me

import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityDownloadManageBinding

class DownloadManageActivity: BaseActivity<ActivityDownloadManageBinding>() {
    override fun getViewBinding(): ActivityDownloadManageBinding {
        return ActivityDownloadManageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TODO("Not yet implemented")
    }
}
