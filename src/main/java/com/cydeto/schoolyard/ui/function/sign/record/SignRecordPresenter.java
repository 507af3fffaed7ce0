/*
 * Asks the model for one page of sign records with the login token and a fixed endTime of 3. A
 * code of 200 passes the course list to the view; any other code or an error passes a message to
 * getSignRecordFailed.
 */
package com.cydeto.schoolyard.ui.function.sign.record;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class SignRecordPresenter extends SignRecordContract.Presenter {
    @Override
    public void getSignRecord(int classId, int page, int size) {
        model.getSignRecord(UserManager.getInstance().getLoginToken(), classId, 3,page, size)
                .subscribe(signCourseBeanHttpResult -> {
                    // The view gets only courseList; other fields of SignCourseBean are dropped
                    // here.
                    if (signCourseBeanHttpResult.getCode() == 200) {
                        view.getSignRecordSuccessful(signCourseBeanHttpResult.getData().courseList);
                    } else {
                        view.getSignRecordFailed(signCourseBeanHttpResult.getMsg());
                    }
                }, throwable -> view.getSignRecordFailed(HttpExceptionHandle.handleException(throwable).message));
    }
}
