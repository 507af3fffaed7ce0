package com.cydeto.schoolyard.ui.campus;

import com.cydeto.schoolyard.entity.response.CampusNotificationBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.manager.UserManager;

import io.reactivex.functions.Consumer;

public class CampusPresenter extends CampusContract.Presenter{
    @Override
    public void getCampusNotification() {
        // Uses the current login token. Only a code of 200 reaches the view; other codes and
        // errors leave the badge as it was.
        model.getCampusNotification(UserManager.getInstance().getLoginToken())
                .subscribe(new Consumer<HttpResult<CampusNotificationBean>>() {
                    @Override
                    public void accept(HttpResult<CampusNotificationBean> campusNotificationBeanHttpResult) throws Exception {
                        if (campusNotificationBeanHttpResult.getCode() == 200){
                            view.getCampusNotificationSuccessful(campusNotificationBeanHttpResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
