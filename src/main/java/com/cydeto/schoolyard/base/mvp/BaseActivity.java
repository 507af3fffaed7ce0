package com.cydeto.schoolyard.base.mvp;

import android.os.Bundle;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.MvpJoin;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP base of the Java screens (the name com.cydeto.schoolyard.base.BaseActivity is the Kotlin
 * ViewBinding base). onCreate sets getLayout(), binds the hand-kept *_ViewBinding, creates the
 * presenter and model named by the type arguments (none for a raw subclass), joins them with
 * BasePresenter.setVM and this context, then calls initView().
 */
public abstract class BaseActivity<P extends BasePresenter, M> extends RxAppCompatActivity {

    protected P presenter;
    protected M model;
    private Unbinder unbinder;
    private LoadingPopupView loading;

    protected abstract int getLayout();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        presenter = MvpTypes.create(this, BaseActivity.class, 0);
        model = MvpTypes.create(this, BaseActivity.class, 1);
        if (presenter != null) {
            MvpJoin.join(presenter, this, model, this);
        }
        initView();
    }

    public void showLoading() {
        if (loading == null) {
            loading = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading();
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dismiss();
        }
        if (presenter != null) {
            MvpJoin.destroy(presenter);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
