/*
 * Declares the three roles of the wait-rating screen: the model fetches one page of ratings for a
 * class using a login token, the presenter drives that request without taking a token itself, and
 * the view receives either the list of ratings or an error message.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.WaitRatingBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface WaitRatingContract {
    interface View extends BaseView {
        void getWaitRatingListSuccessful(List<WaitRatingBean.Rating> ratings);

        void getWaitRatingFailed(String msg);
    }

    interface Model {
        Observable<HttpResult<WaitRatingBean>> getWaitRatingList(String loginToken, int classId, int page, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getWaitRatingList(int classId, int page, int pageSize);
    }
}
