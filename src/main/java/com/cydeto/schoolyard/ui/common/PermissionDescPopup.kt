/*
 * Shows a popup as wide as the screen, with its title pushed below the status bar and its body set
 * to the permission text given at construction.
 */
package com.cydeto.schoolyard.ui.common

import android.content.Context
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PositionPopupView
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.PopupPermissionDescriptionBinding

/**
 * 用户权限说明
 */

class PermissionDescPopup(
    context: Context,
    private val permissionDesc: String,
) : PositionPopupView(context) {
    /**
     * Bound lazily from popupImplView, so the binding is made on its first use in onCreate rather
     * than when the popup is constructed.
     */
    private val binding: PopupPermissionDescriptionBinding by lazy {
        PopupPermissionDescriptionBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission_description
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        // Adds a top margin equal to the status bar height so the title is not drawn under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        binding.tvPermissionDesc.text = permissionDesc
    }
}
