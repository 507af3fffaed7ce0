/*
 * Each action reads the login token at call time, calls the model, subscribes, and turns the
 * answer into one view callback. Delete and set-default first show a loading indicator and hide it
 * on both the result path and the error path before reporting. The list load shows no indicator.
 */
package com.cydeto.schoolyard.ui.personal.address;

import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

/**
 * Only code 200 counts as success. A failed load goes to getAddressFailed, a failed delete or
 * set-default to showMessage; thrown errors are turned into a message by HttpExceptionHandle.
 */
public class ShoppingAddressPresenter extends ShoppingAddressContract.Presenter {
    @Override
    public void getShoppingAddresses() {
        // The token is fetched per request, so a change of login takes effect on the next call.
        model.getShoppingAddresses(UserManager.getInstance().getLoginToken()).subscribe(result -> {
            if (result.getCode() == 200) {
                // The data is passed as is, so a 200 answer with null data reaches
                // getAddressSuccess as null.
                view.getAddressSuccess(result.getData());
            } else {
                view.getAddressFailed(result.getMsg());
            }
        }, throwable -> view.getAddressFailed(HttpExceptionHandle.handleException(throwable).message));
    }

    @Override
    public void deleteShoppingAddress(int addressId) {
        view.showLoading();
        model.deleteShoppingAddress(UserManager.getInstance().getLoginToken(), addressId).subscribe(result -> {
            // Hidden before the branch so the indicator goes away whatever the code.
            view.hideLoading();
            if (result.getCode() == 200) {
                view.deleteSuccess();
            } else {
                view.showMessage(result.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.showMessage(HttpExceptionHandle.handleException(throwable).message);
        });
    }

    @Override
    public void setDefault(int addressId, ReqAddAddress reqAddAddress) {
        view.showLoading();
        model.editShoppingAddress(UserManager.getInstance().getLoginToken(), addressId, reqAddAddress).subscribe(result -> {
            view.hideLoading();
            if (result.getCode() == 200) {
                // Success only calls editSuccess. Reloading the list, if it happens, is left to
                // the view.
                view.editSuccess();
            } else {
                view.showMessage(result.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.showMessage(HttpExceptionHandle.handleException(throwable).message);
        });
    }
}
