/*
 * Requests the teacher list for a product with the given token, and applies HttpRetrofit's shared
 * scheduler transformer before returning the observable.
 */
package com.cydeto.schoolyard.ui.joinclass.teahcerlist;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class TeacherListModel implements TeacherListContract.Model {
    @Override
    public Observable getTeacherList(String token, int productId) {
        return HttpRetrofit.getInstance().httpService.getTeacherList(token, productId)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
