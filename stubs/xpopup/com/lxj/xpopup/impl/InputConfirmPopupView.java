// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/** A confirm popup with a text field; "确定" hands the typed text to the listener. */
public class InputConfirmPopupView extends ConfirmPopupView {
    private final OnInputConfirmListener inputListener;
    private EditText editText;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content,
                                 OnInputConfirmListener inputListener) {
        super(context, title, content, null);
        this.inputListener = inputListener;
    }

    @Override
    protected void addBody(LinearLayout panel) {
        editText = new EditText(getContext());
        editText.setSingleLine();
        LinearLayout.LayoutParams params = XPopupUtils.fullWidth();
        int margin = XPopupUtils.dp2px(getContext(), 20);
        params.setMargins(margin, margin / 2, margin, 0);
        panel.addView(editText, params);
    }

    @Override
    protected void onConfirm() {
        if (inputListener != null) {
            inputListener.onConfirm(editText.getText().toString());
        }
        dismiss();
    }
}
