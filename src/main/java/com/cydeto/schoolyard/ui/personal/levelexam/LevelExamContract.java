/*
 * Declares the MVP roles for the level-exam screen. The model turns a login token into an
 * Observable of the HTTP result, the presenter drives it without arguments, and the view receives
 * the exam list.
 */
package com.cydeto.schoolyard.ui.personal.levelexam;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.LevelExam;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface LevelExamContract {


    interface View extends BaseView {
        void getLevelExamSuccessful(List<LevelExam> examList);
    }

    interface Model {
        Observable<HttpResult<List<LevelExam>>> getLevelExam(String token);
    }


    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getLevelExam();
    }

}
