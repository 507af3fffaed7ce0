/*
 * Implements the answer screen's Model by forwarding each call to the shared Retrofit service from
 * HttpRetrofit and applying HttpRetrofit's scheduler transformer to the result. It keeps no state:
 * each method returns a new Observable that does nothing until the presenter subscribes to it.
 */
package com.cydeto.schoolyard.ui.homework.answer;

import com.cydeto.schoolyard.entity.request.ReqAnswerHomework;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class HomeworkAnswerModel implements HomeworkAnswerContract.Model {
    @Override
    public Observable getHomeworkContent(String token, int homeworkId) {
        return HttpRetrofit.getInstance().httpService
                .getHomeworkReadDetail(token, homeworkId)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable uploadFile(String token, String ossFileName, MultipartBody.Part file) {
        return HttpRetrofit.getInstance().httpService
                .uploadFile(token, ossFileName, file)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable uploadImages(String token, int accessLevel, String ossFileName, MultipartBody multipartBody) {
        return HttpRetrofit.getInstance().httpService
                .batchUploadFile(token, accessLevel, ossFileName, multipartBody)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable submitAnswer(String token, ReqAnswerHomework reqAnswerHomework) {
        return HttpRetrofit.getInstance().httpService
                .submitAnswer(token, reqAnswerHomework)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
