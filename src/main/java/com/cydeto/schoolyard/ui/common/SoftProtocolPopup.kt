/*
 * Centered consent dialog for the user agreement and privacy protocol, which SplashActivity shows
 * until consent is stored. Cancelling quits the app. Accepting writes the "_soft_protocol" flag to
 * default MMKV and dismisses the dialog. The body text is assembled from string resources with two
 * tappable spans, and each span opens the common web view route with a page address.
 */
package com.cydeto.schoolyard.ui.common

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.PopupSoftProtocolBinding

class SoftProtocolPopup(
    context: Context
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_soft_protocol
    }

    override fun onCreate() {
        val binding = PopupSoftProtocolBinding.bind(popupImplView)
        // Debounced so a quick double tap fires only once; cancelling quits the whole app rather
        // than just closing the dialog.
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            AppUtils.exitApp()
        }
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            // SplashActivity reads this same key in checkSoftProtocol, so once it is true the
            // dialog is skipped on later launches.
            MMKV.defaultMMKV().putBoolean("_soft_protocol", true)
            dismiss()
        }
        // SpanUtils applies each setClickSpan to the text appended just before it, so only
        // protocol_2 and protocol_3 become tappable, both in the same color and with no underline.
        SpanUtils.with(binding.tvContent)
            .append(context.getString(R.string.protocol_1))
            .append(context.getString(R.string.protocol_2))
            .setClickSpan(ColorUtils.getColor(R.color.cFEC40B), false) {
                // Opens the in-app web view route with the user agreement page passed in the "url"
                // extra.
                TheRouter.build("campus/common/web_view")
                    .withString(
                        "url",
                        "https://school.example/#/teacher/user-agereement"
                    )
                    .navigation(context)
            }
            .append(context.getString(R.string.and))
            .append(context.getString(R.string.protocol_3))
            .setClickSpan(ColorUtils.getColor(R.color.cFEC40B), false) {
                // Uses the same route, but carries the privacy protocol page instead.
                TheRouter.build("campus/common/web_view")
                    .withString(
                        "url",
                        "https://school.example/#/teacher/privacyprotocol"
                    )
                    .navigation(context)
            }
            .append(context.getString(R.string.protocol_4))
            .append(context.getString(R.string.protocol_5))
            .create()
    }
}
