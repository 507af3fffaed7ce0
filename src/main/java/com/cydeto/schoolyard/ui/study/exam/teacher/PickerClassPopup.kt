/*
 * Shows a full-screen popup that lists exam classes fetched from the server and hands the tapped
 * class to the Callback. onCreate binds the layout and sets up the list adapter. Each time the
 * popup is about to show, beforeShow requests the list again, and the response replaces the list's
 * models. Because the request touches the lateinit binding, onCreate must run first.
 */
package com.cydeto.schoolyard.ui.study.exam.teacher

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.impl.FullScreenPopupView
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.LayoutPickerClassItemBinding
import com.cydeto.schoolyard.databinding.PopupPickerClassBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.ExamClass
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PickerClassPopup(context: Context, var callback: Callback) :
    FullScreenPopupView(context) {

    private lateinit var binding: PopupPickerClassBinding

    override fun onCreate() {
        binding = PopupPickerClassBinding.bind(popupImplView)
        // Debounced so quick repeated taps on the left view dismiss only once.
        ClickUtils.applySingleDebouncing(binding.titleBar.getLeftView()) {
            dismiss()
        }
        // The popup fills the screen, so the title bar is pushed below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.rvClass.linear().setup {
            addType<ExamClass> { R.layout.layout_picker_class_item }
            onBind {
                val model = getModel<ExamClass>()
                val binding = getBinding<LayoutPickerClassItemBinding>()
                // States 1 to 3 add a parenthesized status suffix to the name. Any other state
                // adds an empty suffix, so only the class name shows.
                val statusDesc = when (model.state) {
                    1 -> {
                        "（已发布）"
                    }
                    2 -> {
                        "（进行中）"
                    }
                    3 -> {
                        "（已考试）"
                    }
                    else -> {
                        ""
                    }
                }
                binding.tvClassName.text = "${model.className}$statusDesc"
            }
            onClick(R.id.tv_class_name) {
                // The callback runs only after the dismiss finishes. getModel infers ExamClass
                // from the callback's parameter type.
                dismissWith { callback.onPickerClass(getModel()) }
            }
        }
    }

    override fun beforeShow() {
        getClassList()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getClassList() {
        RxHttp.get("monthExamTeacher/pushClass/")
            .toObservable<HttpResult<List<ExamClass>>>(typeOf<HttpResult<List<ExamClass>>>().javaType)
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                // Only code 200 replaces the list. Any other code toasts the server message and
                // keeps the earlier models.
                if (it.code == 200) {
                    binding.rvClass.setModels(it.data)
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_picker_class
    }

    interface Callback {
        fun onPickerClass(examClass: ExamClass)
    }
}
