/*
 * Welcome screen offering login and account activation. Clicks on the two text views reach
 * onClick, which opens LoginActivity or ActivateActivity by view id. initView applies immersive
 * bar styling, and start lets any Context open this screen.
 */
package com.cydeto.schoolyard.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.ui.user.activate.ActivateActivity;
import com.cydeto.schoolyard.ui.user.login.LoginActivity;

public class WelcomeActivity extends BaseActivity<BasePresenter, Object> {

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        // Makes the system bars transparent and keeps light status-bar text, so the layout draws
        // behind the bars.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).init();
    }

    @OnClick({R.id.tv_login, R.id.tv_activate})
    void onClick(View view) {
        // A view id outside the two cases does nothing.
        switch (view.getId()) {
            case R.id.tv_login:
                LoginActivity.start(this);
                break;
            case R.id.tv_activate:
                ActivateActivity.start(this);
                break;

        }
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, WelcomeActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
