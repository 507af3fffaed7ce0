/*
 * Declares the three roles of the read-homework screen: the view receives the loaded detail, the
 * presenter starts the load from an id, and the model fetches it with a login token.
 */
package com.cydeto.schoolyard.ui.homework.readed;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.HomeworkDetailBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface HomeworkReadedContract {
    //View
    interface View extends BaseView {
        void getDetailSuccessful(HomeworkDetailBean homeworkDetailBean);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void getHomeworkReadDetail(int homeworkId);
    }

    //Model
    interface Model {
        /**
         * The token is a parameter here, so the presenter supplies it and the view never handles
         * it.
         */
        Observable<HttpResult<HomeworkDetailBean>> getHomeworkReadDetail(String token, int homeworkId);
    }
}
