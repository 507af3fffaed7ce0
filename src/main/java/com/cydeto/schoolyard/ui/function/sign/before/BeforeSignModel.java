/*
 * Serves the model side of the sign-in screen. Each method passes its arguments unchanged to the
 * httpService of the shared HttpRetrofit instance and applies the toSubscribe transformer to the
 * resulting Observable. Nothing is cached or checked here; the presenter reads the response code.
 */
package com.cydeto.schoolyard.ui.function.sign.before;

import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

/******************************************
 * 类 描 述：签到界面，全部课程 Model
 ******************************************/
public class BeforeSignModel implements BeforeSignContract.Model {
    @Override
    public Observable<HttpResult<SignCourseBean>> getSignCourse(String token, int classId, int type, int page, int limit) {
        return HttpRetrofit.getInstance().httpService
                .getSignCourse(token, classId, type, page, limit)
                .compose(HttpRetrofit.toSubscribe());
    }

    @Override
    public Observable<HttpResult<Integer>> sign(String token, int classTableId, int type, double lat, double lon) {
        return HttpRetrofit.getInstance().httpService
                .sign(token, classTableId, type, lat, lon)
                .compose(HttpRetrofit.toSubscribe());
    }
}
