/*
 * Shows a full-screen popup built from popup_vip_card, with its toolbar pushed below the status
 * bar. The back icon and the hardware Back key both close it through dismiss().
 */
package com.cydeto.schoolyard.ui.personal;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.cydeto.schoolyard.R;

public class VipCardPopup extends FullScreenPopupView {
    private RelativeLayout rl_toolBar;

    public VipCardPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rl_toolBar = findViewById(R.id.rl_toolBar);
        // Adds a top margin equal to the status bar height, so the toolbar in this full-screen
        // view is not drawn under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rl_toolBar);
        findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            // Returning true marks Back as handled after dismissing; every other key falls through
            // to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_card;
    }
}
