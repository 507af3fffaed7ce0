/*
 * Shows a centered XPopup dialog with an optional image, a title, an optional description and two
 * buttons. onCreate fills the bound views from the constructor values, then wires each button to
 * close the popup and report the choice through CommonPopupCallback.
 */
package com.cydeto.schoolyard.ui.common

import android.content.Context

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.PopupCommonConfirmBinding

class CommonConfirmPopup(
    context: Context,
    private val imageResId: Int = 0,
    private val title: String,
    private val desc: String? = null,
    private val leftText: String = "取消",
    private val rightText: String = "确定",
    private val callback: CommonPopupCallback
) : CenterPopupView(context) {
    /**
     * Built lazily from popupImplView, so it is first created inside onCreate, after the
     * getImplLayoutId layout has been inflated.
     */
    private val binding by lazy { PopupCommonConfirmBinding.bind(this.popupImplView) }
    override fun getImplLayoutId() = R.layout.popup_common_confirm

    override fun onCreate() {
        // The default imageResId of 0 means no image, so the view is hidden instead of loading a
        // resource.
        if (imageResId == 0) {
            binding.ivImage.isVisible = false
        } else {
            binding.ivImage.isVisible = true
            binding.ivImage.setImageResource(imageResId)
        }
        binding.tvTitle.text = title
        if (desc.isNullOrEmpty()) {
            binding.tvDesc.isVisible = false
        } else {
            binding.tvDesc.isVisible = true
            binding.tvDesc.text = desc
        }

        binding.tvCancel.text = leftText
        binding.tvYes.text = rightText

        // Taps are debounced, and the callback is passed to dismissWith so it runs once the popup
        // closes, not straight away.
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            dismissWith { callback.onCancel() }
        }
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            dismissWith { callback.onYes() }
        }
    }
}
