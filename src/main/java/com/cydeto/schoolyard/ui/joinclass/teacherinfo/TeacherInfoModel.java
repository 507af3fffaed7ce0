/*
 * Fetches a teacher's profile over HTTP using the token and teacher id, and applies HttpRetrofit's
 * shared scheduler transformer to the result.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class TeacherInfoModel implements TeacherInfoContract.Model {
    @Override
    public Observable getTeacherInfo(String token, int teacherId) {
        return HttpRetrofit.getInstance().httpService.getTeacherInfo(token, teacherId).compose(HttpRetrofit.schedulersTransformer());
    }
}
