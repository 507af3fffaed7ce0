/*
 * Turns view requests into model calls and routes each outcome back to the view. Each call reads
 * the current login token, sends the client type "School-Student", and subscribes to the model's
 * Observable. An OK result goes to the matching success method, while a refused result or a thrown
 * error goes to showMessage. Only the video-link request shows and hides a loading indicator.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import com.blankj.utilcode.util.LogUtils;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class PlayBackPresenter extends PlayBackContract.Presenter {
    @Override
    public void getPlayBackList(int type, int status, int page) {
        String loginToken = UserManager.getInstance().getLoginToken();
        // pageSize is fixed at 10, and PlayBackFragment compares each page's size with 10 to
        // decide when there is no more data.
        model.getPlayBackList(loginToken, "School-Student", "https://api.campus.example/cloud-webcast/room/student/self",
                        type, status, page, 10)
                .subscribe(result -> {
                    // A non-OK result shows the server message through showMessage, which also
                    // ends the list's refresh or load-more; getDataSuccessful is not called.
                    if (result.isOk()) {
                        view.getDataSuccessful(result.data.courses);
                    } else {
                        view.showMessage(result.msg);
                    }
                }, e -> {
                    // The error is turned into a readable message for the view, and the same
                    // handling runs again to produce the debug log text.
                    view.showMessage(HttpExceptionHandle.handleException(e).message);
                    LogUtils.d(HttpExceptionHandle.handleException(e).getMessage());
                });

    }

    @Override
    public void getVideoUrl(int type, String joinKey) {
        String.format("http://192.168.14.180:5555/cloud-webcast/room/vod/key/%d/%s", type, joinKey);
        // Example: type 1 with key abc ends the path in /key/1/abc. %d needs an int, and the key
        // is inserted as it is.
        String url = String.format("https://api.campus.example/cloud-webcast/room/vod/key/%d/%s", type, joinKey);

        String loginToken = UserManager.getInstance().getLoginToken();
        // Shown before subscribing and hidden first in both callbacks, so the indicator is cleared
        // whatever the outcome.
        view.showLoading();
        model.getVideoUrl(loginToken, "School-Student", url)
                .subscribe(result -> {
                    view.hideLoading();
                    if (result.isOk()) {
                        view.getUrlSuccessful(result.data);
                    } else {
                        view.showMessage(result.msg);
                    }
                }, e -> {
                    view.hideLoading();
                    view.showMessage(HttpExceptionHandle.handleException(e).message);
                    LogUtils.d(HttpExceptionHandle.handleException(e).getMessage());
                });

    }
}
