/*
 * Requests the level-exam list with the current login token and sends the outcome to the view. A
 * code of 200 delivers the data, any other code shows the server message, and a failed request
 * shows the handled error message.
 */
package com.cydeto.schoolyard.ui.personal.levelexam;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class LevelExamPresenter extends LevelExamContract.Presenter {

    @Override
    public void getLevelExam() {
        model.getLevelExam(UserManager.getInstance().getLoginToken())
                .subscribe(httpResult -> {
                    if (httpResult.getCode() == 200) {
                        view.getLevelExamSuccessful(httpResult.getData());
                    } else {
                        view.showMessage(httpResult.getMsg());
                    }
                }, throwable -> view.showMessage(HttpExceptionHandle.handleException(throwable).message));
    }
}
