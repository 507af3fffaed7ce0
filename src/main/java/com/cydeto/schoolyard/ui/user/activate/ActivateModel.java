/*
 * Supplies the activation screen's network calls from the shared HttpRetrofit service. Each call
 * is composed with HttpRetrofit.schedulersTransformer before it is returned. resetPassword here
 * calls the service's activate endpoint.
 */
package com.cydeto.schoolyard.ui.user.activate;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class ActivateModel implements ActivateContract.Model {
    @Override
    public Observable getVerifyCode(int type, String phone) {
        return HttpRetrofit.getInstance().httpService.getVerifyCode(null, type, phone).compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable resetPassword(String phone, String verifyCode, String password) {
        return HttpRetrofit.getInstance().httpService.activate(phone, verifyCode, password).compose(HttpRetrofit.schedulersTransformer());
    }
}
