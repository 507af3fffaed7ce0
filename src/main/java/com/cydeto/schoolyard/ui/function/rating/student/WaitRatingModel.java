/*
 * Implements the model by sending the paged wait-rating request through the shared Retrofit
 * service and applying HttpRetrofit's scheduler transformer before returning the Observable.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class WaitRatingModel implements WaitRatingContract.Model{
    @Override
    public Observable getWaitRatingList(String loginToken, int classId, int page, int pageSize) {
        return HttpRetrofit.getInstance().httpService.getWaitRatingList(loginToken, classId, page, pageSize)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
