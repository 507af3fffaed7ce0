/*
 * A full-screen popup that loads the classes available for the given course type and lets the user
 * pick one. onCreate binds the layout and sets up the list, beforeShow starts the request, and the
 * response fills the list. Tapping a class name dismisses the popup and then passes that Classes
 * model to the callback.
 */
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
import com.cydeto.schoolyard.databinding.LayoutPickerClassItemBinding
import com.cydeto.schoolyard.databinding.PopupPickerClassBinding
import com.cydeto.schoolyard.http.HttpExceptionHandle
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.resp.Classes
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

/**
 * <pre>
 *     desc   : 选择班级
 * </pre>
 */
class PickerClassPopup(context: Context, private var courseType: Int, val callback: Callback) : FullScreenPopupView(context) {

    interface Callback {
        fun onPickerClass(classes: Classes)
    }

    /**
     * This is set in onCreate, and getClassList's success handler writes through it.
     */
    private lateinit var binding: PopupPickerClassBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_picker_class
    }

    override fun onCreate() {
        binding = PopupPickerClassBinding.bind(popupImplView)
        ClickUtils.applySingleDebouncing(binding.titleBar.leftView) {
            dismiss()
        }
        // The full-screen popup draws under the status bar, so the title bar is pushed down by the
        // bar's height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.rvClass.linear().setup {
           addType<Classes>(R.layout.layout_picker_class_item)
           onBind {
               val model = getModel<Classes>()
               val bind = getBinding<LayoutPickerClassItemBinding>()
               bind.tvClassName.text = model.className
           }

           onClick(R.id.tv_class_name) {
               // The callback runs only after the dismiss has finished, with the model of the
               // tapped row.
               dismissWith {
                   callback.onPickerClass(getModel())
               }
           }
        }
    }

    /**
     * The list is fetched again every time the popup is shown, so the rows reflect the current
     * courseType.
     */
    override fun beforeShow() {
        getClassList()
    }

    /**
     * 获取年级班级
     */
    private fun getClassList() {
        RxHttp.get("classTableTeacher/arrangeCourseClassList/")
            .addQuery("courseType", courseType)
            .toObservable<HttpResult<List<Classes>>>()
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                // Only code 200 fills the list. Any other code shows the server message if there
                // is one and leaves the rows unchanged.
                if (it.code == 200) {
                    binding.rvClass.setModels(it.data)
                } else {
                    it.msg?.also { msg -> ToastUtils.showShort(msg) }
                }
            }, {
                // Request and parse failures are turned into a message by HttpExceptionHandle,
                // which is toasted only if it is not null.
                HttpExceptionHandle.handleException(it).msg?.also { msg -> ToastUtils.showShort(msg) }
            })
    }
}
