/*
 * Maps the course-list and sign contract calls onto the HTTP service and applies the shared
 * scheduler transformer, so the presenter subscribes to ready observables.
 */
package com.cydeto.schoolyard.ui.function.sign;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class SignModel implements SignContract.Model {

    @Override
    public Observable getSignCourse(String token, int classId, int day, int page, int pageSize) {
        return HttpRetrofit.getInstance().httpService.getSignCourse(token, classId, day, page, pageSize).compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable sign(String token, int classTableId, int type, double longitude, double latitude) {
        return HttpRetrofit.getInstance().httpService.sign(token, classTableId, type, longitude, latitude).compose(HttpRetrofit.schedulersTransformer());
    }
}
