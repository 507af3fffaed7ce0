/*
 * Fetches one page of a teacher's classes using the current login token, and sends the outcome to
 * the view.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

/**
 * @description 老师开班列表对应的Presenter层
 */
public class TeacherClassPresenter extends TeacherClassContract.Presenter {

    @Override
    public void getJoinClassList(int productId, String teacherId, int page, int pageSize) {
        model.getJoinClassList(UserManager.getInstance().getLoginToken(), productId, teacherId, page, pageSize).subscribe(httpResult -> {
            // Only code 200 counts as success and hands over the data's classList. Any other code
            // sends the server's message to getJoinClassListFailed, while a thrown error is only
            // shown through showMessage.
            if (httpResult.getCode() == 200) {
                view.getJoinClassListSuccessful(httpResult.getData().classList);
            } else {
                view.getJoinClassListFailed(httpResult.getMsg());
            }
        }, throwable -> {
            view.showMessage(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
