/*
 * Loads rating details using the logged-in user's token. Loading is shown first and hidden on both
 * success and error. A code of 200 passes the data to the view, and any other code passes the
 * server message.
 */
package com.cydeto.schoolyard.ui.function.rating.student.details;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class RatingDetailsPresenter extends RatingDetailsContract.Presenter{

    @Override
    public void getRatingDetails(int timeTableId) {
        view.showLoading();
        model.getRatingDetails(UserManager.getInstance().getLoginToken(),timeTableId).subscribe(result->{
            view.hideLoading();
            if(result.getCode()==200){
                view.getRatingDetailsSuccessful(result.getData());
            }else{
                view.getRatingDetailsFailed(result.getMsg());
            }
        },throwable->{
            view.hideLoading();
            // Errors are turned into a display message by HttpExceptionHandle and go through the
            // same failure callback.
            view.getRatingDetailsFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
