/*
 * ViewPager2 transformer that cancels each page's sliding and flips it about its vertical center
 * by 180 degrees times its offset. Only pages within half a page of center are visible, and pages
 * shrink as they move away.
 */
package com.cydeto.schoolyard.view

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class FlipTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -page.width * position
        page.pivotX = page.width / 2.0f
        page.pivotY = page.height / 2.0f
        page.rotationY = 180 * position
        page.visibility = if (position > -0.5 && position < 0.5) View.VISIBLE else View.INVISIBLE
        val alpha = if (Math.abs(position) > 1.0f) 0.0f else 1.0f - Math.abs(position)
        page.scaleX = alpha
        page.scaleY = alpha
    }
}
