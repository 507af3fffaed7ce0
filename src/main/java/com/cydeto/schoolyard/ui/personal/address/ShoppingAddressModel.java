/*
 * Each method forwards its arguments unchanged to the matching httpService call and applies
 * HttpRetrofit's schedulers transformer before returning. No subscription happens here; the caller
 * subscribes.
 */
package com.cydeto.schoolyard.ui.personal.address;

import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.entity.response.ShoppingAddress;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import java.util.List;

import io.reactivex.Observable;

/** The address list's requests over the shared Retrofit service, on the shared schedulers. */
public class ShoppingAddressModel implements ShoppingAddressContract.Model {
    @Override
    public Observable<HttpResult<List<ShoppingAddress>>> getShoppingAddresses(String loginToken) {
        return HttpRetrofit.getInstance().httpService.getShoppingAddresses(loginToken)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult> deleteShoppingAddress(String loginToken, int addressId) {
        return HttpRetrofit.getInstance().httpService.deleteShoppingAddress(loginToken, addressId)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult> editShoppingAddress(String loginToken, int addressId, ReqAddAddress reqAddAddress) {
        // The same call edits an address in general. Here it is the path the presenter uses to set
        // the default.
        return HttpRetrofit.getInstance().httpService.editShoppingAddress(loginToken, addressId, reqAddAddress)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
