/*
 * MVP contract for the home screen. The Model declares one Observable per server call, each
 * wrapped in HttpResult. The Presenter holds a Model and a View through BasePresenter, subscribes
 * to those Observables, and reports through the View's four callbacks: an activity ad, an app
 * update, an exam in progress, or an agreement needing confirmation.
 */
package com.cydeto.schoolyard.ui.home;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.db.University;
import com.cydeto.schoolyard.entity.request.ReqReportAdvertising;
import com.cydeto.schoolyard.entity.response.AdvertisementBean;
import com.cydeto.schoolyard.entity.response.CheckExamResult;
import com.cydeto.schoolyard.entity.response.CheckSoftProtocol;
import com.cydeto.schoolyard.entity.response.CheckUpdateBean;
import com.cydeto.schoolyard.entity.response.SettingConfigBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
        void hasActivity(AdvertisementBean result);
        void updateApp(CheckUpdateBean result);

        void hasCurrentExam(CheckExamResult result);

        void needConfirmProtocol(CheckSoftProtocol softProtocol);
    }


    interface Model {
        Observable<HttpResult<List<University>>> getAllUniversity(String time);

        Observable<HttpResult<CheckUpdateBean>> checkUpdate(String platform, int versionCode, int packageNum);

        Observable<HttpResult> makeAllRead(String token);

        Observable<HttpResult<SettingConfigBean>> getConfig();

        Observable<HttpResult> report(String token, ReqReportAdvertising advertising);

        /**
         * adType selects which ad is fetched; the presenter asks with 3, and the result goes to
         * hasActivity.
         */
        Observable<HttpResult<AdvertisementBean>> getActivity(String token, int adType);

        Observable<HttpResult<CheckExamResult>> getCurrentExam(String token);

        /**
         * 是否需要同意协议
         */
        Observable<HttpResult<CheckSoftProtocol>> getSoftProtocol(int type);
    }


    abstract class Presenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

        //获取所有的大学信息
        public abstract void getAllUniversity();

        /**
         * checked marks a manual check. If the app is already current, a manual check shows a
         * message; otherwise the presenter continues to the agreement check.
         */
        public abstract void checkUpdate(boolean checked);

        public abstract void makeAllRead();

        public abstract void getConfig();

        public abstract void report(ReqReportAdvertising advertising);

        public abstract void getActivity();

        public abstract void getCurrentExam();

        public abstract void getSoftProtocol(int type);
    }
}
