/*
 * Requests finished homework with the stored login token and passes the outcome to the view.
 */
package com.cydeto.schoolyard.ui.homework.finished;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class HomeworkFinishedPresenter extends HomeworkFinishedContract.Presenter {

    @Override
    public void getFinishedHomework(String keyword, int page) {
        // Every request asks for pages of 5 items, and the page argument from the view chooses
        // which one.
        model.getFinishedHomework(UserManager.getInstance().getLoginToken(), keyword, page, 5)
                .subscribe(
                        result -> {
                            // A reply code of 200 hands the data's homework list to the view. Any
                            // other code passes the reply's message to the failure callback
                            // instead.
                            if (result.getCode() == 200) {
                                view.getFinishedHomeworkSuccessful(result.getData().homeworkList);
                            } else {
                                view.getFinishedHomeworkFailed(result.getMsg());
                            }
                        },
                        throwable -> {
                            // Transport errors are turned into a message and passed to
                            // getFinishedHomeworkFailed.
                            view.getFinishedHomeworkFailed(HttpExceptionHandle.handleException(throwable).message);
                        }
                );
    }
}
