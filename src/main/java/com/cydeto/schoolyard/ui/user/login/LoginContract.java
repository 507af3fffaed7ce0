/*
 * Declares the three roles of the login screen. The Model returns each HTTP call as an RxJava
 * Observable, and the Presenter, bound to a Model and a View through BasePresenter, starts them.
 * The View receives every outcome as a success or failure callback. The login call yields a token
 * string, and getNimToken takes no argument from its caller.
 */
package com.cydeto.schoolyard.ui.user.login;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.NIMTokenBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends BaseView{
        void loginSuccessful(String account, String token);

        void loginFailed(String msg);

        void getNimTokenSuccessful(String account, String token);

        void getNimTokenFailed(String msg);
    }

    interface  Model{
        Observable<HttpResult<String>> login(String account, String pwd, String deviceToken);

        Observable<HttpResult<NIMTokenBean>> getNimToken(String token);
    }

    abstract class Presenter extends BasePresenter<Model ,View> {
        public abstract void login(String account, String pwd, String deviceToken);

        public abstract void getNimToken();
    }
}
