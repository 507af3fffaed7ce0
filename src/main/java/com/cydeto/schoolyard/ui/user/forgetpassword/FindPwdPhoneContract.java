/*
 * Defines the phone-entry step. The model fetches a verification code as an Observable, and the
 * presenter takes only a phone number. The view's success callback receives that phone back so it
 * can hand it to the next screen.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface FindPwdPhoneContract {

    interface View extends BaseView {
        void getVerifyCodeSuccessful(String phone);
        void getVerifyCodeFailed(String message);
    }

    interface Model {
        Observable<HttpResult> getVerifyCode(int type, String phone);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVerifyCode(String phone);
    }
}
