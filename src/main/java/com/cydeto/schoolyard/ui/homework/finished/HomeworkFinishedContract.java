/*
 * Declares the three roles of the finished-homework screen. The model fetches one page of results
 * for a token and an optional keyword, and the presenter supplies the token and page. The view
 * receives either that page's homework list or an error message.
 */
package com.cydeto.schoolyard.ui.homework.finished;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.FinishedHomeworkBean;
import com.cydeto.schoolyard.entity.response.Homework;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeworkFinishedContract {

    interface Model {
        Observable<HttpResult<FinishedHomeworkBean>> getFinishedHomework(String token, String keyword, int page, int pageSize);
    }

    interface View extends BaseView {
        void getFinishedHomeworkSuccessful(List<Homework> homeworkList);
        void getFinishedHomeworkFailed(String error);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getFinishedHomework(String keyword, int page);
    }
}
