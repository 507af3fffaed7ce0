/*
 * Supplies the class-list request for the teacher class screen as an Observable built on the
 * shared HttpRetrofit service.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import com.cydeto.schoolyard.entity.response.JoinClassBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

/**
 * @description 老师开班列表的Model层实现类
 */
public class TeacherClassModel implements TeacherClassContract.Model {

    @Override
    public Observable<HttpResult<JoinClassBean>> getJoinClassList(String loginToken, int productId, String teacherId, int page, int pageSize) {
        // The argument after teacherId is always null here, and the stream passes through
        // HttpRetrofit's shared transformer before the presenter subscribes.
        return HttpRetrofit.getInstance().httpService.getJoinClassList(loginToken, productId, teacherId, null, page, pageSize).compose(HttpRetrofit.schedulersTransformer());
    }
}
