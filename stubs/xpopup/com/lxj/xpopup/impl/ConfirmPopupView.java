// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Title, content and the buttons "取消" (dismisses) and "确定" (tells the listener, then
 * dismisses).
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getPopupWidth() {
        return XPopupUtils.centerWidth(getContext());
    }

    @Override
    protected View onCreateImplView(ViewGroup parent) {
        Context context = getContext();
        LinearLayout panel = XPopupUtils.panel(context, 10);
        int padding = XPopupUtils.dp2px(context, 20);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = XPopupUtils.text(context, title, 18, XPopupUtils.TEXT_COLOR);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(padding, padding, padding, 0);
            panel.addView(titleView, XPopupUtils.fullWidth());
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = XPopupUtils.text(context, content, 15, 0xFF666666);
            contentView.setPadding(padding, padding, padding, 0);
            panel.addView(contentView, XPopupUtils.fullWidth());
        }
        addBody(panel);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, padding / 2, 0, 0);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(XPopupUtils.button(context, "取消", 0xFF999999, v -> dismiss()), half);
        buttons.addView(XPopupUtils.button(context, "确定", XPopupUtils.ACCENT_COLOR,
                v -> onConfirm()), new LinearLayout.LayoutParams(half));
        panel.addView(buttons, XPopupUtils.fullWidth());
        return panel;
    }

    /** Adds views between the content and the buttons. */
    protected void addBody(LinearLayout panel) {
    }

    protected void onConfirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        // This stub dismisses after every confirm; the library dismisses here only while the
        // builder's auto-dismiss setting is on, which is its default.
        dismiss();
    }
}
