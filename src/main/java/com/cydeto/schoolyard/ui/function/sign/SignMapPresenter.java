/*
 * Runs the map screen's two network calls in the same pattern. Each shows loading, subscribes to
 * the model, and hides loading on both the success and error paths. Code 200 goes to the view's
 * success method, while any other code, or a thrown error passed through HttpExceptionHandle, goes
 * to the failure method with a message.
 */
package com.cydeto.schoolyard.ui.function.sign;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class SignMapPresenter extends SignMapContract.Presenter {

    @Override
    public void getSignPoint(int courseId, int signType) {
        view.showLoading();
        model.getSignPoint(UserManager.getInstance().getLoginToken(), courseId, signType).subscribe(signPointBeanHttpResult -> {
            view.hideLoading();

            // Only code 200 counts as success; the view gets the server's msg for any other code.
            if (signPointBeanHttpResult.getCode() == 200) {
                view.getSignPointSuccessful(signPointBeanHttpResult.getData());
            } else {
                view.getSignPointFailed(signPointBeanHttpResult.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            // Network errors and non-200 codes reach the same failure method, so the view cannot
            // tell them apart.
            view.getSignPointFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }

    @Override
    public void sign(int courseId, double signLongitude, double signLatitude, int position) {
        view.showLoading();
        // signType is fixed at 1 whatever the caller passes in; position goes only to
        // signSuccessful.
        model.sign(UserManager.getInstance().getLoginToken(), courseId, 1, signLongitude, signLatitude).subscribe(integerHttpResult -> {
            view.hideLoading();

            if (integerHttpResult.getCode() == 200) {
                view.signSuccessful(integerHttpResult.getData(), position);
            } else {
                view.signFailed(integerHttpResult.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.signFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
