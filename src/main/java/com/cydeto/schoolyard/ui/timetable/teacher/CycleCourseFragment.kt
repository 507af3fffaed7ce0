/*
 * Walks a teacher through a form for scheduling a recurring course and submits it for preview.
 * Each picker refuses to open until the step before it is filled, so the fields go in order:
 * style, class, teacher, start and end date, weekday cycle, start and end time, then teaching
 * location and classroom for offline courses. Class-level choices go into reqCycleCourse and the
 * single time slot into reqCycleModel; the slot is put into the course's time list just before
 * posting. Network calls run through RxHttp, are bound to the fragment's lifecycle with RxLife,
 * and show a loading state until they finish. A successful submit, or accepting the prompt about
 * existing data, routes to the cycle-course preview page with the class id.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.FragmentCyclePublishCourseBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.req.ReqCycleCourse
import com.cydeto.schoolyard.http.req.ReqCycleModel
import com.cydeto.schoolyard.http.resp.ClassRoom
import com.cydeto.schoolyard.http.resp.Classes
import com.cydeto.schoolyard.http.resp.CourseAddress
import com.cydeto.schoolyard.http.resp.Teacher
import com.cydeto.schoolyard.ui.common.CommonConfirmPopup
import com.cydeto.schoolyard.ui.common.CommonPopupCallback
import java.util.Date
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class CycleCourseFragment : PublishCourseBaseFragment<FragmentCyclePublishCourseBinding>(),
    View.OnClickListener {

    /**
     * Class-level part of the request body sent to arrangeCycleCourse; the pickers fill its class,
     * teacher, language and region fields.
     */
    private val reqCycleCourse = ReqCycleCourse(1)
    /**
     * The one time slot being edited (dates, cycle, times, location, room); previewPublishCourse
     * sends it as the only entry of reqCycleCourse.attendClassTimeList.
     */
    private val reqCycleModel = ReqCycleModel()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentCyclePublishCourseBinding {
        return FragmentCyclePublishCourseBinding.inflate(inflater)
    }

    override fun initView() {
        // Debouncing keeps a quick double tap from opening the same picker or firing the same
        // request twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvCourseStyle,
                binding.tvClassName,
                binding.tvTeacherName,
                binding.tvStartDate,
                binding.tvEndDate,
                binding.tvCycle,
                binding.tvStartTime,
                binding.tvEndTime,
                binding.tvAddress,
                binding.tvClassRoomName,
                binding.tvPreview,
            ), this
        )

        // Shows whatever online/offline value ReqCycleCourse starts with, so the label matches the
        // request before the user picks a style.
        binding.tvCourseStyle.text = if (reqCycleCourse.isOnline) "线上" else "线下"
    }

    /**
     * Dispatches by view id; the address row passes the regionId taken from the chosen class, so
     * locations are looked up for that class's region.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_course_style -> {
                selectCourseStyle()
            }

            R.id.tv_class_name -> {
                selectClass()
            }

            R.id.tv_teacher_name -> {
                selectTeacher()
            }

            R.id.tv_start_date -> {
                selectStartDate()
            }

            R.id.tv_end_date -> {
                selectEndDate()
            }

            R.id.tv_cycle -> {
                selectCycle()
            }

            R.id.tv_start_time -> {
                selectStartTime()
            }

            R.id.tv_end_time -> {
                selectEndTime()
            }

            R.id.tv_address -> {
                getCourseAddress(reqCycleCourse.regionId)
            }

            R.id.tv_class_room_name -> {
                getClassRoom()
            }

            R.id.tv_preview -> {
                previewPublishCourse()
            }
        }
    }

    private fun selectCourseStyle() {
        // Position 0 of the style list means online. Switching to online clears any chosen
        // location and classroom from both the request and the labels and hides their rows.
        // Switching to offline only shows the rows again, so the user has to pick them afresh.
        selectCourseStyle { pos, string ->
            binding.tvCourseStyle.text = string
            reqCycleCourse.isOnline = pos == 0

            if (reqCycleCourse.isOnline) {
                reqCycleModel.teachbaseId = 0
                reqCycleModel.teachbaseName = null

                reqCycleModel.classroomId = 0
                reqCycleModel.roomName = null

                binding.tvAddress.text = null
                binding.tvClassRoomName.text = null

                binding.clAddress.isVisible = false
                binding.clClassRoom.isVisible = false
            } else {
                binding.clAddress.isVisible = true
                binding.clClassRoom.isVisible = true
            }
        }
    }

    private fun selectClass() {

        // Choosing a class also sets its default teacher, the language used to filter teachers and
        // the region used to find locations. Dates and times already chosen are kept.
        getClassList(
            reqCycleCourse.classType,
            object : Callback<Classes> {
                override fun onPickerData(data: Classes) {
                    reqCycleCourse.classId = data.classId
                    reqCycleCourse.className = data.className

                    reqCycleCourse.teacherId = data.teacherId
                    reqCycleCourse.teacherName = data.teacherName

                    reqCycleCourse.language = data.language //根据语言查询老师

                    reqCycleCourse.regionId = data.regionId //根据地区查找教学点

                    binding.tvClassName.text = data.className
                    binding.tvTeacherName.text = data.teacherName

                    // After the fields are set, asks the server whether this class already has
                    // pre-scheduled data and may offer to open it.
                    checkTempTimetableData(data.classId)
                }
            },
        )
    }

    private fun selectTeacher() {

        // The teacher list is filtered by the class's language, so a class must be picked first;
        // this check is what makes the non-null assertion below hold.
        if (reqCycleCourse.classId == 0 || reqCycleCourse.language.isNullOrEmpty()) {
            showMessage("请选择班级")
            return
        }

        getTeacherList(
            reqCycleCourse.language!!,
            object : Callback<Teacher> {
                override fun onPickerData(data: Teacher) {
                    reqCycleCourse.teacherId = data.id
                    reqCycleCourse.teacherName = data.name

                    binding.tvTeacherName.text = data.name
                }
            },
        )
    }

    private fun selectStartDate() {

        if (reqCycleCourse.teacherId == 0) {
            showMessage("请选择老师")
            return
        }

        // A confirmed start date clears the end date, so the end-date check is always made against
        // the current start date.
        selectDate(object : TimePickerListener {
            override fun onCancel() {
            }

            override fun onTimeConfirm(date: Date, view: View?) {
                val dateTime = TimeUtils.date2String(
                    date,
                    "yyyy-MM-dd",
                )
                reqCycleModel.beginDate = dateTime
                binding.tvStartDate.text = dateTime

                reqCycleModel.endDate = null
                binding.tvEndDate.text = null
            }

            override fun onTimeChanged(date: Date) {
            }
        })
    }

    private fun selectEndDate() {

        if (reqCycleModel.beginDate.isNullOrEmpty()) {
            showMessage("请选择开始日期")
            return
        }

        selectDate(object : TimePickerListener {
            override fun onCancel() {
            }

            override fun onTimeConfirm(date: Date, view: View?) {
                val dateTime = TimeUtils.date2String(
                    date,
                    "yyyy-MM-dd",
                )

                // Both sides are parsed at day precision, so an end date on the same day as the
                // start date passes and only an earlier day is rejected. A rejected pick leaves
                // the previous end date in place.
                if (TimeUtils.string2Millis(
                        reqCycleModel.beginDate,
                        "yyyy-MM-dd"
                    ) <= TimeUtils.string2Millis(dateTime, "yyyy-MM-dd")
                ) {
                    reqCycleModel.endDate = dateTime
                    binding.tvEndDate.text = dateTime
                } else {
                    showMessage("结束日期不得早于开始日期")
                }
            }

            override fun onTimeChanged(date: Date) {
            }
        })
    }

    private fun selectCycle() {

        if (reqCycleModel.endDate.isNullOrEmpty()) {
            showMessage("请选择结束日期")
            return
        }

        // The chosen index is stored as period: 0 for the every-day entry and 1 to 7 for Monday
        // through Sunday, in the order of this array.
        val regList = arrayOf("每天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")
        XPopup.Builder(requireContext()).isLightStatusBar(true)
            .asCenterList(
                "选择周期", regList
            ) { pos: Int, text: String ->
                reqCycleModel.period = pos
                binding.tvCycle.text = text
            }.show()
    }

    private fun selectStartTime() {

        // A period of -1 is treated as "no cycle chosen yet".
        if (reqCycleModel.period == -1) {
            showMessage("请选择周期")
            return
        }

        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                reqCycleModel.beginTime = time
                binding.tvStartTime.text = time

                // Clearing the end time forces a new pick, so the 30 to 300 minute check below
                // runs against the new start time.
                reqCycleModel.endTime = null
                binding.tvEndTime.text = null
            }
        })
    }

    private fun selectEndTime() {

        if (reqCycleModel.beginTime.isNullOrEmpty()) {
            showMessage("请选择开始时间")
            return
        }

        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                // Both times are parsed as HH:mm on the same base day, so the difference is the
                // length of the lesson. For example, 08:00 to 09:00 gives 3,600,000 ms and is
                // accepted, while 08:00 to 08:20 gives 1,200,000 ms and is rejected. An end time
                // before the start gives a negative value and is also rejected; exactly 30 or 300
                // minutes passes.
                val intervalTime =
                    TimeUtils.string2Millis(time, "HH:mm") - TimeUtils.string2Millis(
                        reqCycleModel.beginTime,
                        "HH:mm"
                    )

                // 30 to 300 minutes in milliseconds
                if (intervalTime < 1800000L || intervalTime > 18000000L) {
                    showMessage("计划时间必须在30-300分钟内")
                } else {
                    reqCycleModel.endTime = time
                    binding.tvEndTime.text = time
                }
            }
        })
    }

    private fun getCourseAddress(regionId: Int) {

        // Location is the next step after the end time, so it is blocked until an end time exists.
        if (reqCycleModel.endTime.isNullOrEmpty()) {
            showMessage("请选择结束时间")
            return
        }

        RxHttp.get("eTeachbase/dict")
            .addQuery("regionId", regionId)
            .toObservable<HttpResult<List<CourseAddress>>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()

                // Only code 200 counts as success; any other code shows the server's message, and
                // a transport error shows the text from getErrorMsg.
                if (it.code == 200) {
                    val teacherBaseList = it.data

                    if (teacherBaseList.isNullOrEmpty()) {
                        showMessage("无可用教学点选择")
                    } else {
                        selectAddress(teacherBaseList)
                    }

                } else {
                    showMessage(it.msg)
                }

            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun selectAddress(teacherBaseList: List<CourseAddress>) {
        // The label array keeps the same order as the list, so the picked position also indexes
        // the matching CourseAddress for its id.
        val addrList = arrayOfNulls<String>(teacherBaseList.size)
        teacherBaseList.forEachIndexed { index, teacherBase ->
            addrList[index] = teacherBase.name
        }

        XPopup.Builder(requireContext()).isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))
            .enableDrag(false)
            .asBottomList(
                "选择上课地点", addrList
            ) { pos: Int, text: String? ->

                reqCycleModel.teachbaseId = teacherBaseList[pos].teachBaseId
                reqCycleModel.teachbaseName = text
                binding.tvAddress.text = text

                // Classrooms are fetched per teaching location, so a change of location drops any
                // classroom chosen under the old one.
                reqCycleModel.classroomId = 0
                reqCycleModel.roomName = null
                binding.tvClassRoomName.text = null
            }.show()
    }

    private fun getClassRoom() {
        // teachbaseId stays 0 until a location is picked, and the online switch resets it to 0, so
        // rooms can only be requested for an offline course with a location.
        if (reqCycleModel.teachbaseId == 0) {
            showMessage("请选择上课地点")
            return
        }

        RxHttp.get("eClassRoom/dict")
            .addQuery("teachbaseId", reqCycleModel.teachbaseId)
            .toObservable<HttpResult<List<ClassRoom>>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()

                if (it.code == 200) {
                    val classRoomList = it.data

                    if (classRoomList.isNullOrEmpty()) {
                        showMessage("无可用教室")
                    } else {
                        selectClassRoom(classRoomList)
                    }

                } else {
                    showMessage(it.msg)
                }

            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun selectClassRoom(classRoomList: List<ClassRoom>) {
        // Built in list order so that pos from the picker maps straight back to the ClassRoom and
        // its roomId.
        val roomList = arrayOfNulls<String>(classRoomList.size)
        classRoomList.forEachIndexed { index, classRoom ->
            roomList[index] = classRoom.roomName
        }

        XPopup.Builder(requireContext()).isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))
            .enableDrag(false)
            .asBottomList(
                "选择教室", roomList
            ) { pos: Int, text: String? ->

                reqCycleModel.classroomId = classRoomList[pos].roomId
                reqCycleModel.roomName = text
                binding.tvClassRoomName.text = text

            }.show()
    }

    private fun previewPublishCourse() {

        // Only the end date and end time are checked here. Under the picker guards, these can only
        // be set after the class, teacher, start date, cycle and start time have been chosen.
        if (reqCycleModel.endDate.isNullOrEmpty()) {
            showMessage("请选择结束日期")
            return
        }

        if (reqCycleModel.endTime.isNullOrEmpty()) {
            showMessage("请选择结束时间")
            return
        }

        // offline courses need a classroom
        if (!reqCycleCourse.isOnline && reqCycleModel.classroomId == 0) {
            showMessage("请选择教室")
            return
        }

        // Clearing first means a repeated preview sends a single slot instead of piling up copies
        // of the same reqCycleModel.
        reqCycleCourse.attendClassTimeList.clear()
        reqCycleCourse.attendClassTimeList.add(reqCycleModel)

        RxHttp.postBody("classTableTeacher/arrangeCycleCourse")
            .setBody(reqCycleCourse)
            .toObservable<HttpResult<Int>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()

                if (it.code == 200) {
                    // On success the preview page is opened with the class id; the Int in the
                    // response is not read.
                    val navigation = TheRouter.build("campus/teacher/timetable/preview_cycle_course")
                        .withInt("classId", reqCycleCourse.classId)
                    navigation.navigation(this)
                } else {
                    showMessage(it.msg)
                }

            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Runs after each class pick. A failed request only hides the loading state and shows no
     * message, so the form stays usable.
     */
    private fun checkTempTimetableData(classId: Int) {
        RxHttp.get("classTableTeacher/periodCycleCourse/flag")
            .addQuery("classId", classId)
            .toObservable<HttpResult<Boolean>>()
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()

                if (it.code == 200) {
                    val isExistence = it.data

                    // data is a nullable Boolean, so a null result is treated the same as false
                    // and no prompt appears.
                    if (isExistence == true) {
                        remindTempTimetable(classId)
                    }

                } else {
                    showMessage(it.msg)
                }

            }, {
                hideLoading()
            })
    }

    private fun remindTempTimetable(classId: Int) {

        // Only the confirm action is handled: it opens the same preview route used after a
        // successful submit. Dismissing the popup leaves the form as it is.
        XPopup.Builder(requireContext()).isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(
                CommonConfirmPopup(
                    requireContext(),
                    title = "检测到该班级已有预排课数据，是否前往查看？",
                    callback = object : CommonPopupCallback {
                        override fun onYes() {
                            val navigation =
                                TheRouter.build("campus/teacher/timetable/preview_cycle_course")
                                    .withInt("classId", classId)
                            navigation.navigation(this@CycleCourseFragment)
                        }
                    }
                )
            ).show()
    }
}
