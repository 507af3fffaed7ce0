/*
 * Defines the sign-record MVP contract: the Model returns the raw HTTP observable, the Presenter
 * calls it, and the View receives either the course list or an error message.
 */
package com.cydeto.schoolyard.ui.function.sign.record;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface SignRecordContract {

    interface Model {
        /**
         * The Presenter chooses the endTime value; the page and size values come from the View.
         */
        Observable<HttpResult<SignCourseBean>> getSignRecord(String token, int classId, int endTime, int page, int size);

    }

    interface View extends BaseView {
        void getSignRecordSuccessful(List<SignCourseBean.SignCourse> signCourseList);
        void getSignRecordFailed(String message);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getSignRecord(int classId, int page, int size);

    }
}
