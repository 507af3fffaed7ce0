package com.cydeto.schoolyard.ui.find;

import android.view.View;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

import es.dmoral.toasty.Toasty;

/**
 * 发现: the home screen's third tab. Its MVP contract declares nothing yet, so the page has no
 * content of its own.
 */
public class FindFragment extends BaseFragment<FindPresenter, FindModel> implements FindContract.View {

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View rootView) {
        ImmersionBar.with(this).titleBar(rootView.findViewById(R.id.rl_toolBar)).statusBarDarkFont(true).init();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getContext(), message, 1500, false).show();
    }
}
