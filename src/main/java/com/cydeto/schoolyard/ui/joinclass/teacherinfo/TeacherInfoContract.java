/*
 * Defines the three roles for loading one teacher's profile: a Model that returns an observable
 * HTTP result for a login token and a teacher id, a View that is told of success or failure, and a
 * Presenter that joins them.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.TeacherInfoBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface TeacherInfoContract {

  interface Model {

    Observable<HttpResult<TeacherInfoBean>> getTeacherInfo(String token, int teacherId);
  }


  interface View extends BaseView {

    void getTeacherInfoSuccessful(TeacherInfoBean bean);

    void getTeacherInfoFailed(String msg);
  }


  abstract class Presenter extends BasePresenter<Model, View> {

    public abstract void getTeacherInfo(int teacherId);
  }

}
