package com.cydeto.schoolyard.ui.campus;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.CampusNotificationBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

/**
 * MVP contract for the campus screen. The Model fetches unread notification data with a login
 * token, and the Presenter hands it to the View.
 */
public interface CampusContract {
    interface View extends BaseView {
        void getCampusNotificationSuccessful(CampusNotificationBean campusNotificationBean);
    }

    interface Model {
        Observable<HttpResult<CampusNotificationBean>> getCampusNotification(String token);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCampusNotification();
    }
}
