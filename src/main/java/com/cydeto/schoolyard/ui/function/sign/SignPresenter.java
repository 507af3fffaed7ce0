/*
 * Presenter for the sign-in list. It fetches courses and signs a course through the model with the
 * stored login token. Code 200 goes to the view's success callbacks, while other codes and errors
 * go to the failure callbacks with a message.
 */
package com.cydeto.schoolyard.ui.function.sign;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class SignPresenter extends SignContract.Presenter {

    @Override
    public void getSignCourse(int classId, int type, int page, int pageSize) {
        // No loading indicator is shown for the list; the activity stops its refresh spinner in
        // both callbacks instead.
        model.getSignCourse(UserManager.getInstance().getLoginToken(), classId, type, page, pageSize).subscribe(signCourseBeanHttpResult -> {
            if (signCourseBeanHttpResult.getCode() == 200) {
                // With code 200 and null data this line throws, and RxJava sends that exception to
                // the error consumer below, so the view gets getSignCourseFailed.
                view.getSignCourseSuccessful(signCourseBeanHttpResult.getData().courseList);
            } else {
                view.getSignCourseFailed(signCourseBeanHttpResult.getMsg());
            }
        }, throwable -> view.getSignCourseFailed(HttpExceptionHandle.handleException(throwable).message));
    }

    @Override
    public void sign(int courseId, double signLongitude, double signLatitude, int position) {
        view.showLoading();
        // The type sent is always 1. The coordinates pass through unchanged, and the activity uses
        // 0,0 for signs that need no location.
        model.sign(UserManager.getInstance().getLoginToken(), courseId, 1, signLongitude, signLatitude).subscribe(integerHttpResult -> {
            view.hideLoading();

            if (integerHttpResult.getCode() == 200) {
                view.signSuccessful(integerHttpResult.getData(), position);
            } else {
                view.signFailed(integerHttpResult.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.signFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
