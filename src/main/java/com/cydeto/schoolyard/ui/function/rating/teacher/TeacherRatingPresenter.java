/*
 * Runs each teacher rating request with the current login token from UserManager and sends the
 * outcome to the view. Code 200 delivers the data. Any other code delivers the server message. A
 * thrown error delivers the message that HttpExceptionHandle builds from it.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class TeacherRatingPresenter extends TeacherRatingContract.Presenter {

    @Override
    public void getTeacherClass(int studentId) {
        // The loading indicator is shown before subscribing and hidden on both the result path and
        // the error path, so it is cleared however the call ends.
        view.showLoading();
        model.getTeacherClass(UserManager.getInstance().getLoginToken(), studentId).subscribe(result -> {
            view.hideLoading();
            if (result.getCode() == 200) {
                view.getTeacherClassSuccessful(result.getData());
            } else {
                view.getTeacherClassFailed(result.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.getTeacherClassFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }

    @Override
    public void getSynthesizeResult(int classId) {
        view.showLoading();
        model.getSynthesizeResult(UserManager.getInstance().getLoginToken(), classId).subscribe(result -> {
            view.hideLoading();
            if (result.getCode() == 200) {
                view.getSynthesizeResultSuccessful(result.getData());
            } else {
                view.getSynthesizeResultFailed(result.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.getSynthesizeResultFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }

    @Override
    public void getTeacherRating(int offset, int size, int teacherId, int classId) {
        // Unlike the other two requests, this one neither shows nor hides the loading indicator.
        model.getTeacherRating(UserManager.getInstance().getLoginToken(), offset, size, teacherId, classId).subscribe(result -> {
            if (result.getCode() == 200) {
                // Only the ratings field of the returned TeacherRatingBean reaches the view.
                view.getTeacherRatingSuccessful(result.getData().ratings);
            } else {
                view.getTeacherRatingFailed(result.getMsg());
            }
        }, throwable -> {
            view.getTeacherRatingFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
