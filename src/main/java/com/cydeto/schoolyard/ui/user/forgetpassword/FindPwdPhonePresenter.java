/*
 * Requests a verification code for the phone-entry screen and reports the outcome to the view.
 * Loading is hidden on both the result path and the error path.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import com.cydeto.schoolyard.http.HttpExceptionHandle;

public class FindPwdPhonePresenter extends FindPwdPhoneContract.Presenter {

    @Override
    public void getVerifyCode(String phone) {
        view.showLoading();
        // The lambda captures phone, so a 200 result hands the same number back through
        // getVerifyCodeSuccessful.
        model.getVerifyCode(5, phone).subscribe(result -> {
            view.hideLoading();
            if (result.getCode() == 200) {
                view.getVerifyCodeSuccessful(phone);
            } else {
                view.getVerifyCodeFailed(result.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.getVerifyCodeFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }

}
