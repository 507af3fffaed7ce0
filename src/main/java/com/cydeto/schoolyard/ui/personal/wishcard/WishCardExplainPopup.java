package com.cydeto.schoolyard.ui.personal.wishcard;

import android.content.Context;

import com.cydeto.schoolyard.R;
import com.lxj.xpopup.core.BottomPopupView;

/** The wish card activity's rules, from the bottom of the screen; "关闭" closes it. */
public class WishCardExplainPopup extends BottomPopupView {

    public WishCardExplainPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wish_card_explain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
