/*
 * Shows a full-screen list of books fetched from the server, lets the user tick any number of
 * them, and hands the ticked books to the caller's Callback. onCreate sets up the title bar, the
 * confirm button and the list adapter, then calls getBookList to load the list. Each PickBook
 * keeps its own selection in isSelect. Row taps flip that flag, and the confirm handler filters
 * the list by it.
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
import com.cydeto.schoolyard.databinding.PopupApplyBookSelectBookBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.PickBook
import rxhttp.wrapper.param.RxHttp

class ApplyBookSelectBookPopup(
    context: Context,
    private val callback: Callback
) : FullScreenPopupView(context) {

    /**
     * Lazy because popupImplView only exists once the layout from getImplLayoutId is inflated, and
     * the first access happens in onCreate.
     */
    private val binding by lazy {
        PopupApplyBookSelectBookBinding.bind(popupImplView)
    }

    interface Callback {
        fun onSelectedBook(bookList: List<PickBook>)
    }

    override fun onCreate() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                dismiss()
            }
        })
        // Debounced against repeated taps. If the list has no models yet, because the fetch is
        // pending or failed, the tap does nothing.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            val selectedList = binding.rvBooks.models
                ?.map { it as PickBook }
                ?.filter { it.isSelect }
                ?: return@applySingleDebouncing
            if (selectedList.isEmpty()) {
                Toaster.showShort("请选择图书")
                return@applySingleDebouncing
            }
            // The callback runs only after the dismiss finishes and receives the filtered list.
            this.dismissWith {
                callback.onSelectedBook(selectedList)
            }
        }
        binding.rvBooks.linear().setup {
            addType<PickBook>(R.layout.layout_book_select_book_item)
            onClick(R.id.cl_root) {
                val item = getModel<PickBook>()
                // The flag is stored on the model itself, so the selection survives view
                // recycling. notifyItemChanged rebinds just this row so onBind redraws its
                // checkbox.
                item.isSelect = !item.isSelect
                notifyItemChanged(modelPosition)
            }
            onBind {
                val item = getModel<PickBook>()
                val vBinding = getBinding<LayoutBookSelectBookItemBinding>()
                // The icon is set on every bind because recycled views keep the previous row's
                // image.
                vBinding.ivSelect.setImageResource(if (item.isSelect) R.drawable.icon_checked else R.drawable.icon_unchecked)
                vBinding.ivCover.setImageURI(item.coverUrl)
                vBinding.tvApplyBookName.text = item.name
                vBinding.tvStockCount.text = "库存:${item.stockCount}"
                vBinding.tvSerialNumber.text = "编码:${item.number}"
                vBinding.tvPublishingHouseName.text = "出版社:${item.libraryPressName} 数量:${item.stockCount}"
            }
        }
        getBookList()
    }

    /**
     * onCreate passes no searchKey, so key is null, and the category is always 0. A successful
     * result replaces the models outright, which drops any earlier ticks.
     */
    private fun getBookList(searchKey: String? = null) {
        RxHttp.get("libraryTeacher/library")
            .addQuery("key", searchKey)
            .addQuery("libraryCategoryId", 0)
            .toObservable<HttpResult<List<PickBook>>>()
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                // On a non-200 code the server's msg is shown as a toast and the list stays as it
                // was. Request failures go to the second lambda instead.
                if (it.code == 200) {
                    binding.rvBooks.models = it.data
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_apply_book_select_book
    }
}
