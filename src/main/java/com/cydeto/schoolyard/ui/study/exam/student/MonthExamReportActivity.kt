/*
 * Shows a student's report for one month exam. The two ids received through routing are sent as
 * query parameters to the report endpoint, and the response fills the score header and a
 * five-column answer-card grid. initView sets up the grid adapter before it requests data, so the
 * later setModels call only supplies the models. Tapping a card opens its detail screen and passes
 * that card along.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import com.blankj.utilcode.util.NumberUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityMonthExamReportBinding
import com.cydeto.schoolyard.databinding.ItemExamReportAnswerCardBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.AnswerCardItem
import com.cydeto.schoolyard.http.resp.ExamReport
import com.cydeto.schoolyard.utils.SundryUtils
import rxhttp.wrapper.param.RxHttp

class MonthExamReportActivity : BaseActivity<ActivityMonthExamReportBinding>() {

    /**
     * This stays 0 unless it is injected. It is sent unchanged in the report query, so a missing
     * extra requests exam 0.
     */
    @Autowired(name = "monthExamId", required = true, description = "考试id")
    @JvmField
    var monthExamId: Int = 0

    @Autowired(name = "testPaperId", required = true, description = "试卷id")
    @JvmField
    var testPaperId: Int = 0

    override fun getViewBinding() = ActivityMonthExamReportBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvAnswerCard.grid(5).setup {
            addType<AnswerCardItem>(R.layout.item_exam_report_answer_card)
            // Only the serial-number text view reacts to clicks, not the whole cell. The bound
            // AnswerCardItem is passed whole as an object extra, with a bottom-in enter animation.
            onClick(R.id.tv_answer_card) {
                val model = getModel<AnswerCardItem>()
                TheRouter.build("campus/student/month_exam_answer_detail")
                    .withObject("answerCardItem", model)
                    .withInAnimation(R.anim.window_bottom_in)
                    .withOutAnimation(R.anim.fake_anim)
                    .navigation(this@MonthExamReportActivity)
            }
            onBind {
                val model = getModel<AnswerCardItem>()
                val itemBinding = getBinding<ItemExamReportAnswerCardBinding>()
                itemBinding.tvAnswerCard.text = model.serialNumber
                itemBinding.ivIsRight.apply {
                    // Only isRight == 1 shows the right icon. Any other value, including 0, shows
                    // the error icon.
                    setImageResource(
                        if (model.isRight == 1) R.drawable.icon_answer_right else R.drawable.icon_answer_error
                    )
                }
            }
        }
        getExamReport()
    }

    private fun getExamReport() {
        showLoading()
        // RxLife.toMain delivers results on the main thread and disposes the request when this
        // activity's lifecycle ends, so the callbacks don't touch views after destroy.
        RxHttp.get("monthExamStudent/report")
            .addQuery("monthExamId", monthExamId)
            .addQuery("testPaperId", testPaperId)
            .toObservable<HttpResult<ExamReport>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Loading is hidden first on both paths, so a failed or empty response never
                // leaves the spinner showing.
                hideLoading()
                if (it.code == 200) {
                    // A 200 response with null data stops here without any message, and the views
                    // keep their layout defaults.
                    it.data?.let { examReport ->
                        disposeExamReport(examReport)
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun disposeExamReport(examReport: ExamReport) {
        // The score is formatted to one fractional digit, so 87.46 becomes "87.5". The total score
        // is appended after a fixed prefix without formatting.
        binding.tvScore.text = NumberUtils.format(examReport.scores, 1)
        binding.tvScoreText.text = "/总分" + examReport.totalScores
        binding.tvExamName.text = examReport.testPaperName
        binding.tvStartTime.text = examReport.beginTime
        // answerTime is widened to Long before it is handed to SundryUtils.second2hour.
        binding.tvUseTime.text = SundryUtils.second2hour(examReport.answerTime.toLong())
        binding.tvErrorCount.text = examReport.errorSheetCount.toString()
        // setModels replaces the grid's whole list, so loading the report again does not append
        // duplicate cards.
        binding.rvAnswerCard.setModels(examReport.monthExamAnswerCards)
    }
}
