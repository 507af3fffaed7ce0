/*
 * Maps each map-sign contract call onto the matching HTTP service call and applies the shared
 * scheduler transformer, so the presenter can subscribe directly.
 */
package com.cydeto.schoolyard.ui.function.sign;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class SignMapModel implements SignMapContract.Model {

    @Override
    public Observable getSignPoint(String token, int courseId, int signType) {
        return HttpRetrofit.getInstance().httpService.getSignPoint(token, courseId, signType).compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable sign(String token, int courseId, int signType, double signLongitude, double signLatitude) {
        return HttpRetrofit.getInstance().httpService.sign(token, courseId, signType, signLongitude, signLatitude).compose(HttpRetrofit.schedulersTransformer());
    }
}
