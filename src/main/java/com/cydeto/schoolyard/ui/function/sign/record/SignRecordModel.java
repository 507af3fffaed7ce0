/*
 * Builds the sign-record request with HttpRetrofit and applies the shared scheduler transformer,
 * returning the observable without a generic type for the presenter to subscribe to.
 */
package com.cydeto.schoolyard.ui.function.sign.record;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class SignRecordModel implements SignRecordContract.Model {
    @Override
    public Observable getSignRecord(String token, int classId, int endTime, int page, int size) {
        return HttpRetrofit.getInstance().httpService
                .getSignCourse(token, classId, endTime, page, size)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
