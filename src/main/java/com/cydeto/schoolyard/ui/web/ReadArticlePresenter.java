/*
 * Drives the article screen's requests, each sent with the token UserManager currently holds. Only
 * getAdverDetails shows and hides a loading indicator and reports failures, using
 * HttpExceptionHandle to turn an error into a message. collect calls back only on code 200. The
 * share and read-time calls subscribe with empty handlers, so their results and errors are
 * dropped.
 */
package com.cydeto.schoolyard.ui.web;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class  ReadArticlePresenter extends ReadArticleContract.Presenter {

    @Override
    public void getAdverDetails(int id) {
       view.showLoading();
       model.getAdverDetails(UserManager.getInstance().getLoginToken(), id)
               .subscribe(r -> {
                  // hideLoading runs before both branches, so the indicator comes down whatever
                  // the code.
                  view.hideLoading();
                  if(r.getCode() == 200){
                      view.getAdverDetailsSuccessful(r.getData());
                  }else{
                      view.getAdverDetailsFailed(r.getMsg());
                  }
               }, e -> {
                   view.hideLoading();
                   view.getAdverDetailsFailed(HttpExceptionHandle.handleException(e).message);
               });
    }

    @Override
    public void collect(int id, int status) {
        model.collect(UserManager.getInstance().getLoginToken(), id, status)
                .subscribe(r -> {
                    // A code other than 200, or an error, produces no callback, so the activity
                    // shows no toast.
                    if(r.getCode() == 200){
                        view.collectSuccessful();
                    }
                }, e -> {
                } );
    }

    @Override
    public void shareCount(int id, int type) {
        model.shareCount(UserManager.getInstance().getLoginToken(), id, type)
                .subscribe(r -> {
                }, e -> {
                });
    }

    @Override
    public void reportReadTime(int id, long readTime) {
        // The empty error handler still counts as handling, so a failed report does not reach
        // RxJava's default error handler.
        model.reportReadTime(UserManager.getInstance().getLoginToken(), id, readTime)
                .subscribe(r-> {
                },e -> {
                });
    }

    @Override
    public void reportShareIntent(int id) {
        model.reportShareIntent(UserManager.getInstance().getLoginToken(), id)
                .subscribe(r -> {
                }, e -> {
                });
    }
}
