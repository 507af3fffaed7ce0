/*
 * Defines the three roles for the collections screen. Model returns network observables that take
 * the login token, View receives the list or an error message, and Presenter exposes the same
 * actions without a token.
 */
package com.cydeto.schoolyard.ui.collect;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.CollectBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyCollectContract {

    interface Model {

        Observable<HttpResult<CollectBean>> getCollect
                (String token, int pageNum, int pageSize);

        Observable<HttpResult> reportShareIntent(String token, int articleId);

        Observable<HttpResult> shareCount(String token, int articleId, int itemType);

        /**
         * The status argument selects the action; the presenter passes 2 to cancel.
         */
        Observable<HttpResult> cancelCollect(String token, int articleId, int status);

    }

    interface View extends BaseView {

        void getCollectSuccessful(List<CollectBean.Collect> collects);

        void getCollectFailed(String errorMessage);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCollect(int pageNum, int pageSize);

        public abstract void reportShareIntent(int articleId);

        public abstract void shareCount(int articleId, int itemType);

        public abstract void cancelCollect(int collectId);

    }
}
