/*
 * Declares the model, view and presenter roles for fetching the record book list for one language
 * code. The view receives either the list or an error message.
 */
package com.cydeto.schoolyard.ui.function.record;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface BookListContract {
    interface Model {
        Observable<HttpResult<List<RecordBook>>> getRecordBookList(String token, int language);
    }

    interface View extends BaseView {
        void getRecordBookListSuccessful(List<RecordBook> dataList);

        void getRecordBookListFailed(String msg);
    }

    public abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The token is not a parameter here, because the presenter supplies it.
         */
        public abstract void getRecordBookList(int language);
    }
}
