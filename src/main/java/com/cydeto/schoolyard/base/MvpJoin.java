package com.cydeto.schoolyard.base;

import android.content.Context;

/**
 * Joins a presenter to its view, model and context for the MVP bases in base.mvp: setVM and
 * onDestroy are package-private in BasePresenter and its context is protected, so they are reached
 * from this package.
 */
public final class MvpJoin {
    private MvpJoin() {
    }

    @SuppressWarnings("unchecked")
    public static void join(BasePresenter presenter, Object view, Object model, Context context) {
        presenter.setVM(view, model);
        presenter.context = context;
    }

    public static void destroy(BasePresenter presenter) {
        presenter.onDestroy();
    }
}
