/*
 * Submits the new password for the recovery flow. Loading is shown before the request and hidden
 * on every outcome.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import com.cydeto.schoolyard.http.HttpExceptionHandle;

public class FindPwdSetPasswordPresenter extends FindPwdSetPasswordContract.Presenter {

    @Override
    public void resetPassword(String phone, String verifyCode, String password) {
        view.showLoading();
        model.resetPassword(phone, verifyCode, password).subscribe(result -> {
            view.hideLoading();
            // Only code 200 counts as success. Any other code passes the server message to
            // resetPasswordFailed, and errors reach the same callback through HttpExceptionHandle.
            if (result.getCode() == 200) {
                view.resetPasswordSuccessful();
            } else {
                view.resetPasswordFailed(result.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.resetPasswordFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
