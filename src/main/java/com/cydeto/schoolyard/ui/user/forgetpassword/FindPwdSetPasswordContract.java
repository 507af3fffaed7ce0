/*
 * Defines the new-password step. The presenter and the model each take the phone number, the
 * verification code and the password string as the activity passes them. The view gets a success
 * callback with no data or a failure callback with a message.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface FindPwdSetPasswordContract {

    interface View extends BaseView {
        void resetPasswordSuccessful();
        void resetPasswordFailed(String message);
    }

    interface Model {
        Observable<HttpResult> resetPassword(String phone, String verifyCode, String password);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void resetPassword(String phone, String verifyCode, String password);
    }
}
