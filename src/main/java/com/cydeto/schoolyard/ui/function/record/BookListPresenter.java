/*
 * Requests the record book list with the login token from UserManager. It hands the view the data
 * when the result code is 200, the server message for any other code, or the HttpExceptionHandle
 * message on error, and it hides loading on every path.
 */
package com.cydeto.schoolyard.ui.function.record;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class BookListPresenter extends BookListContract.Presenter {

    @Override
    public void getRecordBookList(int language) {
        view.showLoading();
        model.getRecordBookList(UserManager.getInstance().getLoginToken(), language).subscribe(result -> {
            view.hideLoading();
            if (result.getCode() == 200) {
                view.getRecordBookListSuccessful(result.getData());
            } else {
                view.getRecordBookListFailed(result.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.getRecordBookListFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
