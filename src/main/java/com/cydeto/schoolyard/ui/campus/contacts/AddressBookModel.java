/*
 * Requests contact groups for a login token from the shared HTTP service and applies
 * HttpRetrofit's schedulersTransformer before handing the Observable to the presenter.
 */
package com.cydeto.schoolyard.ui.campus.contacts;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class AddressBookModel implements AddressBookContract.Model {

    @Override
    public Observable getContactList(String loginToken) {
        return HttpRetrofit.getInstance().httpService
                .getContactList(loginToken)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
