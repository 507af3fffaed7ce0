/*
 * Binds a MagicIndicator to a ViewPager2. It registers one page-change callback that passes every
 * scroll offset, page selection and scroll-state change to the indicator unchanged, so the
 * indicator follows the pager. The callback is not unregistered here, so calling bind twice on the
 * same pager forwards each event twice.
 */
package com.cydeto.schoolyard.view

import androidx.viewpager2.widget.ViewPager2

import net.lucode.hackware.magicindicator.MagicIndicator

class MagicIndicatorHelper {
    companion object {

        /**
         * ViewPager2+MagicIndicator
         */
        fun bind(
            magicIndicator: MagicIndicator,
            viewPager: ViewPager2
        ) {
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    magicIndicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    magicIndicator.onPageScrollStateChanged(state)
                }
            })
        }
    }
}
