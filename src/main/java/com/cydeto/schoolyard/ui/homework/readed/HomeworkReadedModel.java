/*
 * Fetches the homework detail from the shared HTTP service and applies HttpRetrofit's scheduler
 * transformer before returning the stream.
 */
package com.cydeto.schoolyard.ui.homework.readed;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class HomeworkReadedModel implements HomeworkReadedContract.Model {

    @Override
    public Observable getHomeworkReadDetail(String token, int homeworkId) {
        return HttpRetrofit.getInstance().httpService
                .getHomeworkReadDetail(token, homeworkId)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
