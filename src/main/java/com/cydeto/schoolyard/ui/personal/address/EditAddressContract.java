/*
 * Declares the three MVP roles for the address editor. The View receives the outcomes of fetching,
 * adding and editing an address. The Presenter exposes the three operations the activity calls,
 * and the Model turns each into an Observable of HttpResult, taking the login token first. Add and
 * edit results carry no data, while a fetch carries a ShoppingAddress.
 */
package com.cydeto.schoolyard.ui.personal.address;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.entity.response.ShoppingAddress;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface EditAddressContract {
    interface View extends BaseView {
        void addSuccess();

        void addFailed(String message);

        void getAddressSuccess(ShoppingAddress data);

        void getAddressFailed(String message);

        /**
         * There is no edit-failure callback; the presenter reports edit errors through
         * showMessage.
         */
        void editSuccess();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void addShoppingAddress(ReqAddAddress reqAddAddress);

        public abstract void getShoppingAddress(int addressId);

        public abstract void editShoppingAddress(int addressId, ReqAddAddress reqAddAddress);
    }

    interface Model {
        Observable<HttpResult> addShoppingAddress(String loginToken, ReqAddAddress reqAddAddress);

        Observable<HttpResult<ShoppingAddress>> getShoppingAddress(String loginToken, int addressId);

        Observable<HttpResult> editShoppingAddress(String loginToken, int addressId, ReqAddAddress reqAddAddress);
    }
}
