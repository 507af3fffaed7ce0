package com.cydeto.schoolyard.ui.campus;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.cydeto.schoolyard.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title with a small icon for the red point. The selected tab is bold, and the text shrinks to
 * 75% as it leaves and grows back as it enters.
 */
public class ScaleTranPagerTitleView extends RelativeLayout implements IPagerTitleView {

    private TextView tv_title;
    private View v_icon;
    private float mMinScale = 0.75f;
    private int textColor;
    private int textSize = 21;

    public ScaleTranPagerTitleView(Context context) {
        super(context);
        init(context);
    }

    public ScaleTranPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.layout_scale_title, null);
        setGravity(CENTER_IN_PARENT);
        int padding = SizeUtils.dp2px(10);
        // The bottom padding is 3 raw pixels, not dp like the other sides.
        setPadding(padding, padding, padding, 3);
        v_icon = view.findViewById(R.id.v_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setTextSize(21);
        tv_title.setTextColor(ContextCompat.getColor(context, R.color.color333333));
        addView(view);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setText(String text) {
        tv_title.setText(text);
    }

    public String getText() {
        return tv_title.getText().toString();
    }

    public void setIconVisible(boolean visible) {
        v_icon.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {

        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent going from 0 to 1 scales the text from 1 down to mMinScale. For example,
        // 0.5 gives 1 + (0.75 - 1) * 0.5 = 0.875.
        tv_title.setScaleX(1 + (mMinScale - 1) * leavePercent);
        tv_title.setScaleY(1 + (mMinScale - 1) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirror of onLeave: 0.75 at enterPercent 0 and 1 at enterPercent 1. For example, 0.5
        // gives 0.875.
        tv_title.setScaleX(mMinScale + (1 - mMinScale) * enterPercent);
        tv_title.setScaleY(mMinScale + (1 - mMinScale) * enterPercent);
    }
}
