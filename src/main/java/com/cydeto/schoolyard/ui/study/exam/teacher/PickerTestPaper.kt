/*
 * Shows a full-screen list of test papers for one class and returns the tapped one through a
 * callback. onCreate binds the layout, wires the back button and sets up the list rows. beforeShow
 * then requests papers for classId and fills the list. Tapping a name closes the popup before
 * calling onPickerTestPaper.
 */
package com.cydeto.schoolyard.ui.study.exam.teacher

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.LayoutPickerTestPaperItemBinding
import com.cydeto.schoolyard.databinding.PopupPickerTestPaperBinding
import com.cydeto.schoolyard.http.HttpExceptionHandle
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.MonthExamTestPaper
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class PickerTestPaper(context: Context, var classId: Int, var callback: Callback) :
    FullScreenPopupView(context) {

    /**
     * Assigned in onCreate; the success handler in getTestPaper reads it, so it must be set before
     * a response arrives.
     */
    private lateinit var binding: PopupPickerTestPaperBinding

    interface Callback {
        fun onPickerTestPaper(monthExamTestPaper: MonthExamTestPaper)
    }

    override fun onCreate() {
        binding = PopupPickerTestPaperBinding.bind(popupImplView)

        ClickUtils.applySingleDebouncing(binding.titleBar.leftView) {
            dismiss()
        }

        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)

        binding.rvTestPaper.linear().setup {
            addType<MonthExamTestPaper>(R.layout.layout_picker_test_paper_item)
            onClick(R.id.tv_test_paper_name) {
                // The callback runs only after the dismiss finishes, so the caller acts once the
                // popup is gone.
                dismissWith {
                    callback.onPickerTestPaper(getModel<MonthExamTestPaper>())
                }
            }
            onBind {
                val model = getModel<MonthExamTestPaper>()
                // Caches the row binding on its holder at first bind so later binds reuse it; this
                // local shadows the popup's binding field.
                val binding = (viewBinding ?: LayoutPickerTestPaperItemBinding.bind(itemView).also { viewBinding = it }) as LayoutPickerTestPaperItemBinding
                binding.tvTestPaperName.text = model.testPaperName
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_picker_test_paper
    }

    override fun beforeShow() {
        getTestPaper()
    }

    override fun beforeDismiss() {
        // Cancels any pending toast so an error message does not outlive the popup.
        ToastUtils.cancel()
    }

    private fun getTestPaper() {
        RxHttp.get("monthExamTeacher/pushTestPaper")
            .addQuery("classId", classId)
            .toObservable<HttpResult<List<MonthExamTestPaper>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Only code 200 replaces the list; otherwise msg is toasted if non-null and the
                // list stays unchanged.
                if (it.code == 200) {
                    binding.rvTestPaper.setModels(it.data)
                } else {
                    it.msg?.let { it1 -> ToastUtils.showShort(it1) }
                }
            }, {
                HttpExceptionHandle.handleException(it).msg?.let { it1 -> ToastUtils.showShort(it1) }
            })
    }
}
