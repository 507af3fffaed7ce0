/*
 * Defines the roles of the today-sign screen. Model fetches course lists and posts sign-ins as
 * Observables of HttpResult. Presenter calls the Model and reports each outcome to View, which
 * receives the list, a sign status with its row position, or error text. The Presenter methods
 * take no token or type, so the implementation supplies both.
 */
package com.cydeto.schoolyard.ui.function.sign.today;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.http.HttpResult;

import java.util.List;

import io.reactivex.Observable;

public interface TodaySignContract {

    interface Model {
        Observable<HttpResult<SignCourseBean>> getSignCourse(String loginToken, int classId, int type, int pageNum, int pageSize);
        Observable<HttpResult<Integer>> sign(String loginToken, int classTableId, int type, double latitude, double longitude);
    }

    interface View extends BaseView {
        void getSignCourseSuccessful(List<SignCourseBean.SignCourse> signCourseList);
        void getSignCourseFailed(String errorMessage);
        void signSuccessful(Integer type, int position);
        void signFailed(String errorMessage);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getSignCourse(int classId, int pageNum, int pageSize);
        public abstract void sign(int classTableId, double latitude, double longitude, int position);
    }

}
