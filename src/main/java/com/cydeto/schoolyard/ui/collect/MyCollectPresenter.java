/*
 * Fetches the token from UserManager on each call and subscribes to the model's observable. Only
 * getCollect reports back to the view; the share, count and cancel calls ignore both result and
 * error.
 */
package com.cydeto.schoolyard.ui.collect;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class MyCollectPresenter extends MyCollectContract.Presenter {

    @Override
    public void getCollect(int pageNum, int pageSize) {
        model.getCollect(UserManager.getInstance().getLoginToken(), pageNum, pageSize)
                .subscribe(result -> {
                    // Any code other than 200 goes to getCollectFailed with the server message,
                    // leaving the list unchanged.
                    if (result.getCode() == 200)
                        view.getCollectSuccessful(result.getData().collects);
                    else
                        view.getCollectFailed(result.getMsg());
                }, e -> {
                    // On a thrown error the loading animations are stopped first, then the mapped
                    // message is shown.
                    view.hideLoading();
                    view.getCollectFailed(HttpExceptionHandle.handleException(e).message);
                });
    }

    @Override
    public void reportShareIntent(int articleId) {
        // Empty error handlers keep a failed request from reaching RxJava's global error handler.
        model.reportShareIntent(UserManager.getInstance().getLoginToken(), articleId)
                .subscribe(result -> {
                }, throwable -> {
                });
    }

    @Override
    public void shareCount(int articleId, int itemType) {
        model.shareCount(UserManager.getInstance().getLoginToken(), articleId, itemType)
                .subscribe(result -> {
                }, throwable -> {
                });
    }

    @Override
    public void cancelCollect(int collectId) {
        int STATUS_CANCEL = 2;  //2.取消收藏
        model.cancelCollect(UserManager.getInstance().getLoginToken(), collectId, STATUS_CANCEL)
                .subscribe(result -> {
                }, throwable -> {
                });
    }
}
