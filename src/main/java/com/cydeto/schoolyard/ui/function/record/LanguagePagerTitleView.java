/*
 * A MagicIndicator tab title with 15 dp of padding on each side that shows bold text while
 * selected and normal weight otherwise.
 */
package com.cydeto.schoolyard.ui.function.record;

import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LanguagePagerTitleView extends SimplePagerTitleView {

    public LanguagePagerTitleView(Context context) {
        super(context);
        // dp2px converts the 15 dp padding to pixels for the current screen density.
        setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Only the text weight changes here, and the calls to the superclass keep its own handling
        // of selection.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        super.onDeselected(index, totalCount);
    }
}
