/*
 * Shows the student's month exams in a refreshable list and routes each tap by the exam's state.
 * For a not-started or in-progress exam, the app fetches the paper description, shows it in a
 * popup and then asks for confirmation; a submitted exam opens its report page instead. A
 * not-started exam first posts a begin request and then opens the answering page, while an
 * in-progress exam goes straight there. The list reloads on pull-to-refresh, after a successful
 * begin, and whenever a FinishMonthExamEvent arrives, which the fragment receives between initView
 * and onDestroyView.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentStudentMonthExamBinding
import com.cydeto.schoolyard.databinding.ItemStudentMonthExamBinding
import com.cydeto.schoolyard.event.FinishMonthExamEvent
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.MonthExamStudent
import com.cydeto.schoolyard.http.resp.TestPaper
import com.cydeto.schoolyard.ui.common.CommonConfirmPopup
import com.cydeto.schoolyard.ui.common.CommonPopupCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

/**
 * 学生月考 Fragment
 */
class StudentMonthExamFragment : BaseFragment<FragmentStudentMonthExamBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentStudentMonthExamBinding.inflate(inflater)

    override fun initView() {
        // The isRegistered guard stops a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        binding.rvMonthExam.linear().setup {
            addType<MonthExamStudent>(R.layout.item_student_month_exam)

            // The tap handler is on the whole card. A state other than 1, 2 or 3 matches no
            // branch, so the tap does nothing.
            onClick(R.id.cv_exam) {
                val exam = getModel<MonthExamStudent>()
                // 状态：1 未开始，2 进行中，3 已提交
                when (exam.state) {
                    // Not-started and in-progress exams share the description step. The exam
                    // itself, with its state, is carried along so that the confirm step can later
                    // choose between begin and resume.
                    1, 2 ->
                        getTestPaperDesc(exam)

                    3 -> {
                        // A submitted exam needs no request here; the report page gets both ids
                        // and loads its own data.
                        TheRouter.build("campus/student/month_exam_report")
                            .withInt("monthExamId", exam.monthExamId)
                            .withInt("testPaperId", exam.testPaperId)
                            .navigation(this@StudentMonthExamFragment)
                    }
                }
            }

            onBind {
                val vb = getBinding<ItemStudentMonthExamBinding>()
                val exam = getModel<MonthExamStudent>()
                // Each bind rewrites every field the item shows, because a recycled row still
                // holds the values from its previous item.
                vb.bindData(exam)
            }
        }
        // onRefresh registers the loader, and the chained refresh() starts it at once, so the list
        // loads as soon as the view is built.
        binding.refreshLayout
            .onRefresh {
                getAllMonthExam()
            }
            .refresh()
    }

    override fun onDestroyView() {
        // The fragment unregisters together with the view because the subscriber uses binding; no
        // event can then reach it after the view is gone.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun ItemStudentMonthExamBinding.bindData(exam: MonthExamStudent) {
        tvLanguageIcon.text = exam.language
        tvExamName.text = exam.testPaperName
        tvClassName.text = exam.className
        // The overdue tag shows only when isMakeUp is 2. isInvisible keeps its space, so the row
        // layout does not shift.
        tvIsOverdue.isInvisible = exam.isMakeUp != 2

        // Both tvStatus and tvScore are set in every branch, so a recycled row that showed a score
        // cannot keep it when it is rebound to an unsubmitted exam.
        when (exam.state) {
            1, 2 -> {
                tvStatus.isVisible = true
                tvScore.isInvisible = true

                if (exam.state == 1) {
                    tvStatus.text = "·未开始"
                    tvStatus.shapeDrawableBuilder
                        .setStrokeColor(ColorUtils.getColor(R.color.cFEC40B))
                        .intoBackground()
                    tvStatus.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                    tvTimeText1.text = "发布时间："
                    // The timestamps are formatted as milliseconds with TimeUtils' default
                    // pattern.
                    tvTime1.text = TimeUtils.millis2String(exam.pushTimeStamp)

                } else {
                    tvStatus.text = "·进行中"
                    tvStatus.shapeDrawableBuilder
                        .setStrokeColor(ColorUtils.getColor(R.color.cFEC40B))
                        .intoBackground()
                    tvStatus.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                    tvTimeText1.text = "开始时间："
                    tvTime1.text = TimeUtils.millis2String(exam.beginTimeStamp)
                }
                // Both open states show the deadline taken from validTimeStamp in the second row.
                tvTimeText2.text = "截止时间："
                tvTime2.text = TimeUtils.millis2String(exam.validTimeStamp)
            }

            3 -> {
                tvStatus.isInvisible = true
                tvScore.isVisible = true
                // For example, scores of 95 renders as "95分".
                tvScore.text = "${exam.scores}分"

                tvTimeText1.text = "发布时间："
                tvTime1.text = TimeUtils.millis2String(exam.pushTimeStamp)
                tvTimeText2.text = "提交时间："
                tvTime2.text = TimeUtils.millis2String(exam.handTimeStamp)
            }
        }
    }


    /**
     * (学生)获取月考
     */
    private fun getAllMonthExam() {
        // The refresh indicator is stopped on success and on error alike. Only code 200 counts as
        // success; any other code shows its message and leaves the current list untouched.
        RxHttp
            .get("monthExamStudent/v2/?type=1")
            .toObservable<HttpResult<List<MonthExamStudent>>>()
            .to(RxLife.toMain(this))
            .subscribe(
                { result ->
                    binding.refreshLayout.finish()
                    if (result.code == 200) {
                        //获取到的月考是否为空
                        if (result.data.isNullOrEmpty()) {
                            // Null or empty data switches to the empty state instead of calling
                            // setModels, so the old rows stay behind the empty view.
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            // setModels replaces the adapter's whole list with the new data.
                            binding.rvMonthExam.setModels(result.data)
                        }
                    } else showMessage(result.msg)
                },
                { error ->
                    binding.refreshLayout.finish()
                    showMessage(error.getErrorMsg())
                }
            )
    }

    /**
     * 根据试卷 id 获取试卷基本信息
     */
    private fun getTestPaperDesc(exam: MonthExamStudent) {
        // The {testPaperId} placeholder is filled by addPath. doOnSubscribe shows the loading
        // dialog before the request is sent, and both callbacks hide it again.
        RxHttp
            .get("monthExamStudent/testPaperDetail/{testPaperId}")
            .addPath("testPaperId", exam.testPaperId)
            .toObservable<HttpResult<TestPaper>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe(
                { result ->
                    hideLoading()
                    if (result.code == 200) {
                        // A 200 response with null data ends silently, with no popup and no
                        // message.
                        result.data?.let {
                            showTestPaperDesc(it, exam)
                        }
                    } else showMessage(result.msg)
                },
                { error ->
                    hideLoading()
                    showMessage(error.getErrorMsg())
                }
            )
    }

    private fun showTestPaperDesc(testPaper: TestPaper, exam: MonthExamStudent) {
        // The description popup receives the exam state. Its onYes only opens the confirmation,
        // and no request is made until the student confirms there.
        XPopup
            .Builder(context)
            .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
            .isLightStatusBar(true)
            .enableDrag(false)
            .asCustom(
                MonthExamDescPopup(
                    requireContext(),
                    testPaper,
                    exam.state,
                    object : CommonPopupCallback {
                        override fun onYes() {
                            confirmStartAnswer(exam)
                        }
                    }
                )
            )
            .show()
    }

    private fun confirmStartAnswer(exam: MonthExamStudent) {
        // Back press can dismiss this confirmation, but a touch outside cannot.
        XPopup
            .Builder(context)
            .isLightStatusBar(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asCustom(
                CommonConfirmPopup(
                    requireContext(),
                    R.drawable.icon_confirm_image,
                    title = "即将开始答题",
                    desc = "请确保网络畅通并持续完成考试",
                    callback = object : CommonPopupCallback {
                        override fun onYes() {
                            // State 2 means the exam was already begun, so it resumes directly.
                            // Any other state reaching here (only 1 in practice) posts the begin
                            // request first.
                            if (exam.state == 2) {
                                goAnswerMonthExam(exam)
                            } else {
                                startMonthExam(exam)
                            }
                        }
                    }
                )
            )
            .show()
    }

    /**
     * 前往月考答题页
     */
    private fun goAnswerMonthExam(exam: MonthExamStudent) {
        TheRouter.build("campus/student/month_exam_answering")
            .withInt("testPaperId", exam.testPaperId)
            .withInt("examId", exam.monthExamId)
            .navigation(this)
    }

    /**
     * 学生开始答题
     */
    private fun startMonthExam(exam: MonthExamStudent) {
        // Both ids are sent as form fields. On code 200 the list refresh is started and the
        // answering page opens right away, so the card turns to in-progress in the background.
        RxHttp
            .postForm("monthExamStudent/begin")
            .add("monthExamId", exam.monthExamId)
            .add("testPaperId", exam.testPaperId)
            .toObservable<HttpResult<Any>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe(
                { result ->
                    hideLoading()
                    if (result.code == 200) {
                        binding.refreshLayout.refresh()
                        goAnswerMonthExam(exam)
                    } else showMessage(result.msg)
                },
                { error ->
                    hideLoading()
                    showMessage(error.getErrorMsg())
                }
            )
    }

    /**
     * With no threadMode, EventBus delivers the event on the thread that posted it.
     */
    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun onFinishMonthExam(event: FinishMonthExamEvent) {
        // The list is reloaded so that the finished exam shows as submitted, with its score.
        binding.refreshLayout.refresh()
    }
}
