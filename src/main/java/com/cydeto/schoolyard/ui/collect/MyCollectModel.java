/*
 * Builds each request by calling the shared HttpRetrofit service with the given arguments and
 * applying HttpRetrofit's scheduler transformer. No request logic lives here, and subscribers
 * receive the raw HttpResult.
 */
package com.cydeto.schoolyard.ui.collect;

import com.cydeto.schoolyard.entity.response.CollectBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class MyCollectModel implements MyCollectContract.Model {


    @Override
    public Observable<HttpResult<CollectBean>> getCollect(String token, int pageNum, int pageSize) {
        // Page number and size pass straight through to the service call.
        return HttpRetrofit.getInstance().httpService
                .getCollect(token, pageNum, pageSize)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult> reportShareIntent(String token, int articleId) {
        // The token comes from the caller; the model holds no user state.
        return HttpRetrofit.getInstance().httpService
                .reportShareIntent(token, articleId)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult> shareCount(String token, int articleId, int itemType) {
        return HttpRetrofit.getInstance().httpService
                .shareCount(token, articleId, itemType)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult> cancelCollect(String token, int articleId, int status) {
        // Cancelling goes through the service's collect call, with status passed on unchanged.
        return HttpRetrofit.getInstance().httpService
                .collect(token, articleId, status)
                .compose(HttpRetrofit.schedulersTransformer());
    }

}
