/*
 * Runs the two login requests for the View. Each one shows a loading indicator, subscribes to the
 * Model's Observable and hides the indicator on both success and error. A response code of 200
 * counts as success, and any other code is reported as failure with the server's message. An error
 * is turned into a message by HttpExceptionHandle and reported as failure.
 */
package com.cydeto.schoolyard.ui.user.login;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.utils.Loger;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void login(String account, String pwd, String deviceToken) {
        view.showLoading();
        model.login(account, pwd, deviceToken)
                .subscribe(r->{
                    view.hideLoading();
                    if(r.getCode() == 200){
                        // The View gets the account the caller passed in, paired with the token
                        // from r.getData().
                        view.loginSuccessful(account, r.getData());
                    }else{
                        view.loginFailed(r.getMsg());
                    }
                }, e ->{
                    view.hideLoading();
                    view.loginFailed(HttpExceptionHandle.handleException(e).message);
                    // Only login errors are also written to the log.
                    Loger.e(e.getLocalizedMessage());
                } );
    }

    @Override
    public void getNimToken() {
        view.showLoading();
        // Sends whatever token UserManager holds at this moment. The account and token given to
        // the View come from the response body, not from the caller.
        model.getNimToken(UserManager.getInstance().getLoginToken())
                .subscribe(r -> {
                   view.hideLoading();
                    if(r.getCode() == 200){
                        view.getNimTokenSuccessful(r.getData().account, r.getData().token);
                    }else{
                        view.getNimTokenFailed(r.getMsg());
                    }
                },e -> {
                    view.hideLoading();
                    view.getNimTokenFailed(HttpExceptionHandle.handleException(e).message);
                });
    }
}
