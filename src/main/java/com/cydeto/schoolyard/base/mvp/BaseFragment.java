package com.cydeto.schoolyard.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.MvpJoin;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP base of the Java fragments (see {@link BaseActivity}). The view is inflated from
 * getLayout(), bound, joined to its presenter, given to initView(View); then the fragment is
 * prepared and lazyLoad() runs. A fragment in a ViewPager learns that it is shown through
 * setUserVisibleHint, which calls lazyLoad() again.
 */
public abstract class BaseFragment<P extends BasePresenter, M> extends RxFragment {

    protected P presenter;
    protected M model;
    protected View rootView;
    protected boolean isVisible;
    protected boolean isPrepared;
    private Unbinder unbinder;
    private LoadingPopupView loading;

    protected abstract int getLayout();

    protected abstract void initView(View rootView);

    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = MvpTypes.create(this, BaseFragment.class, 0);
        model = MvpTypes.create(this, BaseFragment.class, 1);
        if (presenter != null) {
            MvpJoin.join(presenter, this, model, getActivity());
        }
        initView(rootView);
        isPrepared = true;
        isVisible = getUserVisibleHint();
        lazyLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected void showLoading() {
        if (getActivity() == null) return;
        if (loading == null) {
            loading = new XPopup.Builder(getActivity())
                    .hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading();
        }
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        if (presenter != null) {
            MvpJoin.destroy(presenter);
        }
        if (loading != null) {
            loading.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            MvpJoin.destroy(presenter);
        }
        super.onDestroy();
    }
}
