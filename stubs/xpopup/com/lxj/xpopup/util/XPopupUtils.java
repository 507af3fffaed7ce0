// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** View helpers the stand-in's built-in popups share; they build their views in code. */
public final class XPopupUtils {
    public static final int TEXT_COLOR = 0xFF333333;
    public static final int ACCENT_COLOR = 0xFF1E88E5;

    private XPopupUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** 80% of the screen width, the width of the centered built-in popups. */
    public static int centerWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    /** A vertical white panel with the given corner radius. */
    public static LinearLayout panel(Context context, float radiusDp) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp2px(context, radiusDp));
        panel.setBackground(background);
        return panel;
    }

    public static TextView text(Context context, CharSequence text, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    /** A tappable centered text, 48dp high, as wide as its parent gives it. */
    public static TextView button(Context context, CharSequence text, int color,
                                  View.OnClickListener listener) {
        TextView view = text(context, text, 16, color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(dp2px(context, 48));
        view.setOnClickListener(listener);
        return view;
    }

    /** Layout params for a row as wide as its vertical LinearLayout. */
    public static LinearLayout.LayoutParams fullWidth() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A white panel with an optional title over a scrolling list of rows. Tapping row i tells
     * the listener (i, data[i]), then dismisses the popup.
     */
    public static LinearLayout list(BasePopupView popup, float radiusDp, CharSequence title,
                                    String[] data, int[] iconIds, OnSelectListener listener) {
        Context context = popup.getContext();
        LinearLayout panel = panel(context, radiusDp);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 16, 0xFF999999);
            titleView.setGravity(Gravity.CENTER);
            titleView.setMinHeight(dp2px(context, 44));
            panel.addView(titleView, fullWidth());
        }
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = button(context, data[i], TEXT_COLOR, v -> {
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
                popup.dismiss();
            });
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(dp2px(context, 8));
            }
            rows.addView(row, fullWidth());
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        // Weight 1 lets the list shrink and scroll when the popup has a maxHeight.
        panel.addView(scroll, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return panel;
    }
}
