/*
 * Forwards both playback requests unchanged to the shared HTTP service. It applies HttpRetrofit's
 * scheduler transformer to each resulting Observable, which the presenter then subscribes to.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class PlayBackModel implements PlayBackContract.Model {

    @Override
    public Observable getPlayBackList(String token, String clientType, String url, int type, int status, int page, int pageSize) {
        return HttpRetrofit.getInstance().httpService
                .getPlayBackList(token, clientType, url, type, status, page, pageSize)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    /**
     * url already holds the type and key, and this method passes it through as given.
     */
    @Override
    public Observable getVideoUrl(String token, String clientType, String url) {
        return HttpRetrofit.getInstance().httpService
                .getVideoUrl(token, clientType, url)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
