/*
 * Declares the MVP pieces of the class list screen: a view receiving the group-check result, a
 * model making the token-based request, and a presenter exposing checkGroup.
 */
package com.cydeto.schoolyard.ui.campus.contacts.classlist;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.CheckGroupBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：班级列表
 */
public interface ClassListContract {
    interface View extends BaseView {
        /**
         * status comes from the server's CheckGroupBean type. ClassListActivity reloads on 1 and
         * shows msg in the empty view on 2.
         */
        void checkSuccessful(int status, String msg);

        /**
         * Receives either the server's message or a message derived from the request error.
         */
        void checkFailed(String msg);
    }

    interface Model {
        Observable<HttpResult<CheckGroupBean>> checkGroup(String token);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void checkGroup();
    }
}
