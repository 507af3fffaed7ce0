package com.cydeto.schoolyard.ui.joinclass.classlist;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class JoinClassListPresenter extends JoinClassListContract.Presenter {

    @Override
    public void getJoinClassList(int productId, String keyword, String schoolIds, int page, int pageSize) {
        model.getJoinClassList(UserManager.getInstance().getLoginToken(), productId, keyword, schoolIds, page, pageSize)
                .subscribe(result -> {
                    // Only 200 is success, and the view receives just the classList inside the
                    // data. Thrown errors also go to getJoinClassListFailed with the handled message.
                    if (result.getCode() == 200) {
                        view.getJoinClassListSuccessful(result.getData().classList);
                    } else {
                        view.getJoinClassListFailed(result.getMsg());
                    }
                }, throwable -> {
                    view.getJoinClassListFailed(HttpExceptionHandle.handleException(throwable).message);
                });
    }

}
