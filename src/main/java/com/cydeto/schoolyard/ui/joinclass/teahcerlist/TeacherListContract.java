/*
 * Defines the roles for loading a product's teacher list: a Model that returns an observable HTTP
 * result of teachers for a token and a product id, a View that is told of success or failure, and
 * a Presenter that joins the two.
 */
package com.cydeto.schoolyard.ui.joinclass.teahcerlist;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.JoinClassTeacher;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface TeacherListContract {

    interface Model {

        Observable<HttpResult<List<JoinClassTeacher>>> getTeacherList(String token, int productId);
    }


    interface View extends BaseView {

        void getTeacherListSuccessful(List<JoinClassTeacher> list);

        void getTeacherListFailed(String msg);
    }


    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getTeacherList(int productId);
    }

}
