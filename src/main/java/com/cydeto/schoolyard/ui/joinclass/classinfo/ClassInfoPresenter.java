/*
 * Presenter for the class-info screen that loads a class's description and member list and submits
 * a join request, each with the current login token from UserManager. In each method, a result
 * with code 200 goes to the view's success callback with the result's data, and any other code
 * goes to the failure callback with the server message. Thrown errors become a message through
 * HttpExceptionHandle and are shown by showMessage.
 */
package com.cydeto.schoolyard.ui.joinclass.classinfo;

import com.cydeto.schoolyard.entity.request.ReqJoinClass;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class ClassInfoPresenter extends ClassInfoContract.Presenter {

    @Override
    public void getClassExplain(int schoolId, int classId) {
        // No loading indicator is shown for this request, so the view gets only the success,
        // failure or message callback.
        model.getClassExplain(UserManager.getInstance().getLoginToken(), schoolId, classId)
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        view.getClassExplainSuccessful(result.getData());
                    } else {
                        view.getClassExplainFailed(result.getMsg());
                    }
                }, throwable -> {
                    view.showMessage(HttpExceptionHandle.handleException(throwable).message);
                });
    }

    @Override
    public void getClassMember(int schoolId) {
        // Members are looked up by schoolId alone, unlike getClassExplain, which also needs the
        // classId.
        model.getClassMember(UserManager.getInstance().getLoginToken(), schoolId)
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        view.getClassMemberSuccessful(result.getData());
                    } else {
                        view.getClassMemberFailed(result.getMsg());
                    }
                }, throwable -> {
                    view.showMessage(HttpExceptionHandle.handleException(throwable).message);
                });
    }

    @Override
    public void joinClass(ReqJoinClass rjc) {
        // Loading starts before subscribing and is hidden only on error or on completion, not in
        // the result handler, so a failure code still reaches joinClassFailed while the indicator
        // stays up until the stream completes.
        view.showLoading();
        model.joinClass(UserManager.getInstance().getLoginToken(), rjc)
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        view.joinClassSuccessful(result.getData());
                    } else {
                        view.joinClassFailed(result.getMsg());
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.showMessage(HttpExceptionHandle.handleException(throwable).message);
                }, () -> {
                    view.hideLoading();
                });
    }

}
