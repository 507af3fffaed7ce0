/*
 * Implements the article Model. Each call is forwarded with its token and arguments unchanged to
 * the shared HttpRetrofit service. schedulersTransformer is applied to every result, so each
 * Observable reaches the presenter with the service's threading already set. None of these methods
 * subscribes; a request starts only when the presenter subscribes to the returned Observable.
 */
package com.cydeto.schoolyard.ui.web;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class ReadArticleModel implements ReadArticleContract.Model {

    @Override
    public Observable getAdverDetails(String token, int id) {
        return HttpRetrofit.getInstance().httpService.getAdverDetails(token, id)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable collect(String token, int id, int status) {
        // status passes through as given; the activity chooses 1 or 2 from the current
        // isCollection.
        return HttpRetrofit.getInstance().httpService.collect(token, id, status)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable shareCount(String token, int id, int type) {
        return HttpRetrofit.getInstance().httpService.shareCount(token, id, type)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable reportReadTime(String token, int id, long readTime) {
        // readTime is the interval in milliseconds that ReadArticleActivity measured between
        // entering the screen and onStop.
        return HttpRetrofit.getInstance().httpService.reportReadTime(token, id, readTime)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable reportShareIntent(String token, int id) {
        return HttpRetrofit.getInstance().httpService.reportShareIntent(token, id)
                .compose(HttpRetrofit.schedulersTransformer());
    }

}
