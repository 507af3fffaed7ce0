/*
 * Shows a bottom popup with two wheel pickers, one for hours 00 to 23 and one for minutes in
 * five-minute steps, and passes the chosen time to a Callback. The hours and minutes lists are
 * built once per popup, and they back both the wheel adapters and the confirm handler, so a
 * wheel's current index is also the index into its list. Cancel only dismisses. Confirm dismisses
 * first, then reads both wheels and reports "HH:mm".
 */
package com.cydeto.schoolyard.ui.timetable.teacher

import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.contrarywind.adapter.WheelAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.PopupPickerCourseTimeBinding

class PickerCourseTimePopup(
    context: Context,
    private val callback: Callback
) : BottomPopupView(context) {

    /**
     * 24 entries, zero-padded, so index 7 becomes "07".
     */
    private val hours = ArrayList<String>().apply {
        for (index in 0..23) {
            add(String.format("%02d", index))
        }
    }
    private val minutes = ArrayList<String>().apply {
        // 0..55 step 5 gives 12 entries, "00" through "55", so minute wheel index 3 means "15" and
        // no other minutes can be picked.
        for (index in 0..55 step 5) {
            add(String.format("%02d", index))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_picker_course_time
    }

    override fun onCreate() {
        val binding = PopupPickerCourseTimeBinding.bind(popupImplView)
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            // The wheels are read and the callback runs in the dismissal completion block, so the
            // caller gets the time only after the popup has closed.
            dismissWith {
                val hour = hours[binding.wvHour.currentItem]
                // For example, hour index 9 and minute index 6 produce "09:30".
                val minute = minutes[binding.wvMinute.currentItem]
                callback.onPickerTime("$hour:$minute")
            }
        }

        binding.wvHour.apply {
            setLabel("时")
            isCenterLabel(false)
            setGravity(Gravity.CENTER)
            setTextSize(18f)
            setAlphaGradient(true)
            // Not cyclic, so scrolling stops at "00" and "23" instead of wrapping around.
            setCyclic(false)
            setTextColorOut(ColorUtils.getColor(R.color.c999999))
            setTextColorCenter(ColorUtils.getColor(R.color.c333333))
            // The adapter reads straight from hours, so currentItem matches the lookup made in the
            // confirm handler.
            adapter = object : WheelAdapter<String> {
                override fun getItemsCount(): Int {
                    return hours.size
                }

                override fun getItem(index: Int): String {
                    return hours[index]
                }

                override fun indexOf(o: String?): Int {
                    return hours.indexOf(o)
                }
            }
        }

        binding.wvMinute.apply {
            setLabel("分")
            isCenterLabel(false)
            setGravity(Gravity.CENTER)
            setTextSize(18f)
            setAlphaGradient(true)
            setCyclic(false)
            setTextColorOut(ColorUtils.getColor(R.color.c999999))
            setTextColorCenter(ColorUtils.getColor(R.color.c333333))
            adapter = object : WheelAdapter<String> {
                override fun getItemsCount(): Int {
                    return minutes.size
                }

                override fun getItem(index: Int): String {
                    return minutes[index]
                }

                override fun indexOf(o: String?): Int {
                    return minutes.indexOf(o)
                }
            }
        }
    }

    /**
     * Implemented by the caller. It receives a two-digit hour and a two-digit minute joined by a
     * colon.
     */
    interface Callback {
        fun onPickerTime(time: String)
    }

}
