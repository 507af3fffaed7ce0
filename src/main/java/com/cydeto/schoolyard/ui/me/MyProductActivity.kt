/*
 * Shows the student's purchased products in a pull-to-refresh list. initView registers one row
 * type with bind and click handlers, wires refresh to getMyProduct, then triggers a refresh at
 * once so the first load takes the same path as a pull. getMyProduct fetches the list and picks
 * the empty, content or message display. bindModel fills each row, and an enabled agreement link
 * opens the web view route with that product's agreement URL.
 */
package com.cydeto.schoolyard.ui.me

import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityMyProductBinding
import com.cydeto.schoolyard.databinding.LayoutMyProductBinding
import com.cydeto.schoolyard.http.HttpExceptionHandle
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.StudentProduct
import rxhttp.wrapper.param.RxHttp

class MyProductActivity : BaseActivity<ActivityMyProductBinding>() {
    override fun getViewBinding(): ActivityMyProductBinding {
        return ActivityMyProductBinding.inflate(layoutInflater)
    }

    /**
     * White status bar with dark text; the title bar gets a top margin so the status bar does not
     * cover it.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .barColor(R.color.white)
            .titleBarMarginTop(binding.titleBar)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        binding.rvMyProduct.linear().setup{
            addType<StudentProduct>(R.layout.layout_my_product)
            onBind {
                val binding = getBinding<LayoutMyProductBinding>()
                bindModel(binding,getModel<StudentProduct>())
            }
            // Android delivers no clicks to a disabled view, and bindModel enables this link only
            // for agreementStatus 2, so only signed agreements open.
            onClick(R.id.tv_product_protocol) {
                val item = getModel<StudentProduct>()
                TheRouter.build("campus/web_view")
                    .withString("url",item.getAgreementUrl)
                    .navigation()
            }
        }

        binding.refreshLayout.onRefresh {
            getMyProduct()
        }
        // Starting a refresh runs the onRefresh callback, so products load as soon as the screen
        // opens.
        binding.refreshLayout.refresh()
    }

    private fun bindModel(binding: LayoutMyProductBinding, model: StudentProduct){
        binding.tvProductName.text = model.productName
        // actualFee is appended as-is after the currency sign, with no decimal formatting.
        binding.tvProductPrice.text = "￥" + model.actualFee
        binding.tvQuarter.text = "季度：" + model.quarter
        binding.tvRegion.text = "校区：" + model.regionName
        binding.tvBuyTime.text = model.buyTime
        // A classId of 0 shows the "no class selected" label instead of className.
        binding.tvClassName.text = if (model.classId == 0) "未选班" else model.className
        // No else branch: any status outside 1–4 keeps the text and enabled state left by this
        // recycled row's previous item.
        when(model.agreementStatus) {
            1 -> {
                binding.tvProductProtocol.text = "未签署《${model.agreementName}》"
                binding.tvProductProtocol.isEnabled = false
            }
            2 -> {
                binding.tvProductProtocol.text = "已签署《${model.agreementName}》"
                binding.tvProductProtocol.isEnabled = true
            }
            3 -> {
                binding.tvProductProtocol.text = "无"
                binding.tvProductProtocol.isEnabled = false
            }
            4 -> {
                binding.tvProductProtocol.text = "未配置"
                binding.tvProductProtocol.isEnabled = false
            }
        }
        // Languages 1–5 each get their own icon; any other value, including 0, falls back to the
        // Chinese icon.
        when(model.language) {
            1 -> binding.ivLanguageIcon.setImageResource(R.drawable.icon_class_japanese)
            2 -> binding.ivLanguageIcon.setImageResource(R.drawable.icon_class_korean)
            3 -> binding.ivLanguageIcon.setImageResource(R.drawable.icon_class_french)
            4 -> binding.ivLanguageIcon.setImageResource(R.drawable.icon_class_german)
            5 -> binding.ivLanguageIcon.setImageResource(R.drawable.icon_class_spanish)
            else -> binding.ivLanguageIcon.setImageResource(R.drawable.icon_class_chinese)
        }
    }

    private fun getMyProduct() {
        // RxLife.toMain delivers callbacks on the main thread and ends the subscription with this
        // activity's lifecycle.
        RxHttp.get("selfJoinClass/studentProduct/")
            .toObservable<HttpResult<List<StudentProduct>>>()
            .to(RxLife.toMain(this))
            .subscribe ({ result ->
                binding.refreshLayout.finish()
                // Only code 200 counts as success; any other code shows msg if present and
                // otherwise shows nothing.
                if (result.code == 200) {
                    // Null and empty data both switch to the empty state without clearing the
                    // list's previous models.
                    if (result.data.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvMyProduct.setModels(result.data)
                    }
                } else {
                    result.msg?.let {
                        showMessage(it)
                    }
                }
            }, { error ->
                binding.refreshLayout.finish()
                // The error is converted by handleException; if the resulting msg is null, the
                // failure shows nothing.
                val httpError = HttpExceptionHandle.handleException(error)
                httpError.msg?.let {
                    showMessage(it)
                }
            })
    }
}
