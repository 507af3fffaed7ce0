/*
 * Defines the MVP parts of the contacts screen. The view triggers the presenter's getContactList,
 * the presenter asks the model with a login token, and the result returns through
 * getContactListSuccessful or getContactListFailed.
 */
package com.cydeto.schoolyard.ui.campus.contacts;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface AddressBookContract {

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getContactList();
    }

    interface View extends BaseView {
        void getContactListSuccessful(List<FriendGroup> list);

        void getContactListFailed(String message);
    }

    interface Model {
        /**
         * Emits the server's wrapped reply; the presenter reads its code, data and message.
         */
        Observable<HttpResult<List<FriendGroup>>> getContactList(String loginToken);
    }
}
