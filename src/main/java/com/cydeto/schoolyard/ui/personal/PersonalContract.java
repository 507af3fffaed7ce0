/*
 * Defines the personal page's MVP contract: the fragment view receives profile results and a VIP
 * signal, the presenter ties a Model and a View together through BasePresenter, and the model
 * exposes token-based server requests as Observables.
 */
package com.cydeto.schoolyard.ui.personal;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.request.ReqUserInfo;
import com.cydeto.schoolyard.entity.response.UserInfoBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

/**
 * @Description: 我的
 */
public interface PersonalContract {

    interface View extends BaseView {

        void getUserInfoSuccessful(UserInfoBean bean);

        void getUserInfoFailed(String msg);

        /**
         * Called by the presenter only when the server reports the user as a VIP.
         */
        void vip();

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getUserInfo();

        public abstract void updateUserInfo(UserInfoBean userInfo);

        public abstract void isVip();

    }


    interface Model {

        Observable<HttpResult<UserInfoBean>> getUserInfo(String loginToken);

        /**
         * The result has no data type; the presenter reads only its code.
         */
        Observable<HttpResult> updateUserInfo(String loginToken, ReqUserInfo request);

        Observable<HttpResult<Integer>> isVip(String loginToken);

    }

}
