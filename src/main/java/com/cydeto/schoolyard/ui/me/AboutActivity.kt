/*
 * An about screen that shows the app version and a filing record number. It turns the query line
 * into a clickable highlighted link. That link and the two agreement rows each open the shared
 * `campus/common/web_view` route, passing the page address as the `url` string extra.
 */
package com.cydeto.schoolyard.ui.me

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.spannable.addSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.span.HighlightSpan
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tvVersion.text = AppUtils.getAppVersionName()

        // Setting the movement method is what lets the HighlightSpan's click callback fire.
        // Without it the span would only draw coloured text and taps would do nothing.
        binding.tvIcpQueryUrl.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvIcpQueryUrl.text = "查询链接：".addSpan(
            "https://beian.miit.gov.cn/",
            arrayOf(HighlightSpan(ColorUtils.getColor(R.color.cFCB400)) {
                TheRouter
                    .build("campus/common/web_view")
                    .withString("url","https://beian.miit.gov.cn/")
                    .navigation(this@AboutActivity)
            })
        )

        binding.tvIcpCode.text = "ICP备案号：" + getString(R.string.icp_record_code)

        // Debouncing means a quick double tap opens only one web view, not two stacked copies.
        ClickUtils.applySingleDebouncing(binding.clUserProtocol) {
            TheRouter
                .build("campus/common/web_view")
                .withString("url", "https://app.example/#/teacher/user-agereement")
                .navigation(this@AboutActivity)
        }

        ClickUtils.applySingleDebouncing(binding.clPrivacyProtocol) {
            TheRouter
                .build("campus/common/web_view")
                .withString("url", "https://app.example/#/teacher/privacyprotocol")
                .navigation(this@AboutActivity)
        }
    }
}
