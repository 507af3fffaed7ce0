/*
 * Shows a teacher's detail page for one monthly exam, with a header summary and a list of exam
 * members. initView sets up a debounced button that opens the test paper in the web view route,
 * sets up the member list, and then starts the fetch. The fetch is keyed by monthExamId, so that
 * field must be injected before initView runs. handleResult stores testPaperId and state for the
 * button, fills the header and hands the members to the list.
 */
package com.cydeto.schoolyard.ui.study.exam.teacher

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityTeacherMonthExamDetailBinding
import com.cydeto.schoolyard.databinding.LayoutMonthExamMemberItemBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.MonthExamMember
import com.cydeto.schoolyard.http.resp.MonthExamTeacher
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class TeacherMonthExamDetailActivity : BaseActivity<ActivityTeacherMonthExamDetailBinding>() {

    /**
     * Filled by TheRouter from the route extra "monthExamId". If nothing is injected it stays 0,
     * and getExamDetail then requests id 0.
     */
    @Autowired(name = "monthExamId", required = true, description = "月考ID")
    @JvmField
    var monthExamId: Int = 0

    /**
     * Copied from the response in handleResult so that the test-paper button can put them into its
     * URL. Both stay 0 until a successful response arrives.
     */
    private var testPaperId: Int = 0
    private var state: Int = 0

    override fun getViewBinding(): ActivityTeacherMonthExamDetailBinding =
        ActivityTeacherMonthExamDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // The global debounce stops quick repeated taps from opening several web pages. The URL is
        // built at tap time, so it uses whatever ids and state are stored at that moment.
        ClickUtils.applyGlobalDebouncing(binding.tvViewTestPaper) {
            val url ="https://school.example/#/teacher/showtestpaper?testpaperid=$testPaperId&monthexamid=$monthExamId&state=$state"
            TheRouter.build("campus/common/web_view")
                .withString("url", url)
                .navigation(this)
        }

        // The list has a single item type, and each row is bound from a MonthExamMember.
        binding.rvStudent.linear().setup {
            addType<MonthExamMember>(R.layout.layout_month_exam_member_item)

            onBind {
                val binding = getBinding<LayoutMonthExamMemberItemBinding>()
                val model = getModel<MonthExamMember>()
                binding.ivHeadImage.setImageURI(model.headImg)
                binding.tvMemberName.text = model.userName
                binding.tvPhoneNumber.text = model.mobile
                // When isMakeUp is 2, rows use the makeup labels; any other value uses the normal
                // labels. In both branches only state 3 shows a score. State 1 is red for makeup
                // rows and grey for normal rows.
                if (model.isMakeUp == 2) {
                    when(model.state) {
                        1-> {
                            binding.tvState.text = "[缺考]"
                            binding.tvNoCalcAvgScore.visibility = View.INVISIBLE
                            binding.tvState.setTextColor(ColorUtils.getColor(R.color.cff0016))
                            binding.tvScore.visibility = View.INVISIBLE
                        }
                        3 -> {
                            binding.tvState.text = "[已完成-补考]"
                            // A completed makeup row is the only case that makes tvNoCalcAvgScore
                            // visible.
                            binding.tvNoCalcAvgScore.visibility = View.VISIBLE
                            binding.tvState.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                            binding.tvScore.visibility = View.VISIBLE
                            // The score gets a unit suffix appended, so a score of 85 is shown as
                            // "85分".
                            binding.tvScore.text = model.scores.toString() + "分"
                        }
                        2 -> {
                            binding.tvState.text = "[进行中（补考）]"
                            binding.tvNoCalcAvgScore.visibility = View.INVISIBLE
                            binding.tvState.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                            binding.tvScore.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    when(model.state) {
                        1-> {
                            binding.tvState.text = "[未开始]"
                            binding.tvNoCalcAvgScore.visibility = View.INVISIBLE
                            binding.tvState.setTextColor(ColorUtils.getColor(R.color.c999999))
                            binding.tvScore.visibility = View.INVISIBLE
                        }
                        3 -> {
                            binding.tvState.text = "[已完成]"
                            binding.tvNoCalcAvgScore.visibility = View.INVISIBLE
                            binding.tvState.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                            binding.tvScore.visibility = View.VISIBLE
                            binding.tvScore.text = model.scores.toString() + "分"
                        }
                        2 -> {
                            binding.tvState.text = "[进行中]"
                            binding.tvNoCalcAvgScore.visibility = View.INVISIBLE
                            binding.tvState.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                            binding.tvScore.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        // The fetch runs after the adapter is set up, so that handleResult can assign models to an
        // existing adapter.
        getExamDetail()
    }

    /**
     * Sends a GET request with the id filled into the path, so monthExamId 12 requests
     * "monthExamTeacher/12". RxLife.toMain delivers the result on the main thread, tied to this
     * activity's lifecycle. A response with code 200 and null data does nothing. Any other code
     * shows the server msg, and a network or parse error shows getErrorMsg.
     */
    private fun getExamDetail() {
        RxHttp.get("monthExamTeacher/{id}")
            .addPath("id", monthExamId)
            .toObservable<HttpResult<MonthExamTeacher>>(typeOf<HttpResult<MonthExamTeacher>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                when(it.code) {
                    200 -> {
                        it.data?.also {
                            handleResult(it)
                        }
                    }
                    else -> showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * The ids are stored first so the button can use them. The status badge then gets text and
     * stroke colour: yellow for states 1 and 2, grey for state 3. Any other state leaves the badge
     * as it was.
     */
    private fun handleResult(exam: MonthExamTeacher) {
        testPaperId = exam.testPaperId
        state = exam.state
        when(exam.state) {
            1 -> {
                binding.tvStatus.text = "·待发布"
                binding.tvStatus.shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.cFEC40B))
                    .intoBackground()
                binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
            }
            2 -> {
                binding.tvStatus.text = "·进行中"
                binding.tvStatus.shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.cFEC40B))
                    .intoBackground()
                binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
            }
            3 -> {
                binding.tvStatus.text = "·已结束"
                binding.tvStatus.shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.ccccccc))
                    .intoBackground()
                binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
            }
        }
        binding.tvExamName.text = exam.testPaperName
        binding.tvDate.text = exam.createTime
        binding.tvClassName.text = exam.className
        binding.tvShouldExamCount.text = exam.examCount.toString()
        binding.tvRealExamCount.text = exam.submitCount.toString()
        // The average is formatted to two decimals, so 87.5 is shown as "87.50".
        binding.tvAvgScore.text = NumberUtils.format(exam.avgScores, 2)
        // State 1 shows a placeholder instead of the push time. Otherwise the millisecond
        // timestamp is formatted as year-month-day hour:minute.
        binding.tvPublishTime.text = if (exam.state == 1) "待发布" else TimeUtils.millis2String(exam.pushTimeStamp,"yyyy年MM月dd日 HH:mm")
        binding.tvEndTime.text = TimeUtils.millis2String(exam.validTimeStamp, "yyyy年MM月dd日 HH:mm")
        // The button shows only when type is 1. INVISIBLE keeps its space in the layout.
        binding.tvViewTestPaper.visibility = if (exam.type == 1) View.VISIBLE else View.INVISIBLE


        // When there are no members, only the title changes and no models are assigned.
        if (exam.examMemberModels.isEmpty()) {
            binding.tvMemberTitle.text =  "无考试成员"
        } else {
            binding.tvMemberTitle.text =  "考试成员"
            binding.rvStudent.models = exam.examMemberModels
        }
    }
}
