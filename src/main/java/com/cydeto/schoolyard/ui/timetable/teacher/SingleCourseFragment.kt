/*
 * Builds a single course session from a chain of pickers and posts it to the server. Each
 * debounced tap is routed through onClick to a picker, and every picker callback writes into one
 * shared ReqSingleCourse and mirrors the value into the view. Most pickers refuse to open until an
 * earlier choice exists, in the order class, teacher, date, start time, end time, address,
 * classroom. Changing an earlier choice clears later ones that depend on it. Address and classroom
 * lists are fetched over HTTP before being shown as bottom lists. Publishing checks the request,
 * posts it, then broadcasts an event and navigates on success.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.FragmentSinglePublishCourseBinding
import com.cydeto.schoolyard.event.PublishTimetableEvent
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.req.ReqSingleCourse
import com.cydeto.schoolyard.http.resp.ClassRoom
import com.cydeto.schoolyard.http.resp.Classes
import com.cydeto.schoolyard.http.resp.CourseAddress
import com.cydeto.schoolyard.http.resp.Teacher
import java.util.Date
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

@OptIn(ExperimentalStdlibApi::class)
class SingleCourseFragment :
    PublishCourseBaseFragment<FragmentSinglePublishCourseBinding>(), View.OnClickListener {

    /**
     * The only request object; every picker writes into it and publishTimetable sends it whole, so
     * choices persist across picks for the fragment's lifetime.
     */
    private val reqSingleCourse = ReqSingleCourse(1)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSinglePublishCourseBinding {
        return FragmentSinglePublishCourseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Single debouncing on all nine rows keeps a quick double tap from opening two pickers or
        // sending the publish request twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvCourseStyle,
                binding.tvClassName,
                binding.tvTeacherName,
                binding.tvStartDate,
                binding.tvStartTime,
                binding.tvEndTime,
                binding.tvAddress,
                binding.tvClassRoomName,
                binding.tvPublish
            ),
            this
        )
        // The label starts from the request's own isOnline value, so the row matches the state
        // that will be sent.
        binding.tvCourseStyle.text = if (reqSingleCourse.isOnline) "线上" else "线下"
    }

    override fun onClick(v: View?) {
        // A null view has a null id, matches no branch and does nothing.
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
        // Index 0 of the style list means online. Going online zeroes the address and classroom
        // ids and hides both rows, which lets publishTimetable skip its classroom check. Going
        // back offline only reshows the rows, which are still empty.
        selectCourseStyle { index, courseStyle ->
            binding.tvCourseStyle.text = courseStyle
            reqSingleCourse.isOnline = index == 0
            if (reqSingleCourse.isOnline) {
                reqSingleCourse.teachbaseId = 0
                reqSingleCourse.classroomId = 0
                binding.tvAddress.text = null
                binding.tvClassRoomName.text = null
                binding.clAddress.visibility = View.GONE
                binding.clClassRoom.visibility = View.GONE
            } else {
                binding.clAddress.visibility = View.VISIBLE
                binding.clClassRoom.visibility = View.VISIBLE
            }
        }
    }

    private fun selectClass() {
        getClassList(reqSingleCourse.classType, object : Callback<Classes> {
            override fun onPickerData(data: Classes) {
                // Picking a class also adopts that class's teacher, which selectTeacher may later
                // replace. Language is kept because the teacher list is requested by it.
                reqSingleCourse.classId = data.classId
                reqSingleCourse.className = data.className
                reqSingleCourse.teacherId = data.teacherId
                reqSingleCourse.teacherName = data.teacherName

                reqSingleCourse.language = data.language
                if (reqSingleCourse.regionId != data.regionId) {
                    // Addresses are listed per region, so a class in another region drops the
                    // address and classroom picked before.
                    reqSingleCourse.teachbaseId = 0
                    reqSingleCourse.classroomId = 0
                    reqSingleCourse.classroomName = null
                    binding.tvAddress.text = null
                    binding.tvClassRoomName.text = null
                }
                // The region is stored only after the comparison above, so the next class pick is
                // compared against this one.
                reqSingleCourse.regionId = data.regionId

                binding.tvClassName.text = data.className
                binding.tvTeacherName.text = data.teacherName
            }
        })
    }

    private fun selectTeacher() {
        // A classId of 0 means no class has been picked, and without a language there is nothing
        // to filter teachers by.
        if (reqSingleCourse.classId == 0 || reqSingleCourse.language.isNullOrEmpty()) {
            showMessage("请选择班级")
            return
        }
        getTeacherList(reqSingleCourse.language!!, object : Callback<Teacher> {
            override fun onPickerData(data: Teacher) {
                reqSingleCourse.teacherId = data.id
                reqSingleCourse.teacherName = data.name

                binding.tvTeacherName.text = data.name
            }
        })
    }

    private fun selectStartDate() {
        // teacherId is also filled by a class pick, so this gate usually passes as soon as a class
        // is chosen.
        if (reqSingleCourse.teacherId == 0) {
            showMessage("请选择老师")
            return
        }

        selectDate(object : TimePickerListener {
            override fun onTimeConfirm(date: Date?, v: View?) {
                // The date is stored in yyyy-MM-dd form. That string is what the request carries
                // and what the start-time gate checks for emptiness.
                val startDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                reqSingleCourse.date = startDate
                binding.tvStartDate.text = startDate
            }

            override fun onTimeChanged(date: Date?) {
            }

            override fun onCancel() {
            }

        })
    }

    private fun selectStartTime() {
        // Times are only offered once a date exists.
        if (reqSingleCourse.date.isNullOrEmpty()) {
            showMessage("请选择上课日期")
            return
        }
        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                reqSingleCourse.beginTime = time
                binding.tvStartTime.text = time

                // A new start time drops the end time, so an end that no longer satisfies the
                // duration rule can never stay in the request.
                reqSingleCourse.endTime = null
                binding.tvEndTime.text = null
            }
        })
    }

    private fun selectEndTime() {
        if (reqSingleCourse.beginTime.isNullOrEmpty()) {
            showMessage("请选择开始时间")
            return
        }
        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                // Both times are parsed with the same HH:mm pattern, so the difference is pure
                // milliseconds. For example, 08:00 to 09:30 gives 5,400,000 ms, which is accepted.
                // 08:00 to 08:20 gives 1,200,000 ms, which is rejected. An end before the start
                // gives a negative value, which is also rejected.
                val differ = TimeUtils.string2Millis(time, "HH:mm") -
                        TimeUtils.string2Millis(reqSingleCourse.beginTime, "HH:mm")
                // the course must last between 30 and 300 minutes
                if (differ in 1800000L..18000000L) {
                    reqSingleCourse.endTime = time
                    binding.tvEndTime.text = time
                } else {
                    // On rejection the request keeps whatever endTime it already had, which is
                    // null right after a new start time.
                    showMessage("计划时间必须在30-300分钟内")
                }
            }
        })
    }

    private fun getCourseAddress() {
        // A regionId of 0 means no class has been picked, and addresses are requested by region.
        if (reqSingleCourse.regionId == 0) {
            showMessage("请选择班级")
            return
        }
        // Requiring an end time here enforces the chain order before any network call is made.
        if (reqSingleCourse.endTime.isNullOrEmpty()) {
            showMessage("请选择结束时间")
            return
        }
        // typeOf().javaType passes the full generic type, so the list elements are parsed as
        // CourseAddress. RxLife.toMain delivers results on the main thread and ties the
        // subscription to this fragment. The loading indicator is hidden on both the success path
        // and the error path.
        RxHttp.get("eTeachbase/dict")
            .addQuery("regionId", reqSingleCourse.regionId)
            .toObservable<HttpResult<List<CourseAddress>>>(typeOf<HttpResult<List<CourseAddress>>>().javaType)
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                // Only code 200 counts as success. Any other code shows the server's msg instead.
                if (result.code == 200) {
                    // An empty or null list gets a message instead of an empty popup.
                    if (result.data.isNullOrEmpty()) {
                        showMessage("无可用教学点选择")
                    } else {
                        selectAddress(result.data!!)
                    }
                } else {
                    showMessage(result.msg)
                }
            }, { throwable ->
                hideLoading()
                showMessage(throwable.getErrorMsg())
            })
    }

    private fun selectAddress(teacherBaseList: List<CourseAddress>) {
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))
            .enableDrag(false)
            .asBottomList("选择上课地点", teacherBaseList.map { it.name }.toTypedArray()) { pos, text ->
                reqSingleCourse.teachbaseId = teacherBaseList[pos].teachBaseId
                reqSingleCourse.teachbaseName = text
                binding.tvAddress.text = text

                // Classrooms are listed per teaching base, so a new address clears any classroom
                // picked before.
                reqSingleCourse.classroomId = 0
                reqSingleCourse.classroomName = null
                binding.tvClassRoomName.text = null
            }
            .show()
    }

    private fun getClassRoom() {
        // A teachbaseId of 0 means no address has been picked, and classrooms are requested by it.
        if (reqSingleCourse.teachbaseId == 0) {
            showMessage("请选择上课地点")
            return
        }
        RxHttp.get("eClassRoom/dict")
            .addQuery("teachbaseId", reqSingleCourse.teachbaseId)
            .toObservable<HttpResult<List<ClassRoom>>>(typeOf<HttpResult<List<ClassRoom>>>().javaType)
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                // Handled the same way as the address response: success needs code 200 and a
                // non-empty list.
                if (result.code == 200) {
                    if (result.data.isNullOrEmpty()) {
                        showMessage("无可用教室")
                    } else {
                        selectClassRoom(result.data!!)
                    }
                } else {
                    showMessage(result.msg)
                }
            }, { throwable ->
                hideLoading()
                showMessage(throwable.getErrorMsg())
            })
    }

    private fun selectClassRoom(classRoomList: List<ClassRoom>) {
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))
            .enableDrag(false)
            .asBottomList("选择教室", classRoomList.map { it.roomName }.toTypedArray()) { pos, text ->
                reqSingleCourse.classroomId = classRoomList[pos].roomId
                reqSingleCourse.classroomName = text
                binding.tvClassRoomName.text = text
            }
            .show()
    }

    private fun publishTimetable() {
        // Start time is not checked separately, because an end time can only exist after a start
        // time.
        if (reqSingleCourse.date.isNullOrEmpty()) {
            showMessage("请选择结束日期")
            return
        }
        if (reqSingleCourse.endTime.isNullOrEmpty()) {
            showMessage("请选择结束时间")
            return
        }
        // An offline course needs a classroom, and a classroom can only be picked after an
        // address, so this also covers the address.
        if (!reqSingleCourse.isOnline && reqSingleCourse.classroomId == 0) {
            showMessage("请选择教室")
            return
        }
        // The whole request object is sent as the body, including the name fields filled by the
        // pickers.
        RxHttp.postBody("classTableTeacher/arrangeSingleCourse/")
            .setBody(reqSingleCourse)
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({ result->
                hideLoading()
                if (result.code == 200) {
                    showMessage("排课成功")
                    // The event is posted on the default EventBus before navigating, so it reaches
                    // subscribers even as this screen is left.
                    EventBus.getDefault().post(PublishTimetableEvent())
                    TheRouter.build("campus/common/main").navigation(this)
                } else {
                    showMessage(result.msg)
                }
            }, { throwable ->
                hideLoading()
                showMessage(throwable.getErrorMsg())
            })
    }

}
