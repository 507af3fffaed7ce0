/*
 * Declares the parts of the unfinished-homework screen: a Model returning the paged request as an
 * Observable, a View told of success or failure, and a Presenter joining both through
 * BasePresenter.
 */
package com.cydeto.schoolyard.ui.homework.unfinish;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.HomeworkDate;
import com.cydeto.schoolyard.entity.response.HomeworkUnFinishBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeworkUnFinishContract {

    interface Model {
        Observable<HttpResult<HomeworkUnFinishBean>> getUnFinishHomework(String token, String keyword, int page, int pageSize);
    }

    interface View extends BaseView {
        void getUnFinishHomeworkSuccessful(List<HomeworkDate> homeworkDateList);

        void getUnFinishHomeworkFailed(String errorMsg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes only keyword and page; the token and page size are added by the presenter
         * implementation.
         */
        public abstract void getUnFinishHomework(String keyword, int page);
    }
}
