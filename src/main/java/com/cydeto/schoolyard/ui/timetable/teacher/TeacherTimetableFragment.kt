/*
 * Shows a teacher's timetable: a month calendar whose marked days come from the server, and a list
 * of the selected day's classes, each of which can be started or ended. Month changes fetch the
 * marked dates, while calendar selection and pull-to-refresh fetch the classes for the selected
 * day; bindModel draws each row from its status. Tapping a row's status button branches on that
 * status: an unstarted class is first checked with the server, which may send the calendar to an
 * earlier class that is still running, and a running class is ended after confirmation. A
 * successful start or end changes the model's status in place and redraws only that row. A publish
 * button opens a list of scheduling types, and a PublishTimetableEvent posted on EventBus reloads
 * the current month's markers.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentTeacherTimetableBinding
import com.cydeto.schoolyard.databinding.LayoutCourseTeacherTimetableBinding
import com.cydeto.schoolyard.event.PublishTimetableEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.ClassTimeTable
import com.cydeto.schoolyard.http.resp.RunningCourse
import com.cydeto.schoolyard.ui.common.CommonConfirmPopup
import com.cydeto.schoolyard.ui.common.CommonPopupCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

/**
 * 老师课表
 */
class TeacherTimetableFragment : BaseFragment<FragmentTeacherTimetableBinding>(),
    CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener,
    CalendarView.OnCalendarSelectListener {

    override fun getViewBinding(inflater: LayoutInflater,
        container: ViewGroup?): FragmentTeacherTimetableBinding {
        return FragmentTeacherTimetableBinding.inflate(inflater)
    }

    /**
     * Sets up the header, the row list and the calendar callbacks, then loads the marked days for
     * the current month and scrolls the calendar to today. The day list itself is fetched through
     * onCalendarSelect, which pull-to-refresh also calls.
     */
    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.clTitle)
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Debouncing keeps rapid repeated taps from stacking several publish popups.
        ClickUtils.applySingleDebouncing(binding.ivPublishTimetable) {
            selectPublishType()
        }
        binding.rvTimetable.linear().setup {
            addType<ClassTimeTable>(R.layout.layout_course_teacher_timetable)
            // The click passes the row's adapter position along with its model, so that a later
            // successful start or end can redraw just this row.
            onClick(R.id.tv_course_status) {
                startOrEndCourse(modelPosition, getModel<ClassTimeTable>())
            }
            onBind {
                bindModel(
                    getBinding<LayoutCourseTeacherTimetableBinding>(),
                    getModel<ClassTimeTable>()
                )
            }
        }
        binding.calendar.setOnCalendarSelectListener(this)
        binding.calendar.setOnYearChangeListener(this)
        binding.calendar.setOnMonthChangeListener(this)
        // Refresh re-runs the selection handler for the day already selected, which fetches that
        // day's classes again; isClick is false because no user tap occurred.
        binding.refreshLayout.onRefresh {
            onCalendarSelect(binding.calendar.selectedCalendar, false)
        }
        onMonthChange(binding.calendar.curYear, binding.calendar.curMonth)
        binding.calendar.scrollToCurrent()
    }

    /**
     * Unregisters before super.onDestroy, so no PublishTimetableEvent reaches the fragment once it
     * is destroyed.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Fills one recycled row. Every handled status sets the time text, the status icon and the
     * visibility of the action button, so values left over from a row's earlier model are
     * overwritten.
     */
    fun bindModel(binding: LayoutCourseTeacherTimetableBinding, model: ClassTimeTable) {
        Glide.with(binding.ivCourseLanguageType)
            .load(model.classHeadImg)
            .into(binding.ivCourseLanguageType)
        binding.tvCourseName.text = "${model.className}(${model.courseInfo})"
        binding.tvCourseAddressInfo.text =
            "${model.teachbaseName}-${model.classroomName}-${model.teacherName}"
        // Any classType outside 1 to 4 sets null, which clears the label instead of keeping
        // recycled text.
        binding.tvCourseType.text = when (model.classType) {
            1 -> "正式课"
            2 -> "公开课"
            3 -> "宣讲课"
            4 -> "公益课"
            else -> null
        }
        if (model.isOnline) {
            binding.tvIsOnline.text = "直播课"
        } else {
            binding.tvIsOnline.text = "面授课"
        }

        when (model.status) {
            // 0, 1, 2, 3 上课状态[0-默认状态; 1-课程开始; 2-课程结束; 3-缺勤";-1-已取消;]
            -1 -> {
                // Cancelled, finished and absent rows hide the action button with isInvisible
                // rather than removing it, so the row keeps its layout.
                binding.tvCourseTime.text = "${model.beginTime}-${model.endTime}"
                binding.ivCourseStatus.setImageResource(R.drawable.icon_course_status_cancel)
                binding.tvCourseStatus.isInvisible = true
            }
            // Only statuses 0 and 1 show the button, and those are the only statuses that
            // startOrEndCourse acts on.
            0 -> {
                binding.tvCourseTime.text = "${model.beginTime}-${model.endTime}"
                binding.ivCourseStatus.setImageResource(R.drawable.icon_course_status_un_start)
                binding.tvCourseStatus.isVisible = true
                binding.tvCourseStatus.text = "上课"
                // The gradient background and its pressed color are rebuilt on each bind, because
                // status 1 replaces them on the same recycled view with a solid red background.
                binding.tvCourseStatus.shapeDrawableBuilder.setSolidGradientColors(
                    intArrayOf(
                        ColorUtils.getColor(
                            R.color.cffe167
                        ),
                        ColorUtils.getColor(R.color.cFEC40B)
                    )
                ).setSolidPressedColor(ColorUtils.getColor(R.color.cf9a701)).intoBackground()
            }
            1 -> {
                binding.tvCourseTime.text = "${model.beginTime}-${model.endTime}"
                binding.ivCourseStatus.setImageResource(R.drawable.icon_course_status_running)
                binding.tvCourseStatus.isVisible = true
                binding.tvCourseStatus.text = "下课"
                binding.tvCourseStatus.shapeDrawableBuilder.setSolidColor(
                    ColorUtils.getColor(R.color.cDE0000)
                ).setSolidPressedColor(
                    ColorUtils.getColor(R.color.c8e000c)
                ).intoBackground()
            }
            2 -> {
                // Finished classes show the recorded actual start and end times as HH:mm taken
                // from epoch milliseconds, not the planned beginTime and endTime strings used by
                // the other statuses.
                val startTime = TimeUtils.millis2String(model.actualBeginTimestamp, "HH:mm")
                val endTime = TimeUtils.millis2String(model.actualEndTimestamp, "HH:mm")
                binding.tvCourseTime.text = "${startTime}-${endTime}"
                binding.ivCourseStatus.setImageResource(R.drawable.icon_course_status_finished)
                binding.tvCourseStatus.isInvisible = true
            }
            3 -> {
                binding.tvCourseTime.text = "${model.beginTime}-${model.endTime}"
                binding.ivCourseStatus.setImageResource(R.drawable.icon_course_status_absent)
                binding.tvCourseStatus.isInvisible = true
            }
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    /**
     * Updates the date header and requests that day's classes. The date string is built without
     * zero padding, so month 3, day 5 of year Y becomes "Y-3-5".
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        binding.tvCurrentDay.text = "${calendar.month}月${calendar.day}日"
        binding.tvCurrentYear.text = "${calendar.year}"
        binding.tvCurrentWeek.text = TimeUtils.getChineseWeek(calendar.timeInMillis)
        getTimetableOfDay("${calendar.year}-${calendar.month}-${calendar.day}")
    }

    override fun onYearChange(year: Int) {

    }

    /**
     * Always asks for the first day of the month, so month 7 of year Y sends "Y-7-1".
     */
    override fun onMonthChange(year: Int, month: Int) {
        getTimetableScheme("${year}-${month}-1")
    }

    /**
     * Fetches the dates in the month that have classes. RxLife.toMain delivers the result on the
     * main thread and ties the subscription to this fragment's lifecycle. A non-200 code shows the
     * server message and leaves the calendar markers as they were.
     */
    private fun getTimetableScheme(firstDayOfMonth: String) {
        RxHttp.get("classTableTeacher/getScheduledate/")
            .addQuery("scheduleDate", firstDayOfMonth)
            .toObservable<HttpResult<List<String>>>()
            .to(RxLife.toMain(this))
            .subscribe({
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
     * Converts each "yyyy-MM-dd" string into a calendar-view Calendar and hands the whole set to
     * the calendar as its marked days. Java's Calendar.MONTH counts from zero, hence the +1, so a
     * parsed index 0 becomes month 1. Entries are keyed by the Calendar's string form, so a date
     * that repeats ends up as one entry; a null list leaves the current markers untouched.
     */
    private fun disposeSchemeDate(dates: List<String>?) {
        val map = LinkedHashMap<String, Calendar>()
        if (dates != null) {
            dates.forEach {
                val cal = java.util.Calendar.getInstance()
                cal.time = TimeUtils.string2Date(it, "yyyy-MM-dd")
                val calendar = Calendar().apply {
                    year = cal[java.util.Calendar.YEAR]
                    month = cal[java.util.Calendar.MONTH] + 1
                    day = cal[java.util.Calendar.DAY_OF_MONTH]
                }
                map.put(calendar.toString(), calendar)
            }
            binding.calendar.setSchemeDate(map)
        }
    }

    /**
     * An empty or null list switches the refresh layout to its empty state; a non-empty list shows
     * content and replaces the adapter's models. Only the failure paths call finishRefresh(false).
     */
    private fun getTimetableOfDay(date: String) {
        showLoading()
        RxHttp.get("classTableTeacher/classTable/")
            .addQuery("courseDate", date)
            .toObservable<HttpResult<List<ClassTimeTable>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    if (it.data.isNullOrEmpty().not()) {
                        binding.refreshLayout.showContent()
                        binding.rvTimetable.setModels(it.data)
                    } else {
                        binding.refreshLayout.showEmpty()
                    }
                } else {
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
     * Only status 0 (start) and status 1 (end) trigger an action; a tap on any other status does
     * nothing.
     */
    fun startOrEndCourse(modelPosition: Int, model: ClassTimeTable) {
        if (model.status == 0) {
            checkRunningCourse(modelPosition, model)
        } else if (model.status == 1) {
            confirmEndCourse(modelPosition, model)
        }
    }

    /**
     * Asks the server whether this class may start before any confirmation is shown. bizCode
     * "0000" leads to the start confirmation, and "218" leads to a prompt about an earlier class.
     * Any other bizCode, or a null data field, ends silently after the loading indicator is
     * hidden.
     */
    private fun checkRunningCourse(modelPosition: Int, model: ClassTimeTable) {
        RxHttp.postForm("classTableTeacher/checkPreStart/{classId}/{classTableId}")
            .addPath("classId", model.classId)
            .addPath("classTableId", model.classTableId)
            .toObservable<HttpResult<RunningCourse>>()
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    it.data?.let { runningCourse ->
                        if (runningCourse.bizCode == "0000") {
                            confirmStartCourse(modelPosition, model)
                        } else if (runningCourse.bizCode == "218") {
                            confirmEndPreviousCourse(runningCourse)
                        }
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })

    }

    /**
     * The description shows the planned date from the model; the start request is sent only from
     * onYes.
     */
    private fun confirmStartCourse(modelPosition: Int, model: ClassTimeTable) {
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .hasShadowBg(true)
            .asCustom(
                CommonConfirmPopup(
                    requireContext(),
                    title = "确定开始上课吗？",
                    desc = "该节课计划上课日期为${model.date}",
                    callback = object : CommonPopupCallback {
                        override fun onYes() {
                            startCourse(modelPosition, model)
                        }
                    })
            )
            .show()
    }

    /**
     * On success the status is set to 1 on the shared model, and notifyItemChanged rebinds the
     * row, which switches its button to the end style. The list is not reloaded.
     */
    private fun startCourse(modelPosition: Int, model: ClassTimeTable) {
        RxHttp.postJson("classTableTeacher/start/{classId}/{classTableId}")
            .addPath("classId", model.classId)
            .addPath("classTableId", model.classTableId)
            .add("lng", 0.0)
            .add("lat", 0.0)
            .toObservable<HttpResult<Any>>()
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    model.status = 1
                    binding.rvTimetable.bindingAdapter.notifyItemChanged(modelPosition)
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Shows the server's bizMsg as the title. Confirming parses preDate as "yyyy-MM-dd" and
     * scrolls the calendar to that day, whose classes then include the running one that can be
     * ended there.
     */
    private fun confirmEndPreviousCourse(runningCourse: RunningCourse) {
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .hasShadowBg(true)
            .asCustom(
                CommonConfirmPopup(
                    requireContext(),
                    title = runningCourse.bizMsg,
                    leftText = "前往下课",
                    callback = object : CommonPopupCallback {
                        override fun onYes() {
                            val cal = java.util.Calendar.getInstance()
                            cal.time = TimeUtils.string2Date(
                                runningCourse.preDate,
                                "yyyy-MM-dd"
                            )
                            val year = cal.get(java.util.Calendar.YEAR)
                            val month = cal.get(java.util.Calendar.MONTH) + 1
                            val day = cal.get(java.util.Calendar.DAY_OF_MONTH)

                            binding.calendar.scrollToCalendar(year, month, day, true)
                        }
                    })
            )
            .show()

    }

    /**
     * Only asks for confirmation; the end request itself is sent by endCourse.
     */
    private fun confirmEndCourse(modelPosition: Int, model: ClassTimeTable) {
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .hasShadowBg(true)
            .asCustom(
                CommonConfirmPopup(
                    requireContext(),
                    title = "确定结束上课吗？",
                    callback = object : CommonPopupCallback {
                        override fun onYes() {
                            endCourse(modelPosition, model)
                        }
                    })
            )
            .show()
    }

    private fun endCourse(modelPosition: Int, model: ClassTimeTable) {
        RxHttp.postJson("classTableTeacher/end/{classId}/{classTableId}")
            .addPath("classId", model.classId)
            .addPath("classTableId", model.classTableId)
            .add("lng", 0.0)
            .add("lat", 0.0)
            .toObservable<HttpResult<Any>>()
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    // Status 2 makes bindModel show the actual begin and end timestamps instead of
                    // the planned times; the day is reloaded so the row gets them from the server.
                    model.status = 2
                    binding.rvTimetable.bindingAdapter.notifyItemChanged(modelPosition)
                    onCalendarSelect(binding.calendar.selectedCalendar, false)
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * The route receives the item's one-based position as type, so the first entry sends 1 and the
     * fifth sends 5, along with the item text as title.
     */
    private fun selectPublishType() {
        val items = arrayOf("周期排课", "单节排课", "申请公开课", "申请宣讲课", "公益班排课")
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .hasShadowBg(true)
            .asBottomList(null, items, null) { position, text ->
                TheRouter.build("campus/teacher/timetable/publish_timetable")
                    .withInt("type", position + 1)
                    .withString("title", text)
                    .navigation(this)
            }
            .show()
    }

    /**
     * Runs on the main thread because it touches the calendar view. It reloads the markers for the
     * calendar's current month and returns the view to today.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishTimetableEvent(event: PublishTimetableEvent) {
        onMonthChange(binding.calendar.curYear, binding.calendar.curMonth)
        binding.calendar.scrollToCurrent()
    }

}
