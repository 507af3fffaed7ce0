/*
 * Loads the student products returned by selfJoinClass/studentProduct/ and shows them in a
 * pull-to-refresh list. initView sets up a single item type whose rows are filled by bindModel. It
 * also makes the protocol label open the web view page with the agreement URL, then starts a
 * refresh that calls getMyProduct. getMyProduct requests the list, receives the result on the main
 * thread through RxLife.toMain, and switches the refresh layout to empty, content or finished. A
 * refresh therefore always replaces the whole model list rather than appending to it.
 */
package com.cydeto.schoolyard.ui.me.student

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityMyProductBinding
import com.cydeto.schoolyard.databinding.ItemMyStudentProductBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.StudentProduct
import rxhttp.wrapper.param.RxHttp

class MyProductActivity : BaseActivity<ActivityMyProductBinding>() {
    override fun getViewBinding(): ActivityMyProductBinding {
        return ActivityMyProductBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvMyProduct.linear().setup {
            addType<StudentProduct>(R.layout.item_my_student_product)
            onBind {
                val binding = getBinding<ItemMyStudentProductBinding>()
                val model = getModel<StudentProduct>()
                bindModel(binding, model)
            }
            // bindModel enables this label only when agreementStatus is 2, so the agreement page
            // opens only for signed agreements.
            onClick(R.id.tv_product_protocol) {
                val product = getModel<StudentProduct>()
                TheRouter.build("campus/common/web_view")
                    .withString("url", product.getAgreementUrl)
                    .navigation(this@MyProductActivity)
            }
        }
        // The trailing refresh() starts the first load as soon as the view is built, so the list
        // fills without the user having to pull.
        binding.refreshLayout.onRefresh {
            getMyProduct()
        }.refresh()
    }

    /**
     * Rows are recycled, so every field that a row can show must be set on each bind. Otherwise
     * values from an earlier product leak into the new one.
     */
    fun bindModel(binding: ItemMyStudentProductBinding, model: StudentProduct) {
        binding.apply {
            tvProductName.text = model.productName
            tvProductPrice.text = "￥${model.actualFee}"
            tvQuarter.text = "季度：${model.quarter}"
            tvRegion.text = "校区：${model.regionName}"
            tvBuyTime.text = model.buyTime
            // A classId of 0 marks a product with no class chosen, and the row shows a placeholder
            // instead of className.
            tvClassName.text =
                if (model.classId == 0) {
                    "未选班"
                } else {
                    model.className
                }
            // Status 2 is the only branch that enables the label. A status outside 1 to 4 changes
            // neither text nor enabled state, so the row keeps whatever the recycled view last
            // showed.
            when (model.agreementStatus) {
                1 -> {
                    tvProductProtocol.text = "未签署《${model.agreementName}》"
                    tvProductProtocol.isEnabled = false
                }

                2 -> {
                    tvProductProtocol.text = "已签署《${model.agreementName}》"
                    tvProductProtocol.isEnabled = true
                }

                3 -> {
                    tvProductProtocol.text = "无"
                    tvProductProtocol.isEnabled = false
                }

                4 -> {
                    tvProductProtocol.text = "未配置"
                    tvProductProtocol.isEnabled = false
                }
            }
            // Any language code other than 1 to 5, including 0, falls to the else branch and shows
            // the Chinese icon.
            when (model.language) {
                1 -> {
                    ivLanguageIcon.setImageResource(R.drawable.icon_class_japanese)
                }

                2 -> {
                    ivLanguageIcon.setImageResource(R.drawable.icon_class_korean)
                }

                3 -> {
                    ivLanguageIcon.setImageResource(R.drawable.icon_class_french)
                }

                4 -> {
                    ivLanguageIcon.setImageResource(R.drawable.icon_class_german)
                }

                5 -> {
                    ivLanguageIcon.setImageResource(R.drawable.icon_class_spanish)
                }

                else -> {
                    ivLanguageIcon.setImageResource(R.drawable.icon_class_chinese)
                }
            }
        }
    }

    private fun getMyProduct() {
        RxHttp.get("selfJoinClass/studentProduct/")
            .toObservable<HttpResult<List<StudentProduct>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Only code 200 counts as success. Any other code ends the refresh and shows the
                // server message.
                if (it.code == 200) {
                    val data = it.data
                    // A null list and an empty list both show the empty state, so the adapter's
                    // models are not updated in that case.
                    if (data.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvMyProduct.models = it.data
                    }
                } else {
                    binding.refreshLayout.finish()
                    showMessage(it.msg)
                }
            }, {
                // Network or parsing failures take the same path as a non-200 code: the refresh
                // ends and the message built by getErrorMsg is shown.
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            })
    }
}
