/*
 * Implements the teacher rating model by passing each call, with its arguments unchanged, to the
 * matching method of the shared HttpRetrofit service. The resulting Observable then goes through
 * HttpRetrofit.schedulersTransformer(). The model subscribes to nothing, so the presenter's
 * subscribe call is what consumes each Observable.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import com.cydeto.schoolyard.entity.response.SynthesizeResult;
import com.cydeto.schoolyard.entity.response.TeacherRatingBean;
import com.cydeto.schoolyard.entity.response.TeacherRatingClass;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

import java.util.List;

public class TeacherRatingModel implements TeacherRatingContract.Model {

    @Override
    public Observable<HttpResult<List<TeacherRatingClass>>> getTeacherClass(String token, int studentId) {
        // The token is used exactly as given, and the model does not read it from UserManager.
        return HttpRetrofit.getInstance().httpService.getTeacherClass(token, studentId)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult<SynthesizeResult>> getSynthesizeResult(String token, int classId) {
        return HttpRetrofit.getInstance().httpService.getSynthesizeResult(token, classId)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult<TeacherRatingBean>> getTeacherRating(String token, int offset, int size, int teacherId, int classId) {
        return HttpRetrofit.getInstance().httpService.getTeacherRating(token, offset, size, teacherId, classId)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
