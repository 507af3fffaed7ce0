/*
 * Loads a teacher's profile with the current login token and passes the outcome to the view. A
 * result code of 200 sends the data to the success callback, and any other code sends the server
 * message to the failure callback. A thrown error is turned into a message by HttpExceptionHandle
 * and shown directly, not through the failure callback.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import com.cydeto.schoolyard.entity.response.TeacherInfoBean;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.manager.UserManager;

public class TeacherInfoPresenter extends TeacherInfoContract.Presenter {
    @Override
    public void getTeacherInfo(int teacherId) {
        model.getTeacherInfo(UserManager.getInstance().getLoginToken(), teacherId).subscribe(
                (HttpResult<TeacherInfoBean> result) -> {
                    if (result.getCode() == 200) {
                        view.getTeacherInfoSuccessful(result.getData());
                    } else {
                        view.getTeacherInfoFailed(result.getMsg());
                    }
                }, (Throwable throwable) -> {
                    view.showMessage(HttpExceptionHandle.handleException(throwable).message);
                });
    }
}
