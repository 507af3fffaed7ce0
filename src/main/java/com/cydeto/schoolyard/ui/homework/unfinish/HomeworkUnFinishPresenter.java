/*
 * Requests a page of unfinished homework with the logged-in user's token and reports the outcome
 * to the view.
 */
package com.cydeto.schoolyard.ui.homework.unfinish;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class HomeworkUnFinishPresenter extends HomeworkUnFinishContract.Presenter {

    @Override
    public void getUnFinishHomework(String keyword, int page) {
        // Page size is fixed at 5; a code of 200 passes the grouped dates on, while any other code
        // or an error becomes a message for the failure callback.
        model.getUnFinishHomework(UserManager.getInstance().getLoginToken(), keyword, page, 5)
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        view.getUnFinishHomeworkSuccessful(result.getData().homeworkDates);
                    } else {
                        view.getUnFinishHomeworkFailed(result.getMsg());
                    }
                }, throwable -> {
                    view.getUnFinishHomeworkFailed(HttpExceptionHandle.handleException(throwable).message);
                });
    }
}
