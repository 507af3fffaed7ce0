/*
 * Shows a settings screen with a notification switch and an ad switch under a toolbar placed below
 * the status bar. Each switch listener only sets the switch's open state and shows a short toast
 * saying it was turned on or off.
 */
package com.cydeto.schoolyard.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import ch.ielse.view.SwitchView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * Package-visible so SettingActivity_ViewBinding can assign it from the layout by id.
     */
    @BindView(R.id.notification_switch)
    SwitchView notification_switch;

    @BindView(R.id.ad_switch)
    SwitchView ad_switch;

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;

    /**
     * Launches the settings screen from the given context without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void initView() {
        // A white status bar with dark icons. titleBarMarginTop pushes rl_toolBar below the status
        // bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(rl_toolBar)
                .init();

        notification_switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The listener replaces the switch's own toggle handling, so it sets the open
                // state itself before the toast.
                view.setOpened(true);
                ToastUtils.showShort("已开启");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                ToastUtils.showShort("已关闭");
            }
        });

        // The ad switch follows the same pattern as the notification switch.
        ad_switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                ToastUtils.showShort("已开启");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                ToastUtils.showShort("已关闭");
            }
        });

    }

    @Override
    protected int getLayout() {
        // Inflates the activity_setting_old layout, which must contain the three bound view ids.
        return R.layout.activity_setting_old;
    }
}
