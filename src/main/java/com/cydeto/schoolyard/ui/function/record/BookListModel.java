/*
 * Passes a record book list request, with token and language unchanged, to the shared HttpRetrofit
 * service. It returns the Observable after HttpRetrofit.schedulersTransformer() is applied and
 * leaves subscribing to the presenter.
 */
package com.cydeto.schoolyard.ui.function.record;

import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

import java.util.List;

public class BookListModel implements BookListContract.Model {

    @Override
    public Observable<HttpResult<List<RecordBook>>> getRecordBookList(String token, int language) {
        return HttpRetrofit.getInstance().httpService.getRecordBookList(token, language)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
