/*
 * Fetches one page of wait-rating entries with the current user's login token and sends the
 * outcome to the view.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class WaitRatingPresenter extends WaitRatingContract.Presenter {
    @Override
    public void getWaitRatingList(int classId, int page, int pageSize) {
        model.getWaitRatingList(UserManager.getInstance().getLoginToken(), classId, page, pageSize).subscribe(
                result -> {
                    view.hideLoading();
                    // Only a body code of 200 counts as success; any other code passes the
                    // server's message to getWaitRatingFailed.
                    if (result.getCode() == 200) {
                        view.getWaitRatingListSuccessful(result.getData().ratings);
                    } else {
                        view.getWaitRatingFailed(result.getMsg());
                    }
                }, throwable -> {
                    // Network and parsing errors become a readable message through
                    // HttpExceptionHandle; hideLoading runs first on both paths, so the refresh
                    // animations stop.
                    view.hideLoading();
                    view.getWaitRatingFailed(HttpExceptionHandle.handleException(throwable).message);
                }
        );
    }
}
