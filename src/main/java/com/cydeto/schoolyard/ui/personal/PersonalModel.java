/*
 * Builds the personal page's three server requests from the shared Retrofit service. Each takes
 * the login token and passes through the shared scheduler transformer. The returned Observables
 * have no type arguments, and no request is sent until the presenter subscribes.
 */
package com.cydeto.schoolyard.ui.personal;

import com.cydeto.schoolyard.entity.request.ReqUserInfo;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

/**
 * @Description: 我的
 */
public class PersonalModel implements PersonalContract.Model {

    @Override
    public Observable getUserInfo(String loginToken) {
        return HttpRetrofit.getInstance().httpService
                .getUserInfo(loginToken)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable updateUserInfo(String loginToken, ReqUserInfo request) {
        return HttpRetrofit.getInstance().httpService
                .updateUserInfo(loginToken, request)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable isVip(String loginToken) {
        return HttpRetrofit.getInstance().httpService
                .isVip(loginToken)
                .compose(HttpRetrofit.schedulersTransformer());
    }

}
