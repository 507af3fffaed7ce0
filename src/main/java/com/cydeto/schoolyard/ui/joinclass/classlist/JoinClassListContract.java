/*
 * Defines the model, view and presenter roles for the paged joinable-class list. The presenter
 * asks the model for a page and reports either the class list or a failure message back to the
 * view.
 */
package com.cydeto.schoolyard.ui.joinclass.classlist;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.JoinClassBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface JoinClassListContract {
    interface Model {
        /**
         * schoolIds is a single string that holds the branch filter, and page and pageSize select
         * which slice the server returns.
         */
        Observable<HttpResult<JoinClassBean>> getJoinClassList(String token, int productId, String keyword, String schoolIds, int page, int pageSize);
    }

    interface View extends BaseView {
        void getJoinClassListSuccessful(List<JoinClassBean.JoinClass> classList);
        void getJoinClassListFailed(String result);
    }

    abstract class Presenter extends BasePresenter<JoinClassListContract.Model,JoinClassListContract.View>{
        /**
         * The presenter omits the token, which it adds itself before calling the model.
         */
        public abstract void getJoinClassList(int productId, String keyword, String schoolIds, int page, int pageSize);
    }
}
