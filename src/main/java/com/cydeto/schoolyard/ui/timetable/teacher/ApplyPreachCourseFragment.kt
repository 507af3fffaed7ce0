/*
 * Builds a public lecture course application one field at a time and posts it to the server. Each
 * row opens a picker, and each picker after the class one first checks that the field before it is
 * set: class, teacher, date, start time, end time, teaching location, then classroom. Every choice
 * goes into one shared request object and is copied into the matching text view. Some choices
 * clear later fields that depend on them. Network calls show a loading state, return on the main
 * thread and show either the server's msg or the error's message.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import android.annotation.SuppressLint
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
import com.cydeto.schoolyard.databinding.FragmentApplyPreachCourseBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.req.ReqPreachCourse
import com.cydeto.schoolyard.http.resp.ClassRoom
import com.cydeto.schoolyard.http.resp.Classes
import com.cydeto.schoolyard.http.resp.CourseAddress
import com.cydeto.schoolyard.http.resp.Teacher
import java.util.Date
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

/**
 * 申请公众讲座课
 */
@OptIn(ExperimentalStdlibApi::class)
class ApplyPreachCourseFragment : PublishCourseBaseFragment<FragmentApplyPreachCourseBinding>(),
    View.OnClickListener {

    /**
     * Holds every choice made on this screen and is posted unchanged by applyPreachCourse. A zero
     * id or a null or empty string means that field has not been chosen yet.
     */
    private val reqPreachCourse = ReqPreachCourse(3)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentApplyPreachCourseBinding {
        return FragmentApplyPreachCourseBinding.inflate(inflater)
    }

    override fun initView() {
        val clickViews: Array<View> = arrayOf(
            binding.tvClassName,
            binding.tvTeacherName,
            binding.tvStartDate,
            binding.tvStartTime,
            binding.tvEndTime,
            binding.tvAddress,
            binding.tvClassRoomName,
            binding.tvApply
        )
        // Each view is debounced, so a quick double tap cannot open two pickers or send the
        // application twice.
        ClickUtils.applySingleDebouncing(clickViews, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_class_name ->  //选择班级
                selectClass()
            R.id.tv_teacher_name ->  //选择老师
                selectTeacher()
            R.id.tv_start_date ->  //选择开始日期
                selectStartDate()
            R.id.tv_start_time ->  //选择开始时间
                selectStartTime()
            R.id.tv_end_time ->  //选择结束时间
                selectEndTime()
            R.id.tv_address ->  //选择教学点
                getCourseAddress()
            R.id.tv_class_room_name ->  //选择教室
                getClassRoom()
            R.id.tv_apply ->  //申请
                applyPreachCourse()
        }
    }

    @SuppressLint("CheckResult")
    private fun applyPreachCourse() {
        // Re-picking the start time clears the end time without touching later fields, so the end
        // time is checked as well as the classroom, which is the last field in the chain.
        if (reqPreachCourse.classEndTime.isNullOrEmpty()) {
            showMessage("请选择结束时间")
            return
        }
        if (reqPreachCourse.classroomId == 0) {
            showMessage("请选择教室")
            return
        }
        // The typeOf(...).javaType argument passes the full generic type, so the response parses
        // into HttpResult with its nested type. That property is why the class opts into
        // ExperimentalStdlibApi.
        RxHttp.postBody("classTableTeacher/applyPublicPreachCourse/")
            .setBody(reqPreachCourse)
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                // Only code 200 counts as success. Any other code shows the server's msg and
                // leaves the form filled in, so the user can change a field and apply again.
                if (result.code == 200) {
                    showMessage("申请成功")
                    //跳转主页
                    TheRouter.build("campus/common/main").navigation(this)
                } else
                    showMessage(result.msg)
            }, {
                // Network or parse failures arrive here. hideLoading runs in both branches so the
                // loading state never stays on screen.
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    @SuppressLint("CheckResult")
    private fun getClassRoom() {
        // Rooms are looked up by teaching location, so a location must be chosen first.
        if (reqPreachCourse.teachbaseId == 0) {
            showMessage("请选择上课地点")
            return
        }
        RxHttp.get("eClassRoom/dict")
            .addQuery("teachbaseId", reqPreachCourse.teachbaseId)
            .toObservable<HttpResult<List<ClassRoom>>>(typeOf<HttpResult<List<ClassRoom>>>().javaType)
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.code == 200) {
                    // A null list is handled the same as an empty one, so the room popup is never
                    // opened with nothing in it.
                    if (result.data.isNullOrEmpty())
                        showMessage("无可用教室")
                    else
                        selectClassRoom(result.data)
                } else
                    showMessage(result.msg)
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun selectClassRoom(classRoomList: List<ClassRoom>) {
        // The names keep the order of classRoomList, so the position the popup returns points at
        // the same ClassRoom.
        val list = classRoomList.map { e -> e.roomName }.toTypedArray()
        // The bottom list is capped at 440dp, and dragging is turned off.
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))
            .enableDrag(false)
            .asBottomList("选择教室", list) { position, text ->
                reqPreachCourse.classroomId = classRoomList[position].roomId
                reqPreachCourse.classroomName = text
                binding.tvClassRoomName.text = text
            }
            .show()
    }

    @SuppressLint("CheckResult")
    private fun getCourseAddress() {
        // regionId comes from the chosen class and is the query key for locations.
        if (reqPreachCourse.regionId == 0) {
            showMessage("请选择班级")
            return
        }
        // Requiring the end time means location comes after the date and time steps.
        if (reqPreachCourse.classEndTime.isNullOrEmpty()) {
            showMessage("请选择结束时间")
            return
        }
        RxHttp.get("eTeachbase/dict")
            .addQuery("regionId", reqPreachCourse.regionId)
            .toObservable<HttpResult<List<CourseAddress>>>(typeOf<HttpResult<List<CourseAddress>>>().javaType)
            .doOnSubscribe { showLoading() }
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.code == 200) {
                    if (result.data.isNullOrEmpty())
                        showMessage("无可用教学点选择")
                    else
                        selectAddress(result.data)
                } else
                    showMessage(result.msg)
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun selectAddress(teacherBaseList: List<CourseAddress>) {
        val list = teacherBaseList.map { e -> e.name }.toTypedArray()
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))
            .enableDrag(false)
            .asBottomList("选择上课地点", list) { position, text ->
                reqPreachCourse.teachbaseId = teacherBaseList[position].teachBaseId
                reqPreachCourse.teachbaseName = text
                binding.tvAddress.text = text
                // A new location clears the room, because the room was picked from the old
                // location's list.
                reqPreachCourse.classroomId = 0
                reqPreachCourse.classroomName = null
                binding.tvClassRoomName.text = null
            }
            .show()
    }

    @SuppressLint("SetTextI18n")
    private fun selectEndTime() {
        if (reqPreachCourse.classBeginTime.isNullOrEmpty()) {
            showMessage("请选择开始时间")
            return
        }
        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                // Both times are parsed with the same HH:mm pattern, so only their difference
                // matters. For example, 09:00 to 11:30 gives 150 minutes.
                val start: Long = TimeUtils.string2Millis(reqPreachCourse.classBeginTime, "HH:mm")
                val end: Long = TimeUtils.string2Millis(time, "HH:mm")
                val duration: Long = end - start
                //30-300分钟
                if (duration < 30 * 60 * 1000 || duration > 300 * 60 * 1000) {
                    showMessage("计划时间必须在30-300分钟内")
                    return
                }
                reqPreachCourse.classEndTime = time
                binding.tvEndTime.text = time
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun selectStartTime() {
        if (reqPreachCourse.classDate.isNullOrEmpty()) {
            showMessage("请选择上课日期")
            return
        }
        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                // The end time was checked against the old start, so it is cleared and must be
                // picked again.
                reqPreachCourse.classBeginTime = time
                binding.tvStartTime.text = time
                reqPreachCourse.classEndTime = null
                binding.tvEndTime.text = null
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun selectStartDate() {
        // selectClass already copies the class's own teacherId. If that value is non-zero, the
        // date can be chosen without opening the teacher picker.
        if (reqPreachCourse.teacherId == 0) {
            showMessage("请选择老师")
            return
        }
        selectDate(object : TimePickerListener {
            override fun onTimeConfirm(date: Date?, v: View?) {
                // The date is stored as text in yyyy-MM-dd form, for example 2024-03-05. The same
                // string is shown in the view.
                val dateStr = TimeUtils.date2String(date, "yyyy-MM-dd")
                reqPreachCourse.classDate = dateStr
                binding.tvStartDate.text = dateStr
            }

            // Only a confirmed date changes the request. Scrolling the wheel or cancelling does
            // nothing.
            override fun onTimeChanged(date: Date?) = Unit
            override fun onCancel() = Unit
        })
    }

    private fun selectTeacher() {
        // The teacher list is fetched by the class's language, so both the class and its language
        // must be set.
        if (reqPreachCourse.classId == 0 || reqPreachCourse.language.isNullOrEmpty()) {
            showMessage("请选择班级")
            return
        }
        // Because of the check above, language is non-null here when it is passed with the !!
        // operator.
        getTeacherList(reqPreachCourse.language!!, object : Callback<Teacher> {
            @SuppressLint("SetTextI18n")
            override fun onPickerData(data: Teacher) {
                // A teacher picked here replaces the one copied from the class in selectClass.
                reqPreachCourse.teacherId = data.id
                reqPreachCourse.teacherName = data.name
                binding.tvTeacherName.text = data.name
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun selectClass() {
        // applyType from the request decides which classes getClassList offers.
        getClassList(reqPreachCourse.applyType, object : Callback<Classes> {
            override fun onPickerData(data: Classes) {
                with(reqPreachCourse) {
                    classId = data.classId
                    className = data.className
                    // The class's own teacher fills in the teacher fields, so the teacher step can
                    // be skipped unless the user wants a different teacher.
                    teacherId = data.teacherId
                    teacherName = data.teacherName
                    language = data.language
                    regionId = data.regionId
                    // Teaching locations are listed per regionId, so the location and room are
                    // reset and picked again.
                    teachbaseId = 0
                    teachbaseName = null
                    classroomId = 0
                    classroomName = null
                }
                // The text views are updated to match the request fields just reset above, so the
                // screen and the posted body stay in step.
                binding.tvClassName.text = data.className
                binding.tvTeacherName.text = data.teacherName
                binding.tvAddress.text = null
                binding.tvClassRoomName.text = null
            }
        })
    }

}
