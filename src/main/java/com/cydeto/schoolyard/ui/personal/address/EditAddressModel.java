/*
 * Implements the editor's data calls. Each one is forwarded to the shared Retrofit service from
 * HttpRetrofit.getInstance(), and HttpRetrofit.schedulersTransformer() is applied to the
 * Observable it returns. The class holds no state: the token, id and request body pass straight
 * through, and the presenter subscribes to the result.
 */
package com.cydeto.schoolyard.ui.personal.address;

import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.entity.response.ShoppingAddress;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class EditAddressModel implements EditAddressContract.Model {
    @Override
    public Observable<HttpResult> addShoppingAddress(String loginToken, ReqAddAddress reqAddAddress) {
        return HttpRetrofit.getInstance().httpService.addShoppingAddress(loginToken, reqAddAddress)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult<ShoppingAddress>> getShoppingAddress(String loginToken, int addressId) {
        // The response wraps a ShoppingAddress, which the presenter passes to the view when the
        // code is 200.
        return HttpRetrofit.getInstance().httpService.getShoppingAddress(loginToken, addressId)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable<HttpResult> editShoppingAddress(String loginToken, int addressId, ReqAddAddress reqAddAddress) {
        return HttpRetrofit.getInstance().httpService.editShoppingAddress(loginToken, addressId, reqAddAddress)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
