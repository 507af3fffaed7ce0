/*
 * Declares the roles for the rating details screen. The model returns an Observable of the wrapped
 * rating for a token and timetable id. The presenter takes only the id. The view receives either
 * the rating or an error message.
 */
package com.cydeto.schoolyard.ui.function.rating.student.details;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.WaitRatingBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

/**
 * MVP 契约类
 */
public interface RatingDetailsContract {

    interface Model{
        Observable<HttpResult<WaitRatingBean.Rating>> getRatingDetails(String token, int timeTableId);
    }

    interface View extends BaseView {
        void getRatingDetailsSuccessful(WaitRatingBean.Rating rating);

        void getRatingDetailsFailed(String errorMsg);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getRatingDetails(int timeTableId);

    }
}
