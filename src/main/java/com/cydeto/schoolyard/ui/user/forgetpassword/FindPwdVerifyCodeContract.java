/*
 * Ties together the view, presenter and model of the verify-code step, so that each side depends
 * only on these types.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface FindPwdVerifyCodeContract {


    interface View extends BaseView {

        void getVerifyCodeSuccessful();

        void getVerifyCodeFailed(String message);

        void checkSuccessful(String phone ,String code);

        void checkFailed(String message);

    }

    /**
     * The presenter gets its model and view through BasePresenter. Its two methods take only phone
     * and code; the presenter itself supplies the model's extra type argument.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVerifyCode(String phone);
        public abstract void checkVerifyCode(String phone,String verifyCode);

    }

    interface Model {

        Observable<HttpResult> getVerifyCode(int flag,String phone);

        Observable<HttpResult> checkVerifyCode(int type,String phone,String code);
    }

}
