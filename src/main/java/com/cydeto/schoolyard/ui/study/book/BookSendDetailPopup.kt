/*
 * Shows a full-screen popup listing the distribution records for the detail entry identified by
 * id. onCreate binds the layout, handles the title bar, configures the list and registers a
 * refresh handler, then starts a refresh at once, so the first load runs through getDetailList.
 * The request's result is delivered through RxLife.toMain on the main thread, where it switches
 * the refresh layout between empty and content states or toasts an error.
 */
package com.cydeto.schoolyard.ui.study.book

import android.content.Context
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.impl.FullScreenPopupView
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.LayoutBookSendDetailItemBinding
import com.cydeto.schoolyard.databinding.PopupBookSendDetailBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.BookSendDetail
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class BookSendDetailPopup(
    context: Context,
    private val id: Int
) : FullScreenPopupView(context) {
    /**
     * Assigned only in onCreate, so getDetailList must not run earlier; it is called only from the
     * refresh handler registered there.
     */
    private lateinit var binding: PopupBookSendDetailBinding

    override fun onCreate() {
        binding = PopupBookSendDetailBinding.bind(popupImplView)
        // Pushes the title bar down by the status bar height, since the full-screen popup
        // otherwise draws beneath the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                dismiss()
            }
        })
        binding.rvDetail.linear().setup {
            addType<BookSendDetail>(R.layout.layout_book_send_detail_item)
            onBind {
                val model = getModel<BookSendDetail>()
                val binding = getBinding<LayoutBookSendDetailItemBinding>()
                binding.tvThisTimeCount.text = "本次发放数量：${model.grantCount}"
                // createTimeStamp is read as epoch milliseconds and formatted with TimeUtils'
                // default pattern.
                binding.tvOperateTime.text = TimeUtils.millis2String(model.createTimeStamp)
                binding.tvOperator.text = "操作员：${model.operatorName}"
                binding.tvCurrentStockCount.text = "当前库存：${model.currentStockCount}"
            }
        }
        binding.refreshLayout.onRefresh {
            // Pull-to-refresh re-runs the same request and replaces the list with the new result.
            getDetailList()
        }.refresh()
    }

    private fun getDetailList() {
        RxHttp.get("libraryTeacher/apply/detail/{libraryApplyDetailId}")
            .addPath("libraryApplyDetailId", id)
            .toObservable<HttpResult<List<BookSendDetail>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.code == 200) {
                    // A null list and an empty list both lead to the empty state.
                    if (it.data.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvDetail.setModels(it.data)
                    }
                } else {
                    // A code other than 200 toasts the server message, stops the refresh indicator
                    // and leaves the current view state as it is.
                    Toaster.showShort(it.msg)
                    binding.refreshLayout.finishRefresh()
                }
            }, {
                // Network or parsing failures end here; like the non-200 case, the current view
                // state is kept.
                Toaster.showShort(getErrorMsg(it))
                binding.refreshLayout.finishRefresh()
            })
    }

    override fun getImplLayoutId() = R.layout.popup_book_send_detail
}
