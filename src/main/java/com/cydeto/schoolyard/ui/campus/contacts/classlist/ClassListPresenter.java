/*
 * Runs the group check with the stored login token and turns the reply into checkSuccessful or
 * checkFailed on the view.
 */
package com.cydeto.schoolyard.ui.campus.contacts.classlist;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

/**
 * 描述：班级列表
 */
public class ClassListPresenter extends ClassListContract.Presenter {

    @Override
    public void checkGroup() {
        model.checkGroup(UserManager.getInstance().getLoginToken()).subscribe(data -> {
            // Only code 200 counts as success. Its data's type and msg go to checkSuccessful,
            // while any other code forwards the response's own message.
            if (data.getCode() == 200) {
                view.checkSuccessful(data.getData().type, data.getData().msg);
            } else {
                view.checkFailed(data.getMsg());
            }
        }, throwable -> view.checkFailed(HttpExceptionHandle.handleException(throwable).message));
    }
}
