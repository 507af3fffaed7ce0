/*
 * Holds a presenter's model, view and context plus a shared CompositeDisposable; setVM wires the
 * view and model in, and onDestroy drops pending Rx work.
 */
package com.cydeto.schoolyard.base;

import android.content.Context;

public class BasePresenter<M,V> {
    protected M model;
    protected V view;
    protected Context context;
    protected int pageSize = 10;
    protected final io.reactivex.disposables.CompositeDisposable rxManage = new io.reactivex.disposables.CompositeDisposable();


    void setVM(V view, M model){
        this.view = view;
        this.model = model;
    }

    /**
     * clear() disposes every held subscription but leaves the container usable, so later add()
     * calls still work.
     */
    void onDestroy(){ rxManage.clear(); }
}
