/*
 * Shows a full-screen list of test papers for one class and hands the tapped paper back through
 * Callback. onCreate binds the views and configures the list. beforeShow then fetches the papers
 * with a GET request keyed by classId and fills the list. Tapping a paper name dismisses the popup
 * and then passes that paper to the callback.
 */
package com.cydeto.schoolyard.ui.study.exam.teacher

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.impl.FullScreenPopupView
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.LayoutPickerTestPaperItemBinding
import com.cydeto.schoolyard.databinding.PopupPickerTestPaperBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.errorMsg
import com.cydeto.schoolyard.http.resp.MonthExamTestPaper
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

@SuppressLint("ViewConstructor")
class PickerTestPaperPopup(
    context: Context,
    var classId: Int,
    var callback: Callback
) : FullScreenPopupView(context) {
    private lateinit var binding: PopupPickerTestPaperBinding

    interface Callback {
        fun onPickerTestPaper(monthExamTestPaper: MonthExamTestPaper)
    }

    override fun onCreate() {
        // This binding must exist before getTestPaper runs, because the response handler writes to
        // binding.rvTestPaper.
        binding = PopupPickerTestPaperBinding.bind(popupImplView)

        ClickUtils.applySingleDebouncing(binding.titleBar.leftView) {
            dismiss()
        }
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)

        binding.rvTestPaper.linear().setup {
            addType<MonthExamTestPaper>(R.layout.layout_picker_test_paper_item)
            onClick(R.id.tv_test_paper_name) {
                // The callback runs only after the dismiss finishes, so the caller gets the paper
                // once the popup is gone.
                dismissWith {
                    callback.onPickerTestPaper(getModel())
                }
            }
            onBind {
                val model = getModel<MonthExamTestPaper>()
                val itemBinding = getBinding<LayoutPickerTestPaperItemBinding>()
                itemBinding.tvTestPaperName.text = model.testPaperName
            }
        }
    }

    /**
     * The papers are fetched again on every show, so a changed classId takes effect the next time
     * the popup opens.
     */
    override fun beforeShow() {
        getTestPaper()
    }

    override fun beforeDismiss() {
        // Cancels any error toast so it does not outlive the popup.
        Toaster.cancel()
    }

    private fun getTestPaper() {
        RxHttp.get("monthExamTeacher/pushTestPaper")
            .addQuery("classId", classId)
            .toObservable<HttpResult<List<MonthExamTestPaper>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // A non-200 code leaves the current list unchanged and shows the server message
                // instead.
                if (it.code == 200) {
                    binding.rvTestPaper.models = it.data
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.errorMsg)
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_picker_test_paper
    }
}
