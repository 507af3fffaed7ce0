/*
 * Collects one course arrangement through a chain of pickers, then posts it to the server. Every
 * picker writes into the single request object and mirrors the choice into its text view. Each
 * step refuses to open until the step before it is filled, in this order: class, teacher, date,
 * start time, end time, teaching location, classroom. Re-picking an earlier value clears the
 * values that depend on it. The publish step checks the remaining required fields, sends the
 * request, and on success posts an event and navigates away.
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
import com.cydeto.schoolyard.databinding.FragmentPublicBenefitClassCourseBinding
import com.cydeto.schoolyard.event.PublishTimetableEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.req.ReqPublicBenefitCourse
import com.cydeto.schoolyard.http.resp.ClassRoom
import com.cydeto.schoolyard.http.resp.Classes
import com.cydeto.schoolyard.http.resp.CourseAddress
import com.cydeto.schoolyard.http.resp.Teacher
import java.util.Date
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class PublicBenefitClassCourseFragment : PublishCourseBaseFragment<FragmentPublicBenefitClassCourseBinding>(), View.OnClickListener {

    /**
     * The only state shared between the pickers and the publish call. It is created once per
     * fragment, so fields persist across picks until they are overwritten or cleared.
     */
    private val reqPublicBenefitCourse = ReqPublicBenefitCourse(4)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPublicBenefitClassCourseBinding {
        return FragmentPublicBenefitClassCourseBinding.inflate(inflater)
    }

    override fun initView() {
        val views: Array<View> = arrayOf(
            binding.tvCourseStyle,
            binding.tvClassName,
            binding.tvTeacherName,
            binding.tvStartDate,
            binding.tvStartTime,
            binding.tvEndTime,
            binding.tvAddress,
            binding.tvClassRoomName,
            binding.tvPublish
        )
        // Single debouncing across all these views means rapid taps cannot open several pickers or
        // send duplicate publish requests.
        ClickUtils.applySingleDebouncing(views, this)

        // The label is taken from the request's initial isOnline value, so the text and the model
        // start out in agreement.
        binding.tvCourseStyle.text = if (reqPublicBenefitCourse.isOnline) "线上" else "线下"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_course_style -> selectCourseStyle()
            R.id.tv_class_name -> selectClass()
            R.id.tv_teacher_name -> selectTeacher()
            R.id.tv_start_date -> selectStartDate()
            R.id.tv_start_time -> selectStartTime()
            R.id.tv_end_time -> selectEndTime()
            R.id.tv_address -> getCourseAddress()
            R.id.tv_class_room_name -> getClassRoom()
            R.id.tv_publish -> publishTimetable()
        }
    }

    private fun selectCourseStyle() {
        selectCourseStyle { position, content ->
            binding.tvCourseStyle.text = content
            // Choosing the first option sets online mode; any other position sets offline mode.
            reqPublicBenefitCourse.isOnline = position == 0
            // Going online zeroes the location and classroom ids, which skips the classroom check
            // in publishTimetable. Going back offline only shows the rows again, so a location
            // must be picked anew.
            if (reqPublicBenefitCourse.isOnline) {
                reqPublicBenefitCourse.teachbaseId = 0
                reqPublicBenefitCourse.classroomId = 0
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
        getClassList(reqPublicBenefitCourse.classType, object : Callback<Classes> {
            override fun onPickerData(data: Classes) {
                // The class supplies a default teacher plus the language and regionId that later
                // steps depend on. Language filters the teacher list and regionId drives the
                // location query. The chosen date and times are kept as they are.
                reqPublicBenefitCourse.classId = data.classId
                reqPublicBenefitCourse.className = data.className
                reqPublicBenefitCourse.teacherId = data.teacherId
                reqPublicBenefitCourse.teacherName = data.teacherName
                reqPublicBenefitCourse.language = data.language
                reqPublicBenefitCourse.regionId = data.regionId
                binding.tvClassName.text = data.className
                binding.tvTeacherName.text = data.teacherName
            }
        })
    }

    private fun selectTeacher() {
        // This check also makes the language!! below non-null.
        if (reqPublicBenefitCourse.classId == 0 || reqPublicBenefitCourse.language.isNullOrEmpty()) {
            showMessage("请选择班级")
            return
        }
        getTeacherList(reqPublicBenefitCourse.language!!, object : Callback<Teacher> {
            override fun onPickerData(data: Teacher) {
                reqPublicBenefitCourse.teacherId = data.id
                reqPublicBenefitCourse.teacherName = data.name
                binding.tvTeacherName.text = data.name
            }
        })
    }

    private fun selectStartDate() {
        // teacherId is normally set already by selectClass from the class data, so this check
        // mainly catches the case where no class has been picked yet.
        if (reqPublicBenefitCourse.teacherId == 0) {
            showMessage("请选择老师")
            return
        }
        selectDate(object : TimePickerListener {
            override fun onTimeConfirm(date: Date?, v: View?) {
                // Stored as a yyyy-MM-dd string. publishTimetable only checks that it is
                // non-empty.
                reqPublicBenefitCourse.date = TimeUtils.date2String(date, "yyyy-MM-dd")
                binding.tvStartDate.text = reqPublicBenefitCourse.date
            }

            override fun onCancel() {

            }

            override fun onTimeChanged(date: Date?) {

            }
        })
    }

    private fun selectStartTime() {
        if (reqPublicBenefitCourse.date.isNullOrEmpty()) {
            showMessage("请选择上课日期")
            return
        }
        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                reqPublicBenefitCourse.beginTime = time
                binding.tvStartTime.text = reqPublicBenefitCourse.beginTime
                // A new start time clears the end time, so an end time validated against the old
                // start can never be sent. This also blocks the location step until an end time is
                // chosen again.
                reqPublicBenefitCourse.endTime = null
                binding.tvEndTime.text = null
            }
        })
    }

    private fun selectEndTime() {
        if (reqPublicBenefitCourse.beginTime.isNullOrEmpty()) {
            showMessage("请选择开始时间")
            return
        }
        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                val beginTime = TimeUtils.string2Millis(reqPublicBenefitCourse.beginTime, "HH:mm")
                val endTime = TimeUtils.string2Millis(time, "HH:mm")
                // Both times are parsed with the same HH:mm pattern, so their difference is the
                // duration in milliseconds. For example, 08:00 to 08:20 gives 1,200,000, which is
                // below 1,800,000 and is rejected. An end time before the start gives a negative
                // offset and is rejected too. A rejected pick leaves endTime unset.
                val offset = endTime - beginTime
                // course length must be between 30 and 300 minutes
                if (offset < 1000 * 60 * 30 || offset > 1000 * 60 * 300) {
                    showMessage("计划时间必须在30-300分钟内")
                    return
                }
                reqPublicBenefitCourse.endTime = time
                binding.tvEndTime.text = reqPublicBenefitCourse.endTime
            }
        })
    }

    private fun getCourseAddress() {
        // Needs regionId from the chosen class and a completed time range before any locations are
        // fetched.
        if (reqPublicBenefitCourse.regionId == 0) {
            showMessage("请选择班级")
            return
        }
        if (reqPublicBenefitCourse.endTime.isNullOrEmpty()) {
            showMessage("请选择结束时间")
            return
        }
        // The loading indicator starts on subscribe and is hidden in both the result and the error
        // branch. RxLife delivers results on the main thread and ties the subscription to this
        // fragment's lifecycle.
        RxHttp.get("eTeachbase/dict")
            .addQuery("regionId", reqPublicBenefitCourse.regionId)
            .toObservable<HttpResult<MutableList<CourseAddress>>>()
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain<HttpResult<MutableList<CourseAddress>>>(this))
            .subscribe({
                hideLoading()
                // A code of 200 with a non-empty list opens the picker. An empty list gets its own
                // message, and any other code shows the server's msg.
                if (it.code == 200) {
                    if (!it.data.isNullOrEmpty()) {
                        selectAddress(it.data)
                    } else {
                        showMessage("无可用教学点选择")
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
     * The displayed names are mapped in order from teacherBaseList, so the picked position indexes
     * the same entry for its id.
     */
    private fun selectAddress(teacherBaseList: MutableList<CourseAddress>) {
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))
            .enableDrag(false)
            .asBottomList("选择上课地点", teacherBaseList.map { it.name }.toTypedArray()) { position: Int, text: String ->
                reqPublicBenefitCourse.teachbaseId = teacherBaseList[position].teachBaseId
                reqPublicBenefitCourse.teachbaseName = text
                binding.tvAddress.text = text
                // A new location invalidates the previously chosen classroom, so the classroom id,
                // name and text are reset.
                reqPublicBenefitCourse.classroomId = 0
                reqPublicBenefitCourse.classroomName = null
                binding.tvClassRoomName.text = null
            }
            .show()
    }

    private fun getClassRoom() {
        // The classroom list is queried by the chosen teachbaseId, so a location must be picked
        // first.
        if (reqPublicBenefitCourse.teachbaseId == 0) {
            showMessage("请选择上课地点")
            return
        }
        RxHttp.get("eClassRoom/dict")
            .addQuery("teachbaseId", reqPublicBenefitCourse.teachbaseId)
            .toObservable<HttpResult<MutableList<ClassRoom>>>()
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain<HttpResult<MutableList<ClassRoom>>>(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    if (!it.data.isNullOrEmpty()) {
                        selectClassRoom(it.data)
                    } else {
                        showMessage("无可用教室")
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
     * As with locations, the position maps back into classRoomList to read roomId, while the shown
     * roomName becomes the stored name.
     */
    private fun selectClassRoom(classRoomList: MutableList<ClassRoom>) {
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))
            .enableDrag(false)
            .asBottomList("选择教室", classRoomList.map { it.roomName }.toTypedArray()) { position: Int, text: String ->
                reqPublicBenefitCourse.classroomId = classRoomList[position].roomId
                reqPublicBenefitCourse.classroomName = text
                binding.tvClassRoomName.text = text
            }
            .show()
    }

    private fun publishTimetable() {
        // Only the date, the end time and, in offline mode, the classroom are checked here. The
        // earlier fields are assumed to be filled through the chained pickers.
        if (reqPublicBenefitCourse.date.isNullOrEmpty()) {
            showMessage("请选择结束日期")
            return
        }
        if (reqPublicBenefitCourse.endTime.isNullOrEmpty()) {
            showMessage("请选择结束时间")
            return
        }
        if (!reqPublicBenefitCourse.isOnline && reqPublicBenefitCourse.classroomId == 0) {
            showMessage("请选择教室")
            return
        }
        // The whole request object is sent as the body, including the optional name fields.
        RxHttp.postBody("classTableTeacher/arrangeSingleCourse/")
            .setBody(reqPublicBenefitCourse)
            .toObservable<HttpResult<Any?>>()
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain<HttpResult<Any?>>(this))
            .subscribe({
                hideLoading()
                if (it.code == 200) {
                    showMessage("排课成功")
                    // Subscribers to PublishTimetableEvent are notified before navigating to the
                    // main route.
                    EventBus.getDefault().post(PublishTimetableEvent())
                    TheRouter.build("campus/common/main")
                        .navigation(this)
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
