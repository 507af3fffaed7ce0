/*
 * Fetches level exams for a token through the shared HTTP service and applies the project's
 * scheduler transformer before returning the Observable.
 */
package com.cydeto.schoolyard.ui.personal.levelexam;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class LevelExamModel implements LevelExamContract.Model {
    @Override
    public Observable getLevelExam(String token) {
        return HttpRetrofit.getInstance().httpService.getLevelExam(token)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
