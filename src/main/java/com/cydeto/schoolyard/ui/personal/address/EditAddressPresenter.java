/*
 * Runs the three address requests for the editor screen, each with the current login token from
 * UserManager, and maps every outcome to a View callback. A result counts as success only when
 * getCode() is 200. Any other code passes getMsg() to the view, and a thrown error is turned into
 * a message by HttpExceptionHandle.
 */
package com.cydeto.schoolyard.ui.personal.address;

import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

public class EditAddressPresenter extends EditAddressContract.Presenter {
    @Override
    public void addShoppingAddress(ReqAddAddress reqAddAddress) {
        // Loading is shown before the request, and both the success and error handlers hide it
        // first, so the indicator is cleared whatever the outcome.
        view.showLoading();
        model.addShoppingAddress(UserManager.getInstance().getLoginToken(), reqAddAddress)
                .subscribe(httpResult -> {
                    view.hideLoading();
                    if (httpResult.getCode() == 200) {
                        view.addSuccess();
                    } else {
                        view.addFailed(httpResult.getMsg());
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.addFailed(HttpExceptionHandle.handleException(throwable).message);
                });
    }

    @Override
    public void getShoppingAddress(int addressId) {
        // Unlike add and edit, the fetch shows no loading indicator.
        model.getShoppingAddress(UserManager.getInstance().getLoginToken(), addressId).subscribe(shoppingAddressHttpResult -> {
            if (shoppingAddressHttpResult.getCode() == 200) {
                view.getAddressSuccess(shoppingAddressHttpResult.getData());
            } else {
                view.getAddressFailed(shoppingAddressHttpResult.getMsg());
            }
        }, throwable -> {
            view.getAddressFailed(HttpExceptionHandle.handleException(throwable).message);
        });
    }

    @Override
    public void editShoppingAddress(int addressId, ReqAddAddress reqAddAddress) {
        view.showLoading();
        model.editShoppingAddress(UserManager.getInstance().getLoginToken(), addressId, reqAddAddress).subscribe(httpResult -> {
            view.hideLoading();
            if (httpResult.getCode() == 200) {
                view.editSuccess();
            } else {
                // An edit with a code other than 200 goes to showMessage, since the view has no
                // edit-failure callback.
                view.showMessage(httpResult.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.showMessage(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
