/*
 * Gives teacher course-publishing fragments shared XPopup pickers: a two-item course-form list, a
 * year-month-day date picker, a course-time popup, and class and teacher lists that come from the
 * server. The class and teacher pickers first fetch with RxHttp while a loading indicator is
 * shown. Only a 200 result with a non-empty list opens the list popup, and the tapped item is
 * handed back through Callback. Every other outcome hides the loading indicator and shows a
 * message instead.
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.Classes
import com.cydeto.schoolyard.http.resp.Teacher
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

abstract class PublishCourseBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {


    /**
     * The listener receives the tapped index and text: index 0 is the first entry of ss and 1 the
     * second.
     */
    fun selectCourseStyle(onSelectListener: OnSelectListener) {
        val ss = arrayOf("线上", "线下")
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .asCenterList(
                "选择上课形式",
                ss,
                onSelectListener
            ).show()
    }

    fun selectDate(timePickerListener: TimePickerListener) {
        // Years are limited to 2020 through 2030 and only year, month and day are shown; the
        // chosen date is delivered to timePickerListener.
        val timePickerPopup = TimePickerPopup(requireContext())
            .setYearRange(2020, 2030)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(timePickerListener)
        XPopup.Builder(requireContext())
            .setPopupCallback(object : SimpleCallback() {
                // Runs before the popup appears, when its cancel and confirm TextViews already
                // exist, so they can be restyled at 16sp with the two app colours.
                override fun beforeShow(popupView: BasePopupView) {
                    val cancel: TextView = popupView.findViewById(R.id.cancel)
                    val confirm: TextView = popupView.findViewById(R.id.confirm)
                    cancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                    cancel.textSize = 16f
                    confirm.setTextColor(ColorUtils.getColor(R.color.cFEC40B))
                    confirm.textSize = 16f
                }
            })
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(timePickerPopup)
            .show()
    }

    fun selectTime(callback: PickerCourseTimePopup.Callback) {
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .asCustom(
                PickerCourseTimePopup(
                    requireContext(),
                    callback
                )
            ).show()
    }

    /**
     * courseType goes out as a query parameter; RxLife.toMain(this) delivers the result on the
     * main thread and ties the subscription to this fragment's lifecycle.
     */
    fun getClassList(courseType: Int, callback: Callback<Classes>) {
        showLoading()
        RxHttp.get("classTableTeacher/arrangeCourseClassList/")
            .addQuery("courseType", courseType)
            .toObservable<HttpResult<List<Classes>>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                // A 200 carrying null and a 200 carrying an empty list are handled alike: the user
                // gets a message instead of an empty popup.
                if (result.code == 200) {
                    val data = result.data
                    if (!data.isNullOrEmpty()) {
                        showSelectClass(data, callback)
                    } else {
                        showMessage("无可选择班级")
                    }
                } else {
                    showMessage(result.msg)
                }
            }, {
                // Network or parsing errors also hide the loading indicator, so it is never left
                // showing.
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }


    /**
     * Declared as a fun interface so callers can pass a lambda; T is the item the user picked.
     */
    fun interface Callback<T> {
        fun onPickerData(data: T)
    }

    private fun showSelectClass(
        classes: List<Classes>,
        callback: Callback<Classes>
    ) {
        // Labels are built from className in list order, so the tapped position indexes straight
        // back into classes; the popup height is capped at 500dp.
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .maxHeight(SizeUtils.dp2px(500f))
            .asCenterList("选择班级", classes.map { it.className }.toTypedArray()) { position, _ ->
                callback.onPickerData(classes[position])
            }.show()
    }


    /**
     * Requests the teacher dictionary for the given language, restricted by validFlag 1; the
     * result is handled the same way as in getClassList.
     */
    fun getTeacherList(language: String, callback: Callback<Teacher>) {
        showLoading()
        RxHttp.get("eTeacher/dict")
            .addQuery("language", language)
            .addQuery("validFlag", 1)
            .toObservable<HttpResult<List<Teacher>>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.code == 200) {
                    val data = result.data
                    if (!data.isNullOrEmpty()) {
                        showSelectTeacher(data, callback)
                    } else {
                        showMessage("无可选老师")
                    }
                } else {
                    showMessage(result.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    private fun showSelectTeacher(
        classes: List<Teacher>,
        callback: Callback<Teacher>
    ) {
        // Works like showSelectClass, but each label is Teacher.name.
        XPopup.Builder(requireContext())
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .maxHeight(SizeUtils.dp2px(500f))
            .asCenterList("选择老师", classes.map { it.name }.toTypedArray()) { position, _ ->
                callback.onPickerData(classes[position])
            }.show()
    }


}
