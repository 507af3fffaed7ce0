/*
 * Makes the group-check request with the given token through the shared Retrofit service.
 */
package com.cydeto.schoolyard.ui.campus.contacts.classlist;

import com.cydeto.schoolyard.entity.response.CheckGroupBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

/**
 * 描述：班级列表
 */
public class ClassListModel implements ClassListContract.Model {
    @Override
    public Observable<HttpResult<CheckGroupBean>> checkGroup(String token) {
        // The call is composed with HttpRetrofit.schedulersTransformer() before it is returned,
        // and nothing is sent until the presenter subscribes.
        return HttpRetrofit.getInstance().httpService.checkGroup(token).compose(HttpRetrofit.schedulersTransformer());
    }
}
