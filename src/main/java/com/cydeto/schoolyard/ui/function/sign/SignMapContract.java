/*
 * Declares the roles for map-based sign-in. The presenter fetches a course's sign point and sends
 * a sign with coordinates. The model takes the login token, which the presenter supplies, and the
 * view receives the point, a result code with a list position, or a failure message.
 */
package com.cydeto.schoolyard.ui.function.sign;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.SignPointBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

public interface SignMapContract {

    interface Model {

        Observable<HttpResult<SignPointBean>> getSignPoint(String token, int courseId, int signType);

        /**
         * The presenter's sign takes no signType because the presenter fixes that value itself.
         */
        Observable<HttpResult<Integer>> sign(String token, int courseId, int signType, double signLongitude, double signLatitude);
    }

    interface View extends BaseView {

        void getSignPointSuccessful(SignPointBean signPoint);

        void getSignPointFailed(String message);

        void signSuccessful(Integer signStatus, int position);

        void signFailed(String message);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getSignPoint(int courseId, int signType);

        /**
         * position is not sent to the server; it is handed back to signSuccessful with the result.
         */
        public abstract void sign(int courseId, double signLongitude, double signLatitude, int position);
    }
}
