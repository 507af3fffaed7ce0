/*
 * Runs the activation screen's two requests. Loading is shown first and hidden on every outcome
 * before the view hears of success or failure.
 */
package com.cydeto.schoolyard.ui.user.activate;

import com.cydeto.schoolyard.http.HttpExceptionHandle;

public class ActivatePresenter extends ActivateContract.Presenter {

    @Override
    public void getVerifyCode(String phone) {
        view.showLoading();
        model.getVerifyCode(2, phone).subscribe(result -> {
            view.hideLoading();
            // Only a result code of 200 counts as success; any other code passes result.getMsg()
            // to the failure callback.
            if (result.getCode() == 200) {
                view.getVerifyCodeSuccessful();
            } else {
                view.getVerifyCodeFailed(result.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            // An error from the Observable is turned into text by HttpExceptionHandle and reaches
            // the same failure callback as a non-200 code.
            view.getVerifyCodeFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }

    @Override
    public void resetPassword(String phone, String verifyCode, String password) {
        view.showLoading();
        model.resetPassword(phone, verifyCode, password).subscribe(result -> {
            view.hideLoading();
            if (result.getCode() == 200) {
                view.resetPasswordSuccessful();
            } else {
                view.resetPasswordFailed(result.getMsg());
            }
        }, throwable -> {
            // Same shape as getVerifyCode: hide loading first, then report, so the indicator never
            // outlives the request.
            view.hideLoading();
            view.resetPasswordFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
