/*
 * Connects the fragment to the model. Each call takes the login token from UserManager, sends the
 * request and registers the subscription with rxManage. A response code of 200 passes the data to
 * the view's success method; any other code, or a thrown error, goes to its failure method with a
 * message.
 */
package com.cydeto.schoolyard.ui.function.sign.before;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.manager.UserManager;

/******************************************
 * 类 描 述：签到界面，全部课程 Presenter
 ******************************************/
public class BeforeSignPresenter extends BeforeSignContract.Presenter {
    @Override
    public void getSignCourse(int classId, int page, int limit) {
        /*
            请求网络：获取全部课程 type = 2
         */
        rxManage.add(model.getSignCourse(UserManager.getInstance().getLoginToken(), classId, 2, page, limit)
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        view.getSignCourseSuccessful(response.getData().courseList);
                    } else {
                        view.getSignCourseFailed(response.getMsg());
                    }
                }, throwable -> {
                    // HttpExceptionHandle turns the throwable into a message, so the view handles
                    // it the same way as a non-200 reply.
                    view.getSignCourseFailed(HttpExceptionHandle.handleException(throwable).message);
                }));
    }

    /**
     * @param classTableId
     * @param pos   position（获取点击 item 的位置）
     */
    @Override
    public void sign(int classTableId, int pos) {
        view.showLoading();
        // The sign type is fixed at 1 and both coordinates at 0. pos is not sent; it only travels
        // back to the view with the result, so the fragment can find the row.
        rxManage.add(model.sign(UserManager.getInstance().getLoginToken(), classTableId, 1, 0, 0)
                .subscribe(response -> {
                    view.hideLoading();
                    if (response.getCode() == 200) {
                        // 补签请求成功
                        view.signSuccessful(response.getData(), pos);
                    } else {
                        // 补签失败
                        view.signFailed(response.getMsg());
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.signFailed(HttpExceptionHandle.handleException(throwable).message);
                }));
    }
}
