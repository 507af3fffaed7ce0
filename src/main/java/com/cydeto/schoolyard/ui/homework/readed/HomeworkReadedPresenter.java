/*
 * Loads the detail with the stored login token and hands the result to the view, or shows a
 * message.
 */
package com.cydeto.schoolyard.ui.homework.readed;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class HomeworkReadedPresenter extends HomeworkReadedContract.Presenter {

    @Override
    public void getHomeworkReadDetail(int homeworkId) {
        model.getHomeworkReadDetail(UserManager.getInstance().getLoginToken(), homeworkId)
                .subscribe(data -> {
                    // Only code 200 counts as success; any other code shows the server's message,
                    // and stream errors are shown through the message HttpExceptionHandle derives
                    // from them.
                    if (data.getCode() == 200) {
                        view.getDetailSuccessful(data.getData());
                    } else {
                        view.showMessage(data.getMsg());
                    }
                }, error -> view.showMessage(HttpExceptionHandle.handleException(error).message));
    }
}
