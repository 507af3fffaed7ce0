/*
 * Runs the resend and check requests for the verify-code screen and turns each outcome into
 * exactly one view callback.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import com.cydeto.schoolyard.http.HttpExceptionHandle;

public class FindPwdVerifyCodePresenter extends FindPwdVerifyCodeContract.Presenter {
    @Override
    public void getVerifyCode(String phone) {
        // The same fixed type value is sent with both requests.
        int type = 5;
        // Loading is shown before the request and hidden on both the result path and the error
        // path, so it is cleared after a response or a failure.
        view.showLoading();
        model.getVerifyCode(type, phone)
                .subscribe(result -> {
                    view.hideLoading();
                    // Only code 200 counts as success; any other code passes the server's message
                    // to the failure callback.
                    if (result.getCode() == 200) {
                        view.getVerifyCodeSuccessful();
                    } else {
                        view.getVerifyCodeFailed(result.getMsg());
                    }
                }, error -> {
                    view.hideLoading();
                    // Request errors become a message through HttpExceptionHandle and are shown by
                    // the same failure callback as a rejected code.
                    view.getVerifyCodeFailed(HttpExceptionHandle.handleException(error).message);
                });
    }

    @Override
    public void checkVerifyCode(String phone, String verifyCode) {
        int type = 5;
        view.showLoading();
        model.checkVerifyCode(type, phone, verifyCode)
                .subscribe(result -> {
                    view.hideLoading();
                    if (result.getCode() == 200) {
                        // phone and verifyCode are the method arguments captured by the lambda,
                        // handed on unchanged to the view.
                        view.checkSuccessful(phone, verifyCode);
                    } else {
                        view.checkFailed(result.getMsg());
                    }
                }, error -> {
                    view.hideLoading();
                    view.checkFailed(HttpExceptionHandle.handleException(error).message);
                });
    }
}
