/*
 * Runs the two today-sign requests for the view, each with the current login token and type 1.
 * Each subscription is added to rxManage. Code 200 hands the data to the view's success callback,
 * any other code passes the server message to the failure callback, and a thrown error passes the
 * message from HttpExceptionHandle.
 */
package com.cydeto.schoolyard.ui.function.sign.today;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class TodaySignPresenter extends TodaySignContract.Presenter{

    @Override
    public void getSignCourse(int classId, int pageNum, int pageSize) {
        rxManage.add(model.getSignCourse(UserManager.getInstance().getLoginToken(), classId, 1, pageNum, pageSize).subscribe(result -> {
            if(result.getCode() == 200){
                view.getSignCourseSuccessful(result.getData().courseList);
            }else{
                view.getSignCourseFailed(result.getMsg());
            }
        }, throwable -> {
            view.getSignCourseFailed(HttpExceptionHandle.handleException(throwable).message);
        }));
    }

    @Override
    public void sign(int classTableId, double latitude, double longitude, int position) {
        // Only sign shows the loading state. Every outcome hides it before reporting, while the
        // list request relies on the refresh layout's indicator.
        view.showLoading();
        rxManage.add(model.sign(UserManager.getInstance().getLoginToken(), classTableId, 1, latitude, longitude).subscribe(result -> {
            view.hideLoading();
            if(result.getCode() == 200){
                view.signSuccessful(result.getData(), position);
            }else{
                view.signFailed(result.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.signFailed(HttpExceptionHandle.handleException(throwable).message);
        }));
    }

}
