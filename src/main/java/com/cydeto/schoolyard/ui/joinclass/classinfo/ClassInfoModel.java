/*
 * Builds the three class-info requests from the shared HTTP service of the HttpRetrofit singleton,
 * each passed through the same scheduler transformer. Nothing here subscribes; that is left to the
 * caller, which receives the composed Observable.
 */
package com.cydeto.schoolyard.ui.joinclass.classinfo;

import com.cydeto.schoolyard.entity.request.ReqJoinClass;
import com.cydeto.schoolyard.entity.response.ClassExplain;
import com.cydeto.schoolyard.entity.response.ClassMemberBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class ClassInfoModel implements ClassInfoContract.Model {

    @Override
    public Observable<HttpResult<ClassExplain>> getClassExplain(String token, int classId, int productId) {
        // The token, class id and product id are passed through unchanged, and the same
        // transformer is composed onto each of the three calls.
        Observable<HttpResult<ClassExplain>> classExplain = HttpRetrofit.getInstance().httpService.getClassExplain(token, classId, productId)
                .compose(HttpRetrofit.schedulersTransformer());
        return classExplain;
    }

    @Override
    public Observable<HttpResult<ClassMemberBean>> getClassMember(String token, int classId) {
        Observable<HttpResult<ClassMemberBean>> classMember = HttpRetrofit.getInstance().httpService.getClassMember(token, classId).compose(HttpRetrofit.schedulersTransformer());
        return classMember;
    }

    @Override
    public Observable<HttpResult<String>> joinClass(String token, ReqJoinClass bean) {
        Observable<HttpResult<String>> joinResult = HttpRetrofit.getInstance().httpService.joinClass(token, bean)
                .compose(HttpRetrofit.schedulersTransformer());
        return joinResult;
    }
}
