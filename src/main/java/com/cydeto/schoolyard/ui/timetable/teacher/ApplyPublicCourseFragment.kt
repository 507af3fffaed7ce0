/*
 * Drives a form in which a teacher applies for a public course, filling one ReqPublicCourse step
 * by step through pickers and then posting it. Each click handler first checks that the previous
 * step's field is set; if not, it shows a prompt and returns. That enforces the order class,
 * teacher, date, start time, end time, teaching location, classroom, apply. Picker callbacks write
 * both into the shared request and into the bound text views, and changing an earlier choice
 * clears dependent fields such as the classroom. Location and classroom lists come from GET
 * requests whose results open bottom-list popups, and applying posts the request and navigates
 * away on success.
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
import com.cydeto.schoolyard.databinding.FragmentApplyPublicCourseBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.req.ReqPublicCourse
import com.cydeto.schoolyard.http.resp.ClassRoom
import com.cydeto.schoolyard.http.resp.Classes
import com.cydeto.schoolyard.http.resp.CourseAddress
import com.cydeto.schoolyard.http.resp.Teacher
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp
import java.util.Date

/**
 * The opt-in is needed for typeOf(...).javaType, used below to give the HTTP layer the full
 * generic response type so that list element types are kept when parsing.
 */
@OptIn(ExperimentalStdlibApi::class)
class ApplyPublicCourseFragment : PublishCourseBaseFragment<FragmentApplyPublicCourseBinding>(),
    View.OnClickListener {

    /**
     * The single mutable request shared by every handler is the form's only state, and it is sent
     * as the POST body.
     */
    private val reqPublicCourse = ReqPublicCourse(2)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentApplyPublicCourseBinding {
        return FragmentApplyPublicCourseBinding.inflate(inflater)
    }

    override fun initView() {
        binding.run {
            // Routes all listed views to onClick with single debouncing, so a rapid double tap
            // does not open two pickers or submit twice.
            ClickUtils.applySingleDebouncing(
                arrayOf(
                    tvClassName,
                    tvTeacherName,
                    tvStartDate,
                    tvStartTime,
                    tvEndTime,
                    tvAddress,
                    tvClassRoomName,
                    tvApply
                ), this@ApplyPublicCourseFragment
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_class_name -> selectClass()
            R.id.tv_teacher_name -> selectTeacher()
            R.id.tv_start_date -> selectStartDate()
            R.id.tv_start_time -> selectStartTime()
            R.id.tv_end_time -> selectEndTime()
            R.id.tv_address -> getCourseAddress()
            R.id.tv_class_room_name -> getClassRoom()
            R.id.tv_apply -> applyPublicCourse()
        }
    }

    private fun selectClass() {
        // Besides the class itself, the picked class supplies a default teacher, the language used
        // to filter teachers, and the regionId that getCourseAddress queries with.
        getClassList(reqPublicCourse.applyType, object : Callback<Classes> {
            override fun onPickerData(data: Classes) {
                reqPublicCourse.classId = data.classId
                reqPublicCourse.className = data.className
                reqPublicCourse.teacherId = data.teacherId
                reqPublicCourse.teacherName = data.teacherName
                reqPublicCourse.language = data.language
                reqPublicCourse.regionId = data.regionId
                //清空上课地点和教室
                reqPublicCourse.teachbaseId = 0
                binding.tvAddress.text = null
                reqPublicCourse.classroomId = 0
                reqPublicCourse.classroomName = null
                binding.tvClassRoomName.text = null
                binding.tvClassName.text = data.className
                binding.tvTeacherName.text = data.teacherName
            }
        })
    }

    private fun selectTeacher() {

        // The language is set only in selectClass, so this guard also ensures it is non-null when
        // the !! below runs.
        if (reqPublicCourse.classId == 0 || reqPublicCourse.language.isNullOrEmpty()) {
            showMessage("请选择班级")
            return
        }

        getTeacherList(reqPublicCourse.language!!, object : Callback<Teacher> {
            override fun onPickerData(data: Teacher) {
                reqPublicCourse.teacherId = data.id
                reqPublicCourse.teacherName = data.name
                binding.tvTeacherName.text = data.name
            }
        })
    }

    private fun selectStartDate() {
        // teacherId is also filled by selectClass, so choosing a class is enough to reach the date
        // picker.
        if (reqPublicCourse.teacherId == 0) {
            showMessage("请选择老师")
            return
        }

        selectDate(object : TimePickerListener {
            override fun onTimeConfirm(date: Date, view: View) {
                // Only the calendar date is kept, in yyyy-MM-dd form; the time-of-day part of the
                // picked Date is dropped.
                val classDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                reqPublicCourse.classDate = classDate
                binding.tvStartDate.text = classDate
            }

            override fun onTimeChanged(date: Date) {

            }

            override fun onCancel() {

            }
        })
    }

    private fun selectStartTime() {
        if (reqPublicCourse.classDate.isNullOrEmpty()) {
            showMessage("请选择上课日期")
            return
        }

        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                reqPublicCourse.classBeginTime = time
                binding.tvStartTime.text = time
                //清除结束时间
                reqPublicCourse.classEndTime = null
                binding.tvEndTime.text = null
                //清空教室id
                reqPublicCourse.classroomId = 0
                reqPublicCourse.classroomName = null
                binding.tvClassRoomName.text = null
            }
        })
    }

    private fun selectEndTime() {
        if (reqPublicCourse.classBeginTime.isNullOrEmpty()) {
            showMessage("请选择开始时间")
            return
        }

        selectTime(object : PickerCourseTimePopup.Callback {
            override fun onPickerTime(time: String) {
                // Both times are parsed with the same HH:mm pattern, so their difference is the
                // duration in milliseconds within one day.
                val startTime = TimeUtils.string2Millis(reqPublicCourse.classBeginTime, "HH:mm")
                val endTime = TimeUtils.string2Millis(time, "HH:mm")
                //计划时间必须在30-300分钟内
                if (endTime - startTime in 1800000L..18000000L) {
                    reqPublicCourse.classEndTime = time
                    binding.tvEndTime.text = time
                } else {
                    showMessage("计划时间必须在30-300分钟内")
                }
            }
        })
    }

    private fun getCourseAddress() {
        if (reqPublicCourse.regionId == 0) {
            showMessage("请选择班级")
            return
        }
        // A set end time implies a start time, because picking a start time always clears the end
        // time.
        if (reqPublicCourse.classEndTime.isNullOrEmpty()) {
            showMessage("请选择结束时间")
            return
        }


        // Loading is shown on subscribe and hidden in both the success and error branches.
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // fragment's lifecycle.
        RxHttp.get("eTeachbase/dict")
            .addQuery("regionId", reqPublicCourse.regionId)
            .toObservable<HttpResult<List<CourseAddress>>>(typeOf<HttpResult<List<CourseAddress>>>().javaType)
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                // Only code 200 counts as success. A null or empty list is reported instead of
                // opening an empty popup, and any other code shows the server's message.
                if (result.code == 200) {
                    if (result.data.isNullOrEmpty()) {
                        showMessage("无可用教学点选择")
                    } else {
                        selectAddress(result.data!!)
                    }
                } else {
                    showMessage(result.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun selectAddress(teacherBaseList: List<CourseAddress>) {
        // Builds the labels in the same order as the list, so the popup's position indexes
        // straight back into teacherBaseList.
        val addressArray = arrayOfNulls<String>(teacherBaseList.size)
        for (i in addressArray.indices) {
            addressArray[i] = teacherBaseList[i].name
        }


        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))//最大高度
            .enableDrag(false)
            .asBottomList("选择上课地点", addressArray) { position: Int, text: String ->
                reqPublicCourse.teachbaseId = teacherBaseList[position].teachBaseId
                reqPublicCourse.teachbaseName = text
                binding.tvAddress.text = text
                //清空教室id
                reqPublicCourse.classroomId = 0
                reqPublicCourse.classroomName = null
                binding.tvClassRoomName.text = null
            }.show()
    }

    private fun getClassRoom() {
        // teachbaseId is 0 until a location is picked and is reset to 0 when a class is picked, so
        // the classroom query uses the location chosen for the current class.
        if (reqPublicCourse.teachbaseId == 0) {
            showMessage("请选择上课地点")
            return
        }

        RxHttp.get("eClassRoom/dict")
            .addQuery("teachbaseId", reqPublicCourse.teachbaseId)
            .toObservable<HttpResult<List<ClassRoom>>>(typeOf<HttpResult<List<ClassRoom>>>().javaType)
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.code == 200) {
                    if (result.data.isNullOrEmpty()) {
                        showMessage("无可用教室")
                    } else {
                        selectClassRoom(result.data!!)
                    }
                } else {
                    showMessage(result.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun selectClassRoom(classRoomList: List<ClassRoom>) {

        // Uses the same index mapping as selectAddress, so the popup position selects
        // classRoomList[position].roomId.
        val addressArray = arrayOfNulls<String>(classRoomList.size)
        for (i in addressArray.indices) {
            addressArray[i] = classRoomList[i].roomName
        }

        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .maxHeight(SizeUtils.dp2px(440f))//最大高度
            .enableDrag(false)
            .asBottomList("选择教室", addressArray) { position: Int, text: String ->
                reqPublicCourse.classroomId = classRoomList[position].roomId
                reqPublicCourse.classroomName = text
                binding.tvClassRoomName.text = text
            }.show()
    }

    private fun applyPublicCourse() {

        // Only the classroom is checked here. Choosing a class, a start time or a location resets
        // classroomId to 0, so a room must be picked again after any of those changes before the
        // request can be sent.
        if (reqPublicCourse.classroomId == 0) {
            showMessage("请选择教室")
            return
        }

        // The whole reqPublicCourse is posted as the body. On code 200 the fragment routes to the
        // main page; otherwise the server's message is shown and the form stays filled for another
        // try.
        RxHttp.postBody("classTableTeacher/applyPublicPreachCourse/")
            .setBody(reqPublicCourse)
            .toObservable<HttpResult<Any>>(typeOf<HttpResult<Any>>().javaType)
            .doOnSubscribe {
                showLoading()
            }
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.code == 200) {
                    showMessage("申请成功")
                    //跳转到首页
                    TheRouter.build("campus/common/main").navigation(this)
                } else {
                    showMessage(result.msg)
                }
            }, {
                // Network or parse failures also clear the loading state and show a message from
                // getErrorMsg, leaving the form unchanged.
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
