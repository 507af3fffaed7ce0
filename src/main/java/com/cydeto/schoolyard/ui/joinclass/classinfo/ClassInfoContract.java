/*
 * Defines the three roles of the class-info screen. The View gets a success or failure callback
 * for each of the three requests. The Model returns an RxJava Observable of HttpResult per
 * request. The Presenter exposes the same three requests but without the token that each Model
 * method takes.
 */
package com.cydeto.schoolyard.ui.joinclass.classinfo;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.request.ReqJoinClass;
import com.cydeto.schoolyard.entity.response.ClassExplain;
import com.cydeto.schoolyard.entity.response.ClassMemberBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface ClassInfoContract {
    interface View extends BaseView {
        /**
         * Each request has exactly one success and one failure callback, and failures carry only a
         * message.
         */
        void getClassExplainSuccessful(ClassExplain explain);

        void getClassExplainFailed(String message);

        void getClassMemberSuccessful(ClassMemberBean bean);

        void getClassMemberFailed(String message);

        void joinClassSuccessful(String message);

        void joinClassFailed(String message);
    }

    interface Model {
        Observable<HttpResult<ClassExplain>> getClassExplain(String token, int classId, int productId);

        Observable<HttpResult<ClassMemberBean>> getClassMember(String token, int classId);

        Observable<HttpResult<String>> joinClass(String token, ReqJoinClass bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getClassExplain(int classId, int productId);

        public abstract void getClassMember(int classId);

        public abstract void joinClass(ReqJoinClass bean);
    }
}
