/*
 * Ties the address list screen, its presenter and its model together. The view gets callbacks, the
 * presenter offers three actions, and the model returns one Observable per request, with the login
 * token as the first argument.
 */
package com.cydeto.schoolyard.ui.personal.address;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.entity.response.ShoppingAddress;
import com.cydeto.schoolyard.http.HttpResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the shopping address list: load the list, delete an address, and make one the
 * default (the edit request with isDefault set).
 */
public interface ShoppingAddressContract {
    /**
     * A load reports through two callbacks, while edit and delete report only success. Their
     * failures reach showMessage, which this interface inherits.
     */
    interface View extends BaseView {
        void getAddressSuccess(List<ShoppingAddress> data);

        void getAddressFailed(String message);

        void editSuccess();

        void deleteSuccess();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getShoppingAddresses();

        public abstract void deleteShoppingAddress(int addressId);

        /**
         * Takes the full request body as well as the id, so the caller builds the body from the
         * address.
         */
        public abstract void setDefault(int addressId, ReqAddAddress reqAddAddress);
    }

    interface Model {
        Observable<HttpResult<List<ShoppingAddress>>> getShoppingAddresses(String loginToken);

        /**
         * Returns a raw HttpResult because only its code and msg are read.
         */
        Observable<HttpResult> deleteShoppingAddress(String loginToken, int addressId);

        Observable<HttpResult> editShoppingAddress(String loginToken, int addressId, ReqAddAddress reqAddAddress);
    }
}
