/*
 * Fetches one page of joinable classes through HttpRetrofit's shared service and applies its
 * scheduler transformer, then returns the Observable for the presenter to subscribe to.
 */
package com.cydeto.schoolyard.ui.joinclass.classlist;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class JoinClassListModel implements JoinClassListContract.Model{

    @Override
    public Observable getJoinClassList(String token, int productId, String keyword, String schoolIds, int page, int pageSize) {
        return HttpRetrofit.getInstance().httpService.getJoinClassList(token,productId, keyword, schoolIds, page, pageSize)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
