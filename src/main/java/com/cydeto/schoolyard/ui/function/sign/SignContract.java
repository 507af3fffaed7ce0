/*
 * Declares the model, view and presenter roles for the course sign-in list. The presenter methods
 * omit the token because the presenter reads the login token itself and passes it to the model,
 * whose observables carry the server results. The view then receives a course list, a sign result
 * code with a row position, or a failure message.
 */
package com.cydeto.schoolyard.ui.function.sign;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface SignContract {

    interface Model {

        Observable<HttpResult<SignCourseBean>> getSignCourse(String token, int classId, int type, int page, int pageSize);

        Observable<HttpResult<Integer>> sign(String token, int classTableId, int type, double longitude, double latitude);
    }

    interface View extends BaseView {

        void getSignCourseSuccessful(List<SignCourseBean.SignCourse> signCourseList);

        void getSignCourseFailed(String message);

        /**
         * status is the server's sign result code; position is the row index handed to the
         * presenter's sign call and returned unchanged.
         */
        void signSuccessful(Integer status, int position);

        void signFailed(String message);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getSignCourse(int classId, int type, int page, int pageSize);

        /**
         * position is never sent to the server; it only travels back to signSuccessful so the view
         * can update that row.
         */
        public abstract void sign(int classTableId, double longitude, double latitude, int position);
    }
}
