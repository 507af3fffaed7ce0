/*
 * Fetches one page of timetable dates with the stored login token and routes the outcome to the
 * view: response code 200 delivers the data, any other code passes the server's message to the
 * failure callback, and a thrown error first hides loading, then reports a message produced by
 * HttpExceptionHandle.
 */
package com.cydeto.schoolyard.ui.timetable.list;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class TimeListPresenter extends TimeListContract.Presenter {
    @Override
    public void getTimeTableList(int type, String date) {
        model.getTimeTableList(UserManager.getInstance().getLoginToken(), type, date)
                .subscribe(timeTableDateHttpResult -> {
                    if (timeTableDateHttpResult.getCode() == 200) {
                        view.getTimeTableListSuccessful(timeTableDateHttpResult.getData());
                    } else {
                        view.getTimeTableListFailed(timeTableDateHttpResult.getMsg());
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.getTimeTableListFailed(HttpExceptionHandle.handleException(throwable).message);
                });
    }
}
