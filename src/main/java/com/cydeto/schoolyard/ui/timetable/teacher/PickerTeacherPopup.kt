package com.cydeto.schoolyard.ui.timetable.teacher

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.LayoutPickerTeacherItemBinding
import com.cydeto.schoolyard.databinding.PopupPickerTeacherBinding
import com.cydeto.schoolyard.http.HttpExceptionHandle
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.Teacher
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

/**
 * Full-screen popup that lists teachers for the given language and hands the tapped one to
 * callback.
 */
class PickerTeacherPopup(context: Context, private val language: String, val callback: Callback) :
    FullScreenPopupView(context) {
    /**
     * Bound in onCreate from popupImplView, so any use before onCreate throws because it is
     * lateinit.
     */
    private lateinit var binding: PopupPickerTeacherBinding
    override fun getImplLayoutId() = R.layout.popup_picker_teacher

    override fun onCreate() {
        binding = PopupPickerTeacherBinding.bind(popupImplView)
        // Single debouncing ignores repeated taps on the back button, so dismiss is not triggered
        // twice in quick succession.
        ClickUtils.applySingleDebouncing(binding.titleBar.leftView) {
            dismiss()
        }
        // Pushes the title bar below the status bar because the popup covers the full screen.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.rvTeacher.linear().setup {
            addType<Teacher>(R.layout.layout_picker_teacher_item)
            onBind {
                val binding = getBinding<LayoutPickerTeacherItemBinding>()
                binding.tvTeacherName.text = getModel<Teacher>().name
            }
            // Tapping a name dismisses the popup first and only then passes that row's Teacher to
            // the callback, so the caller acts after the popup has gone.
            R.id.tv_teacher_name.onClick {
                dismissWith {
                    callback.onPickerTeacher(getModel())
                }
            }
        }
    }

    /**
     * Runs before each show, so reopening the popup fetches the list again.
     */
    override fun beforeShow() {
        getTeacherList(language = language)
    }

    private fun getTeacherList(language: String) {
        // Only teachers with validFlag 1 are requested, and RxLife.toMain delivers results on the
        // main thread and ties the subscription to this popup's lifecycle.
        RxHttp.get("eTeacher/dict")
            .addQuery("language", language)
            .addQuery("validFlag", 1)
            .toObservable<HttpResult<List<Teacher>>>()
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                // A non-200 code leaves the current list unchanged and only shows msg when it is
                // present.
                if (it.code == 200) {
                    binding.rvTeacher.setModels(it.data)
                } else {
                    it.msg?.apply {
                        ToastUtils.showShort(this)
                    }
                }
            }, {
                // Network or parsing errors are turned into a message, and nothing is shown if its
                // msg is null.
                val message = HttpExceptionHandle.handleException(it)
                message.msg?.apply {
                    ToastUtils.showShort(this)
                }
            })
    }

    interface Callback {
        fun onPickerTeacher(teacher: Teacher)
    }
}
