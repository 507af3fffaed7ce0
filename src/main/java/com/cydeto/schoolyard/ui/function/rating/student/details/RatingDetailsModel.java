/*
 * Fetches one rating through the app's Retrofit service and applies
 * HttpRetrofit.schedulersTransformer before returning the Observable for the presenter to
 * subscribe to.
 */
package com.cydeto.schoolyard.ui.function.rating.student.details;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class RatingDetailsModel implements RatingDetailsContract.Model {

    @Override
    public Observable getRatingDetails(String token, int timeTableId) {
        return HttpRetrofit.getInstance().httpService.getRatingDetails(token,timeTableId).compose(HttpRetrofit.schedulersTransformer());
    }
}
