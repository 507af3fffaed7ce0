package com.cydeto.schoolyard.ui.campus;

import com.cydeto.schoolyard.entity.response.CampusNotificationBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class CampusModel implements CampusContract.Model {
    @Override
    public Observable<HttpResult<CampusNotificationBean>> getCampusNotification(String token) {
        // Returns the request with the shared scheduler transformer applied. Nothing is sent until
        // the presenter subscribes.
        return HttpRetrofit.getInstance().httpService
                .getCampusNotification(token)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
