/*
 * Defines the three roles of the teacher rating screen: a model that returns each network call as
 * an Observable of HttpResult, a view that gets either data or an error message for each call, and
 * a presenter joined to both through BasePresenter. Each of the three requests has its own pair of
 * success and failure callbacks on the view.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.SynthesizeResult;
import com.cydeto.schoolyard.entity.response.TeacherRatingBean;
import com.cydeto.schoolyard.entity.response.TeacherRatingClass;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface TeacherRatingContract {
    interface Model {
        Observable<HttpResult<List<TeacherRatingClass>>> getTeacherClass(String token, int studentId);

        Observable<HttpResult<SynthesizeResult>> getSynthesizeResult(String token, int classId);

        Observable<HttpResult<TeacherRatingBean>> getTeacherRating(String token, int offset, int size, int teacherId, int classId);
    }

    interface View extends BaseView {
        void getTeacherClassSuccessful(List<TeacherRatingClass> classList);

        void getTeacherClassFailed(String msg);

        void getSynthesizeResultSuccessful(SynthesizeResult result);

        void getSynthesizeResultFailed(String msg);

        /**
         * Receives the ratings list taken out of TeacherRatingBean, not the bean itself.
         */
        void getTeacherRatingSuccessful(List<TeacherRatingBean.TeacherRating> teacherRatingList);

        void getTeacherRatingFailed(String msg);
    }

    /**
     * Presenter methods take no token, because the implementation fetches the login token itself
     * before calling the model.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getTeacherClass(int studentId);

        public abstract void getSynthesizeResult(int classId);

        public abstract void getTeacherRating(int offset, int size, int teacherId, int classId);
    }
}
