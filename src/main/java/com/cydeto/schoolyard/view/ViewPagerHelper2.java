package com.cydeto.schoolyard.view;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Links a MagicIndicator to a ViewPager2 (the Java name of MagicIndicatorHelper.bind). */
public final class ViewPagerHelper2 {
    private ViewPagerHelper2() {
    }

    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        MagicIndicatorHelper.Companion.bind(magicIndicator, viewPager);
    }
}
