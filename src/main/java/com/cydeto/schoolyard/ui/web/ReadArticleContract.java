/*
 * Declares the roles of the article screen. The Model exposes one Observable per server call, each
 * taking the login token, and the Presenter offers the same calls without the token. Only the
 * details call, and collect through collectSuccessful, report back to the View. shareCount,
 * reportReadTime and reportShareIntent have no View callback.
 */
package com.cydeto.schoolyard.ui.web;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.AdverDetailsBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface ReadArticleContract {

    interface View extends BaseView{
        void getAdverDetailsSuccessful(AdverDetailsBean adverDetails);

        void getAdverDetailsFailed(String msg);

        void collectSuccessful();
    }


    interface  Model{

        Observable<HttpResult<AdverDetailsBean>> getAdverDetails(String token, int id);

        /**
         * status is the state to set; ReadArticleActivity sends 2 when isCollection is 1 and 1
         * when it is 2.
         */
        Observable<HttpResult> collect(String token, int id, int status);

        Observable<HttpResult> shareCount(String token , int id,int type);

        Observable<HttpResult> reportReadTime(String token, int id, long readTime);

        Observable<HttpResult> reportShareIntent(String token, int id);

    }

    abstract class Presenter extends BasePresenter<Model ,View> {
        public abstract void getAdverDetails(int id);

        public abstract void collect(int id, int status);

        public abstract void shareCount(int id, int type);

        public abstract void reportReadTime(int id, long readTime);

        public abstract void reportShareIntent(int id);
    }

}
