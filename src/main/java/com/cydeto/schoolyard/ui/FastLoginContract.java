/*
 * Declares the launcher screen's view, model and presenter roles. The presenter calls model
 * methods that return HTTP-result observables. It reports each outcome to the view through a
 * paired success or failure callback: fast login, then the IM token, then the advertisement.
 */
package com.cydeto.schoolyard.ui;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.AdvertisementBean;
import com.cydeto.schoolyard.entity.response.NIMTokenBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface FastLoginContract {

    interface View extends BaseView {

        void fastLoginSuccessful(String token);

        void fastLoginFailed();

        void getNimTokenSuccessful(String account, String token);

        void getNimTokenFailed(String message);

        void getAdSuccessful(AdvertisementBean bean);

        void getAdFailed();
    }

    interface Model {

        Observable<HttpResult<String>> fastLogin(String token);

        Observable<HttpResult<NIMTokenBean>> getNimToken(String token);

        Observable<HttpResult<AdvertisementBean>> getAdvertisement(String token, int type);
    }

    /**
     * Of the three presenter methods, only fastLogin takes a token. Implementations of getNimToken
     * and getAdvertisement must obtain the token themselves before calling the model.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void fastLogin(String token);

        public abstract void getNimToken();

        public abstract void getAdvertisement();
    }
}
