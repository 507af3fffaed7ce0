/*
 * Fetches one page of finished homework through the shared Retrofit service and applies
 * HttpRetrofit's schedulers transformer to the returned stream.
 */
package com.cydeto.schoolyard.ui.homework.finished;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class HomeworkFinishedModel implements HomeworkFinishedContract.Model {

    @Override
    public Observable getFinishedHomework(String token, String keyword, int page, int pageSize) {
        return HttpRetrofit.getInstance().httpService.getFinishedHomework(token, keyword, page, pageSize).compose(HttpRetrofit.schedulersTransformer());
    }

}
