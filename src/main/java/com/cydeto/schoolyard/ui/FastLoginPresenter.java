/*
 * Drives the launcher's login chain by subscribing to each model observable and routing the result
 * to the view. Only a response code of exactly 200 calls the success callback. Any other code, or
 * a thrown error, calls the matching failure callback. getNimToken and getAdvertisement take the
 * login token from UserManager rather than from a parameter.
 */
package com.cydeto.schoolyard.ui;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.utils.Loger;

public class FastLoginPresenter extends FastLoginContract.Presenter {

    @Override
    public void fastLogin(String token) {
        model.fastLogin(token)
                .subscribe(result -> {
                            if (result.getCode() == 200) {
                                // Data is passed on unchecked. LauncherActivity treats an empty
                                // token as an unsuccessful login.
                                view.fastLoginSuccessful(result.getData());
                            } else {
                                view.fastLoginFailed();
                            }
                        }, throwable -> {
                            // The view gets no detail on transport errors; only the throwable's
                            // message is logged.
                            view.fastLoginFailed();
                            Loger.e(throwable.getMessage());
                        }
                );
    }

    @Override
    public void getNimToken() {
        model.getNimToken(UserManager.getInstance().getLoginToken())
                .subscribe(result -> {
                            if (result.getCode() == 200) {
                                // Unpacks the NIMTokenBean's account and token fields for the
                                // view's IM login.
                                view.getNimTokenSuccessful(result.getData().account,result.getData().token);
                            } else {
                                // Server-side failures pass the response's own message. Thrown
                                // errors are turned into a message by HttpExceptionHandle.
                                view.getNimTokenFailed(result.getMsg());
                            }
                        }, throwable -> view.getNimTokenFailed(HttpExceptionHandle.handleException(throwable).message)
                );
    }

    @Override
    public void getAdvertisement() {
        model.getAdvertisement(UserManager.getInstance().getLoginToken(), 1)
                .subscribe(result -> {
                            if (result.getCode() == 200) {
                                view.getAdSuccessful(result.getData());
                            } else {
                                // Any failure to get an advertisement still lets the view continue
                                // to the main screen.
                                view.getAdFailed();
                            }
                        }, throwable -> {
                            view.getAdFailed();
                            Loger.e(throwable.getMessage());
                        }
                );
    }

}
