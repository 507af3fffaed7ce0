/*
 * Implements the launcher model by forwarding each call to the shared HttpRetrofit service. It
 * applies HttpRetrofit's schedulers transformer to each returned observable, so presenters
 * subscribe to it without further setup.
 */
package com.cydeto.schoolyard.ui;

import com.cydeto.schoolyard.entity.response.AdvertisementBean;
import com.cydeto.schoolyard.entity.response.NIMTokenBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class FastLoginModel implements FastLoginContract.Model {

    @Override
    public Observable<HttpResult<String>> fastLogin(String token) {
        // A token-only login. The first three arguments are null and the last is 2, as this
        // service method's parameter list requires.
        return HttpRetrofit.getInstance().httpService.login(null, null, null, token, 2)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult<NIMTokenBean>> getNimToken(String token) {
        return HttpRetrofit.getInstance().httpService.getNimToken(token)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult<AdvertisementBean>> getAdvertisement(String token, int type) {
        return HttpRetrofit.getInstance().httpService.getAdvertisement(token, type)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
