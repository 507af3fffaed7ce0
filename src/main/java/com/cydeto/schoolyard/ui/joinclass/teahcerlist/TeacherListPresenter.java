/*
 * Loads the product's teachers using the current login token. Code 200 passes the list to the
 * view. Any other code, and any thrown error once HttpExceptionHandle has turned it into a
 * message, go to the failure callback, so the fragment's refresh indicator stops in every case.
 */
package com.cydeto.schoolyard.ui.joinclass.teahcerlist;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class TeacherListPresenter extends TeacherListContract.Presenter {
    @Override
    public void getTeacherList(int productId) {
        model.getTeacherList(UserManager.getInstance().getLoginToken(), productId)
                .subscribe(httpResult -> {
                    if (httpResult.getCode() == 200) {
                        view.getTeacherListSuccessful(httpResult.getData());
                    } else {
                        view.getTeacherListFailed(httpResult.getMsg());
                    }
                }, throwable -> {
                    view.getTeacherListFailed(HttpExceptionHandle.handleException(throwable).message);
                });
    }
}
