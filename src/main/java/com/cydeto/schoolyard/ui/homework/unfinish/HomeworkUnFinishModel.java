/*
 * Fetches one page of unfinished homework for a token and keyword through the shared Retrofit
 * service.
 */
package com.cydeto.schoolyard.ui.homework.unfinish;

import com.cydeto.schoolyard.entity.response.HomeworkUnFinishBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class HomeworkUnFinishModel implements HomeworkUnFinishContract.Model {

    @Override
    public Observable getUnFinishHomework(String token, String keyword, int page, int pageSize) {
        // The call gets the shared HttpRetrofit transformer before it is returned; nothing
        // subscribes here, so the request waits for the caller.
        Observable<HttpResult<HomeworkUnFinishBean>> observable = HttpRetrofit.getInstance().httpService.getUnFinishHomework(token, keyword, page, pageSize).compose(HttpRetrofit.schedulersTransformer());
        return observable;
    }
}
