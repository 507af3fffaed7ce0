/*
 * Wraps the two today-sign requests as Observables: each calls the shared Retrofit service and
 * applies HttpRetrofit.toSubscribe. The model holds no state, and it leaves checks of the result
 * code to the presenter.
 */
package com.cydeto.schoolyard.ui.function.sign.today;

import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class TodaySignModel implements TodaySignContract.Model{

    @Override
    public Observable<HttpResult<SignCourseBean>> getSignCourse(String loginToken, int classId, int type, int pageNum, int pageSize) {
        return HttpRetrofit.getInstance().httpService.getSignCourse(loginToken, classId, type, pageNum, pageSize)
                .compose(HttpRetrofit.toSubscribe());
    }

    @Override
    public Observable<HttpResult<Integer>> sign(String loginToken, int classTableId, int type, double latitude, double longitude) {
        // Latitude and longitude go to the service as given; the non-map sign path passes 0 for
        // both.
        return HttpRetrofit.getInstance().httpService.sign(loginToken, classTableId, type, latitude, longitude)
                .compose(HttpRetrofit.toSubscribe());
    }

}
