/*
 * Lets a teacher publish a monthly exam by picking a class, then a test paper for that class, then
 * a start time, and posting the result to the server. One ReqPublishExam object collects every
 * choice: each picker callback writes into it and mirrors the value into the matching text view.
 * Guards that check whether classId and testPaperId are still 0 force the order class, then paper,
 * then time, and choosing a class again clears the paper and time that depended on it. On a
 * successful post the activity broadcasts PublishMonthExamEvent and closes itself.
 */
package com.cydeto.schoolyard.ui.study.exam.teacher

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityPublishExamBinding
import com.cydeto.schoolyard.event.PublishMonthExamEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.req.ReqPublishExam
import com.cydeto.schoolyard.http.resp.ExamClass
import com.cydeto.schoolyard.http.resp.MonthExamTestPaper
import java.util.Calendar
import java.util.Date
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

/**
 * 发布考试
 */
class PublishExamActivity : BaseActivity<ActivityPublishExamBinding>() {

    /**
     * The single request shared by the pickers and addExam; a classId or testPaperId of 0 means
     * nothing has been chosen yet.
     */
    private val reqPublishExam = ReqPublishExam(1)

    override fun getViewBinding(): ActivityPublishExamBinding {
        return ActivityPublishExamBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //选择班级
        ClickUtils.applySingleDebouncing(binding.tvClassName) {
            selectClass()
        }

        //选择试卷
        ClickUtils.applySingleDebouncing(binding.tvTestPaperName) {
            selectTestPaper()
        }

        //选择时间
        ClickUtils.applySingleDebouncing(binding.tvPublishTime) {
            selectDateTime()
        }

        //添加考试
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            addExam()
        }
    }

    /**
     * 选择班级
     */
    private fun selectClass() {
        XPopup.Builder(this).isLightStatusBar(true).asCustom(PickerClassPopup(this, object : PickerClassPopup.Callback {
            override fun onPickerClass(examClass: ExamClass) {

                // The paper list depends on the class, so switching class drops the chosen paper
                // and start time and blanks their views, forcing them to be picked again.
                reqPublishExam.classId = examClass.classId
                reqPublishExam.className = examClass.className
                reqPublishExam.testPaperId = 0
                reqPublishExam.testPaperName = null
                reqPublishExam.pushTime = null

                binding.tvClassName.text = examClass.className
                binding.tvPublishTime.text = null
                binding.tvTestPaperName.text = null
                binding.tvTotalScore.text = null
                binding.tvDuration.text = null
                binding.tvEndTime.text = null
            }
        })).show()
    }

    /**
     * 选择试卷
     */
    private fun selectTestPaper() {
        // A paper picker cannot load without a class, because the popup is built with
        // reqPublishExam.classId.
        if(reqPublishExam.classId == 0){
            //还没选择班级
            showMessage("请选择班级")
            return
        }

        XPopup.Builder(this).isLightStatusBar(true).asCustom(PickerTestPaperPopup(this, reqPublishExam.classId, object : PickerTestPaperPopup.Callback {
            override fun onPickerTestPaper(monthExamTestPaper: MonthExamTestPaper) {

                reqPublishExam.testPaperId = monthExamTestPaper.testPaperId
                reqPublishExam.testPaperName = monthExamTestPaper.testPaperName
                reqPublishExam.timeLength = monthExamTestPaper.lengthOfTime

                binding.tvTestPaperName.text = monthExamTestPaper.testPaperName
                binding.tvTotalScore.text = "${monthExamTestPaper.totalScores}分"
                // lengthOfTime is divided by 60 for a minutes label, so a value of 5400 shows as
                // "90分钟".
                binding.tvDuration.text = "${monthExamTestPaper.lengthOfTime/60}分钟"
            }
        })).show()
    }

    /**
     * 选择日期和时间
     */
    private fun selectDateTime() {
        if(reqPublishExam.testPaperId == 0){
            showMessage("请选择试卷")
            return
        }

        val now = Calendar.getInstance()
        now.time = TimeUtils.getNowDate()
        // This blocks publishing on the last day of the month: in a 31-day month, day 31 gives 31
        // - 31 = 0 and is refused, while day 30 gives 1 and is allowed.
        if(now.getActualMaximum(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH) < 1){
            //当月最后一天
            showMessage("已超过当月有效发布时间，无法添加考试")
            return
        }

        val dateTimePicker = TimePickerPopup(this).setYearRange(2020, 2030).setMode(TimePickerPopup.Mode.YMDHM).setShowLabel(true)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeChanged(date: Date?) {
                }

                override fun onTimeConfirm(date: Date?, view: View?) {
                    // The span is the picked time minus now, in minutes, so past times come out
                    // negative; with now at 10:00, a pick of 10:05 gives 5 and is rejected, while
                    // 10:15 gives 15 and is accepted.
                    val ti = TimeUtils.getTimeSpanByNow(date, TimeConstants.MIN)
                    if(ti < 10){
                        showMessage("发布时间必须晚于当前时间10分钟以上")
                        return
                    }

                    // The same "yyyy-MM-dd HH:mm:ss" text goes to both the request and the label,
                    // so what is shown is exactly what is sent.
                    val text = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
                    reqPublishExam.pushTime = text
                    binding.tvPublishTime.text = text

                    // The valid-until time is always the start plus three full days, so a 09:00
                    // start ends at 09:00 three days later.
                    val future = TimeUtils.date2Millis(date) + TimeConstants.DAY * 3
                    val endTime = TimeUtils.millis2String(future, "yyyy-MM-dd HH:mm:ss")
                    reqPublishExam.validTime = endTime
                    binding.tvEndTime.text = endTime
                }

                override fun onCancel() {
                }
            })
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                // The picker's top bar is restyled before it appears, setting colours and a 16sp
                // size on its cancel and title views.
                override fun beforeShow(popupView: BasePopupView) {
                    val cancel = popupView.findViewById<TextView>(R.id.pickerview_topbar_cancel)
                    val yes = popupView.findViewById<TextView>(R.id.pickerview_topbar_title)
                    cancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                    cancel.textSize = 16f
                    yes.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                    yes.textSize = 16f
                }
            }).isLightStatusBar(true).asCustom(dateTimePicker).show()
    }

    /**
     * 添加考试到服务器
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun addExam(){
        // This check alone is enough, because pushTime is set only after a paper exists and is
        // cleared whenever the class changes.
        if(reqPublishExam.pushTime.isNullOrEmpty()){
            showMessage("请选择发布时间")
            return
        }

        RxHttp.postBody("monthExamTeacher/")
            .setBody(reqPublishExam)
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe {
                // The loading indicator appears when the request is subscribed, and both result
                // branches below hide it again.
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // A 200 code in the body means success; any other code shows the server's message,
                // and the screen stays open so the user can retry.
                if(it.code == 200){
                    showMessage("添加成功")
                    // Listeners such as the exam list can refresh on this event before the
                    // activity finishes.
                    EventBus.getDefault().post(PublishMonthExamEvent())
                    finish()
                }else{
                    showMessage(it.msg)
                }
            }, {
                // Network or parsing failures arrive here rather than in the code check, and
                // getErrorMsg turns them into readable text.
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
