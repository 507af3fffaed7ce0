/*
 * Model of the home screen. Each method builds one request on the shared HttpRetrofit service and
 * returns it with HttpRetrofit's schedulers transformer applied, leaving the subscription to the
 * presenter. No state is kept between calls. The methods return raw Observable, so the HttpResult
 * types named in the contract are not checked here.
 */
package com.cydeto.schoolyard.ui.home;

import com.cydeto.schoolyard.entity.request.ReqReportAdvertising;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;

import io.reactivex.Observable;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable getAllUniversity(String time) {
        return HttpRetrofit
                .getInstance()
                .httpService
                .getAllUniversity(time)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable checkUpdate(String platform, int versionCode, int packageNum) {
        return HttpRetrofit
                .getInstance()
                .httpService
                .checkUpdate(platform, versionCode, packageNum)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable makeAllRead(String token) {
        return HttpRetrofit
                .getInstance()
                .httpService
                .makeAllNotificationRead(token)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable getConfig() {
        return HttpRetrofit
                .getInstance()
                .httpService
                .getConfig()
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable report(String token, ReqReportAdvertising advertising) {
        return HttpRetrofit
                .getInstance()
                .httpService
                .reportAdvertisingClick(advertising)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable getCurrentExam(String token) {
        // The caller's token goes into the request as given; this method does not read UserManager
        // itself.
        return HttpRetrofit
                .getInstance()
                .httpService
                .getCurrentExam(token)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable getSoftProtocol(int type) {
        // This method has no token parameter, so it reads the login token from UserManager when
        // the request is built.
        return HttpRetrofit.getInstance().httpService.getSoftProtocol(UserManager.getInstance().getLoginToken(), type)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable getActivity(String token, int adType) {
        // adType is forwarded unchanged along with the caller's token.
        return HttpRetrofit.getInstance().
                httpService.getAdvertisement(token,adType)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
