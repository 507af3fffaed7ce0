/*
 * Pager tab title that adds scaling to the base color transition, moving between the unselected
 * scale and full size as a page is entered or left. When isTransBold is set, it also switches to
 * bold on entering and back to normal on leaving.
 */
package com.cydeto.schoolyard.view

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 带大小、加粗切换的角标，且可以缓冲过渡
 *
 * @param scale 未选中时的缩放比例
 * @param isTransBold 加粗
 */
class ScaleTransitionPagerTitleView(context: Context?,
                                    private val scale:Float,
                                    private var isTransBold :Boolean) : ColorTransitionPagerTitleView(context) {

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // enterPercent 0 gives the unselected scale and 1 gives full size; with scale 0.8, half
        // entered gives 0.9.
        scaleX = scale + (1.0f - scale) * enterPercent
        scaleY = scale + (1.0f - scale) * enterPercent
        if (isTransBold)
            setTypeface(typeface, Typeface.BOLD)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // This mirrors onEnter: leavePercent 0 keeps full size and 1 reaches the unselected scale,
        // so with scale 0.8, half left gives 0.9.
        scaleX = (scale - 1.0f) * leavePercent + 1.0f
        scaleY = (scale - 1.0f) * leavePercent + 1.0f
        if (isTransBold)
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))

    }
}
