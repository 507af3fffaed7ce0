/*
 * Shows a student's daily class timetable under a month calendar and lets the student sign in to a
 * class from its row. Changing the month asks the server for the dates that have classes and marks
 * them on the calendar. Selecting a day, or pulling to refresh, loads that day's classes into the
 * list. Each row's button state comes from bindModel, which reads the class's status, signStatus
 * and signAfter. Tapping the button posts a sign-in, and disposeSignResult then either updates
 * that row in place or opens an agreement web page.
 */
package com.cydeto.schoolyard.ui.timetable.student

import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentStudentTimetableBinding
import com.cydeto.schoolyard.databinding.ItemStudentTimetableCourseBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.ClassTimeTable

import rxhttp.wrapper.param.RxHttp

/**
 * Acts as its own month, year and day-select listener for the calendar, but only the month and
 * select callbacks do any work.
 */
class StudentTimeTableFragment : BaseFragment<FragmentStudentTimetableBinding>(), CalendarView.OnMonthChangeListener,
    CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStudentTimetableBinding {
        return FragmentStudentTimetableBinding.inflate(inflater)
    }

    override fun initView() {
        //适配沉浸式
        BarUtils.addMarginTopEqualStatusBarHeight(binding.clTitle)

        // Global debouncing keeps rapid taps from opening the sign-record page more than once.
        ClickUtils.applyGlobalDebouncing(binding.ivSignRecord) {
            //跳转签到记录页面
            TheRouter.build("campus/student/timetable/sign_record")
                .navigation(this)
        }

        binding.rvTimetable.linear().setup {
            addType<ClassTimeTable>(R.layout.item_student_timetable_course)
            // The tapped row's adapter position is passed along with its model so that a sign-in
            // result can update just that row.
            onClick(R.id.tv_sign_status) {
                val bean = getModel<ClassTimeTable>()
                studentSign(modelPosition, bean)
            }
            onBind {
                val binding = getBinding<ItemStudentTimetableCourseBinding>()
                val bean = getModel<ClassTimeTable>()
                bindModel(binding, bean)
            }
        }

        binding.calendar.setOnCalendarSelectListener(this)
        binding.calendar.setOnYearChangeListener(this)
        binding.calendar.setOnMonthChangeListener(this)

        // Refresh replays the currently selected day through the select callback, and
        // onCalendarSelect never reads the isClick flag.
        binding.refreshLayout.onRefresh {
            val calendar = binding.calendar.selectedCalendar
            onCalendarSelect(calendar, false)
        }

        // Marks the class dates for the month shown at startup before the calendar scrolls to
        // today.
        onMonthChange(binding.calendar.curYear, binding.calendar.curMonth)
        binding.calendar.scrollToCurrent()
    }

    fun bindModel(binding: ItemStudentTimetableCourseBinding, model: ClassTimeTable) {
        binding.tvCourseName.text = model.className + "(" + model.courseInfo + ")"
        binding.tvCourseTime.text = model.beginTime + "-" + model.endTime
        binding.tvCourseAddressInfo.text = model.teachbaseName + "-" + model.classroomName + "-" + model.teacherName
        binding.ivCourseLanguageType.setImageURI(model.classHeadImg)
        // Any classType outside 1 to 4 maps to null, which clears the type label.
        val courseType = when (model.classType) {
            1 -> "正式课"
            2 -> "公开课"
            3 -> "宣讲课"
            4 -> "公益课"
            else -> null
        }
        binding.tvCourseType.text = courseType
        if (model.isOnline) {
            binding.tvIsOnline.text = "直播课"
        } else {
            binding.tvIsOnline.text = "面授课"
        }
        // Branch priority: a cancelled class (status -1) overrides any sign state, then an
        // existing sign-in, then a class that allows a make-up sign-in, and otherwise a plain
        // sign-in. Both disabled branches share the same grey styling.
        if (model.status == -1) {
            binding.tvSignStatus.isEnabled = false
            binding.tvSignStatus.shapeDrawableBuilder
                .setSolidColor(ColorUtils.getColor(R.color.ceeeeee))
                .intoBackground()
            binding.tvSignStatus.textColorBuilder
                .setTextColor(ColorUtils.getColor(R.color.ccccccc))
                .intoTextColor()
            binding.tvSignStatus.text = "已取消"
        } else if (model.signStatus == 1) {
            //已签到
            binding.tvSignStatus.isEnabled = false
            binding.tvSignStatus.shapeDrawableBuilder
                .setSolidColor(ColorUtils.getColor(R.color.ceeeeee))
                .intoBackground()
            binding.tvSignStatus.textColorBuilder
                .setTextColor(ColorUtils.getColor(R.color.ccccccc))
                .intoTextColor()
            // signAfter tells a make-up sign-in apart from a normal one, so once disposeSignResult
            // sets signStatus to 1, a make-up row shows the make-up label.
            if (model.signAfter == 1) {
                binding.tvSignStatus.text = "已补签"
            } else {
                binding.tvSignStatus.text = "已签到"
            }
        } else if (model.signAfter == 1) {
            //可补签
            binding.tvSignStatus.isEnabled = true
            binding.tvSignStatus.shapeDrawableBuilder
                .setSolidColor(ColorUtils.getColor(R.color.cDE0000))
                .setSolidPressedColor(ColorUtils.getColor(R.color.c8e000c))
                .intoBackground()
            binding.tvSignStatus.textColorBuilder
                .setTextColor(ColorUtils.getColor(R.color.white))
                .intoTextColor()
            binding.tvSignStatus.text = "补签"
        } else {
            //可签到
            binding.tvSignStatus.isEnabled = true
            // Plain sign-in uses a two-colour gradient fill, unlike the solid fills of the other
            // states.
            binding.tvSignStatus.shapeDrawableBuilder
                .setSolidGradientColors(
                    ColorUtils.getColor(R.color.cffe167),
                    ColorUtils.getColor(R.color.cFEC40B)
                )
                .setSolidPressedColor(ColorUtils.getColor(R.color.cf9a701))
                .intoBackground()
            binding.tvSignStatus.textColorBuilder
                .setTextColor(ColorUtils.getColor(R.color.white))
                .intoTextColor()
            binding.tvSignStatus.text = "签到"
        }
    }


    override fun onYearChange(year: Int) {

    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        //设置当前日期
        binding.tvCurrentDay.text = "${calendar.month}月${calendar.day}日"
        binding.tvCurrentYear.text = "${calendar.year}"
        binding.tvCurrentWeek.text = TimeUtils.getChineseWeek(calendar.timeInMillis)
        //重新获取数据
        val date = "${calendar.year}-${calendar.month}-${calendar.day}"
        getTimetableOfDay(date)
    }

    override fun onMonthChange(year: Int, month: Int) {
        // Always the 1st of the given month, and the month number is passed on exactly as the
        // calendar view reports it.
        val date = "$year-${month}-1"
        getTimetableScheme(date)
    }

    /***
     * 获取日历的标记接口
     */
    private fun getTimetableScheme(firstDayOfMonth: String) {
        RxHttp.get("classTable/getScheduledate")
            .addQuery("scheduleDate", firstDayOfMonth)
            .toObservable<HttpResult<List<String>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Only code 200 applies the marks, and any other code shows the server's message
                // instead.
                if (it.code == 200) {
                    disposeSchemeDate(it.data)
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Each "yyyy-MM-dd" string is parsed, turned into a calendar-view Calendar, and stored under
     * its toString() key.
     */
    private fun disposeSchemeDate(data: List<String>?) {
        val map = linkedMapOf<String, Calendar>()
        if (data != null) {
            data.forEach {
                val calendar = java.util.Calendar.getInstance()
                calendar.time = TimeUtils.string2Date(it, "yyyy-MM-dd")
                val scheme = Calendar()
                scheme.year = calendar[java.util.Calendar.YEAR]
                // java.util.Calendar months run from 0, so one is added to get 1 to 12 for the
                // calendar view.
                scheme.month = calendar[java.util.Calendar.MONTH] + 1
                scheme.day = calendar[java.util.Calendar.DAY_OF_MONTH]
                map[scheme.toString()] = scheme
            }
            // When the list is null, setSchemeDate is never called, so the previous marks stay in
            // place.
            binding.calendar.setSchemeDate(map)
        }
    }

    /**
     * 获取课程列表接口
     */
    private fun getTimetableOfDay(date: String) {
        // Shown before the request starts, and both result paths hide it again.
        showLoading()
        RxHttp.get("classTable/")
            .addQuery("courseDate", date)
            .toObservable<HttpResult<List<ClassTimeTable>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    // A null or empty list switches to the empty state without calling setModels.
                    if (it.data.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvTimetable.setModels(it.data)
                    }
                } else {
                    // A non-200 code ends the refresh as failed so that the pull indicator stops.
                    binding.refreshLayout.finishRefresh(false)
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                binding.refreshLayout.finishRefresh(false)
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 签到
     */
    fun studentSign(position: Int, model: ClassTimeTable) {
        // Every sign-in from this screen sends attendType 1 along with the class table id.
        RxHttp.postForm("attend/")
            .add("classTableId", model.classTableId)
            .add("attendType", 1)
            .toObservable<HttpResult<Int>>()
            .doOnSubscribe {
                // Loading appears only when the request is subscribed to, and both result paths
                // hide it.
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    //处理签到结果
                    disposeSignResult(position, model, it.data)
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 处理签到结果
     * @param position 点击条目位置
     * @param model 签到的条目信息
     * @param status 签到状态 1、3:签到成功 2:重复签到 4:跳转签协议页面 5:跳转协议登录页面
     */
    private fun disposeSignResult(position: Int, model: ClassTimeTable, status: Int?) {
        // A null status, or any value not listed below, does nothing.
        when (status) {
            // Success codes 1 and 3 mark the model as signed in place and rebind only that row,
            // with a "signStatus" payload at the position captured when the row was tapped.
            1, 3 -> {
                showMessage("签到成功")
                model.signStatus = 1
                binding.rvTimetable.bindingAdapter.notifyItemChanged(position, "signStatus")
            }
            // A duplicate sign-in is handled like a success, so the row also switches to the
            // signed-in state.
            2 -> {
                showMessage("重复签到")
                model.signStatus = 1
                binding.rvTimetable.bindingAdapter.notifyItemChanged(position, "signStatus")
            }
            // Opens the in-app web view route on an agreement page, with the class id and student
            // product id in its query.
            4 -> {
                //跳转签协议页面
                val studentProductId = model.studentProductId
                val classId = model.classId
                val url =
                    "https://campus.example/#/agreement?isWebView=1&hideBar=ture&type=1&classid=${classId}&studentProductId=${studentProductId}"
                TheRouter.build("campus/common/web_view")
                    .withString("url", url)
                    .navigation(this)
            }
            // Opens the same web view route on an agreement login page, with the student's name
            // and product id in its query.
            5 -> {
                //跳转协议登录页面
                val studentProductId = model.studentProductId
                val studentName = model.studentName
                val url =
                    "https://portal.example/agreement/#/loginPage?isWebView=1&hideBar=ture&studentName=${studentName}&studentProductId=${studentProductId}"
                TheRouter.build("campus/common/web_view")
                    .withString("url", url)
                    .navigation(this)
            }
        }
    }

}
