/*
 * Full-screen popup that shows a test paper's name, summary and question-type descriptions before
 * the student starts or resumes answering. onCreate fills every view from the given TestPaper. The
 * confirm button closes the popup and only then reports the choice through the callback's onYes.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.ItemTestPaperQuestionDescBinding
import com.cydeto.schoolyard.databinding.PopupMonthExamDescBinding
import com.cydeto.schoolyard.http.resp.TestPaper
import com.cydeto.schoolyard.http.resp.TestPaperDesc
import com.cydeto.schoolyard.ui.common.CommonPopupCallback

@SuppressLint("ViewConstructor")
class MonthExamDescPopup(
    context: Context,
    private val testPaper: TestPaper,
    private val status: Int,
    private val callback: CommonPopupCallback
) : FullScreenPopupView(context) {

    /**
     * Lazily bound to popupImplView, so it must first be read after the layout is inflated, as
     * onCreate does.
     */
    private val binding: PopupMonthExamDescBinding by lazy { PopupMonthExamDescBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_month_exam_desc
    }

    override fun onCreate() {
        // Pushes the title bar below the status bar, since the popup covers the full screen.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.titleBar.leftView.setOnClickListener {
            dismiss()
        }
        binding.tvTestPaperName.text = testPaper.name
        binding.tvTestPaperDesc.text = testPaper.paperExplain + ",本试卷共计" + testPaper.questionCount + "题" + testPaper.totalScores + "分"
        // Status 1 shows the start label; any other value shows the continue label.
        binding.tvYes.text = if (status == 1) "开始答题" else "继续答题"

        // Each TestPaperDesc in testPaperDetailModels becomes one row showing its
        // questionTypeDesc.
        binding.rvQuestionDesc.linear().setup {
            addType<TestPaperDesc>(R.layout.item_test_paper_question_desc)
            onBind {
                val item = getModel<TestPaperDesc>()
                val itemBinding = getBinding<ItemTestPaperQuestionDescBinding>()
                itemBinding.tvQuestionDesc.text = item.questionTypeDesc
            }
        }.models = testPaper.testPaperDetailModels

        // Rapid repeat taps are ignored, and onYes runs in dismissWith's completion, so it fires
        // only after the popup has closed.
        ClickUtils.applyGlobalDebouncing(binding.tvYes) {
            dismissWith {
                callback.onYes()
            }
        }
    }
}
