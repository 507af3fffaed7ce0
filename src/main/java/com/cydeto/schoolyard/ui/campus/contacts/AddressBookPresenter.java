/*
 * Loads contacts by showing the loading indicator, subscribing to the model with the current login
 * token, and hiding the indicator on both success and error.
 */
package com.cydeto.schoolyard.ui.campus.contacts;

import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class AddressBookPresenter extends AddressBookContract.Presenter {

    @Override
    public void getContactList() {
        view.showLoading();
        model.getContactList(UserManager.getInstance().getLoginToken())
                .subscribe(result -> {
                    view.hideLoading();
                    // Code 200 passes the group list to the view; any other code passes the
                    // server's message, and a thrown error is converted to a message by
                    // HttpExceptionHandle.
                    if (result.getCode() == 200)
                        view.getContactListSuccessful(result.getData());
                    else
                        view.getContactListFailed(result.getMsg());
                }, throwable -> {
                    view.hideLoading();
                    view.getContactListFailed(HttpExceptionHandle.handleException(throwable).message);
                });
    }
}
