/*
 * Fetches one page of a book's records by book code through the shared Retrofit service, with the
 * app's scheduler transformer applied to the returned stream.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class RecordLIstModel implements RecordListContract.Model {

    @Override
    public Observable getRecordList(String bookCode, int page) {
        return HttpRetrofit.getInstance().httpService
                .getRecordList(bookCode, page)
                .compose(HttpRetrofit.schedulersTransformer())
                ;
    }
}
