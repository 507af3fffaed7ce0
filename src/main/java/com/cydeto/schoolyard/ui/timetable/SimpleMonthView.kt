/*
 * Draws each calendar day cell: the day number, a filled circle behind a selected day, a small dot
 * under days that have a scheme, and an outlined ring around today when it is neither selected nor
 * marked. onPreviewHook sets the sizes and paints that the three draw callbacks then read, so they
 * depend on it having run first.
 */
package com.cydeto.schoolyard.ui.timetable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.blankj.utilcode.util.SizeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import kotlin.math.min

class SimpleMonthView(context: Context) : MonthView(context) {

    private var radius = 0f

    private val pointPaint = Paint()
    private var pointRadius = 0f

    override fun onPreviewHook() {
        // mItemWidth and mItemHeight are divided as integers before the float multiply. For
        // example, width 100 and height 78 give min 78, then 78/5 = 15, then 15 × 2 = 30f.
        radius = min(mItemWidth, mItemHeight) / 5 * 2f
        // The scheme paint is set to a stroke so the today ring in onDrawText is drawn as an
        // outline and not a filled disc.
        mSchemePaint.style = Paint.Style.STROKE
        pointRadius = SizeUtils.dp2px(3f).toFloat()

        pointPaint.isAntiAlias = true
        pointPaint.style = Paint.Style.FILL
        // The color is copied once here, so a later change to mSchemePaint's color does not reach
        // the dot.
        pointPaint.color = mSchemePaint.color
    }

    override fun onDrawSelected(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean,
    ): Boolean {
        canvas.drawCircle(
            x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint
        )
        return false
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        // The dot sits at four fifths of the cell height, below the centred day text.
        canvas.drawCircle(
            x + mItemWidth / 2f,
            y + mItemHeight / 5f * 4f,
            pointRadius,
            pointPaint
        )
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // This local hides the inherited baseline and shifts it by the row's top y. The text is
        // centred horizontally at mX, while mY is used only for the ring.
        val mTextBaseLine: Float = mTextBaseLine + y
        val mX = x + mItemWidth / 2f
        val mY = y + mItemHeight / 2f
        val day = calendar.day
        if (isSelected) {
            canvas.drawText(day.toString(), mX, mTextBaseLine, mSelectTextPaint)
        } else if (hasScheme) {
            canvas.drawText(
                day.toString(), mX, mTextBaseLine,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas.drawText(
                (day.toString() + ""), mX, mTextBaseLine,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
            // The ring appears only when the day is today, is not selected and has no scheme.
            if (calendar.isCurrentDay) {
                canvas.drawCircle(mX, mY, radius, mSchemePaint)
            }
        }
    }
}
