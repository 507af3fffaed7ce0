/*
 * Full-screen popup that loads the teacher's book stock from the "libraryTeacher/stock" endpoint,
 * lets the user tick books, and passes the ticked ones to a Callback. onCreate wires the title
 * bar, the confirm button and the list adapter, then starts the request, whose response becomes
 * the list models. Selection lives only in each Book's isSelect flag: the row click flips it,
 * onBind draws it and the confirm button collects it.
 */
package com.cydeto.schoolyard.ui.study.book

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.impl.FullScreenPopupView
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.LayoutBookSelectBookItemBinding
import com.cydeto.schoolyard.databinding.PopupBookSellPickBookBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.Book
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class BookSellPickBookPopup(context: Context, private val callback: Callback) :
    FullScreenPopupView(context) {

    interface Callback{
        fun onSelectedBook(bookList: List<Book>)
    }

    private val binding by lazy { PopupBookSellPickBookBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_book_sell_pick_book
    }

    override fun onCreate() {
        // The popup is full screen, so the title bar is pushed below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                dismiss()
            }
        })
        // Debounced so a quick double tap cannot dismiss twice or fire the callback twice.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            val models = binding.rvBooks.models
            // Models stay null until the request returns non-empty data, so until then a tap does
            // nothing.
            models?.let {
                val selectList =  it.map { model -> model as Book }.filter { book -> book.isSelect }
                if (selectList.isEmpty()){
                    Toaster.showShort("请选择图书")
                    return@applySingleDebouncing
                }else{
                    // The callback runs only after the dismiss completes.
                    dismissWith {
                        callback.onSelectedBook(selectList)
                    }
                }
            }
        }
        binding.rvBooks.linear().setup {
            addType<Book>(R.layout.layout_book_select_book_item)
            onClick(R.id.cl_root) {
                val onBook = getModel<Book>()
                // The flag is changed on the model itself, and notifyItemChanged rebinds just this
                // row so onBind redraws its checkbox.
                onBook.isSelect = !onBook.isSelect
                notifyItemChanged(modelPosition)
            }
            // Runs on every rebind, so the check icon is always derived from isSelect rather than
            // kept in the view.
            onBind {
                val itemBinding = getBinding<LayoutBookSelectBookItemBinding>()
                val model = getModel<Book>()
                itemBinding.ivSelect.setImageResource(
                    if (model.isSelect) {
                        R.drawable.icon_checked
                    } else {
                        R.drawable.icon_unchecked
                    }
                )
                itemBinding.ivCover.setImageURI(model.libraryCoverUrl)
                itemBinding.tvApplyBookName.text = model.libraryName
                itemBinding.tvStockCount.text = "当前库存:" + model.currentStockCount
                itemBinding.tvSerialNumber.text = "编码:" + model.libraryNumber
                itemBinding.tvPublishingHouseName.text = "出版社:" + model.libraryPressName
            }
        }
        getTeacherStock()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getTeacherStock() {
        // RxLife ties the request to this popup's lifecycle and delivers results on the main
        // thread.
        RxHttp.get("libraryTeacher/stock")
            .toObservable<HttpResult<List<Book>>>(typeOf<HttpResult<List<Book>>>().javaType)
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                // Only code 200 counts as success. Null or empty data shows the empty state and
                // leaves the models unset.
                if (it.code == 200) {
                    val data = it.data
                    if (!data.isNullOrEmpty()) {
                        binding.stateLayout.showContent()
                        binding.rvBooks.models = it.data
                    } else {
                        binding.stateLayout.showEmpty()
                    }
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                // Network or parsing failures only show a toast and leave the state layout as it
                // was.
                Toaster.showShort(it.getErrorMsg())
            })
    }
}
