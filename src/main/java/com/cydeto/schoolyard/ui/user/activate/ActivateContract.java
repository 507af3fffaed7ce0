/*
 * Declares the three roles of the activation screen. The view gets loading calls and a success or
 * failure callback for each request. The model returns RxJava Observables for the two network
 * calls. The presenter, based on BasePresenter with this Model and View, connects the two.
 */
package com.cydeto.schoolyard.ui.user.activate;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface ActivateContract {

    interface View extends BaseView {
        void getVerifyCodeSuccessful();

        void getVerifyCodeFailed(String message);

        void resetPasswordSuccessful();

        void resetPasswordFailed(String message);
    }

    interface Model {
        Observable<HttpResult<String>> getVerifyCode(int type, String phone);

        Observable<HttpResult> resetPassword(String phone, String verifyCode, String password);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVerifyCode(String phone);

        public abstract void resetPassword(String phone, String verifyCode, String password);
    }
}
