/*
 * Declares the three roles of the timetable list screen: the model fetches pages of dates, and the
 * presenter drives it and reports back to the view through the success and failure callbacks.
 */
package com.cydeto.schoolyard.ui.timetable.list;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface TimeListContract {

    interface View extends BaseView {

        void getTimeTableListSuccessful(List<TimeTableDate> timeTableDates);

        void getTimeTableListFailed(String message);

    }

    interface Model {
        /**
         * 获取课程表列表
         *
         * @param token 登录token
         * @param type  -1刷新，0第一页，1加载更多
         * @param date  当前列表第一个日期或滑动到最后一个日期
         */
        Observable<HttpResult<List<TimeTableDate>>> getTimeTableList(String token, int type, String date);
    }

    /**
     * Callers pass only the type and date; the login token is supplied inside the presenter.
     */
    abstract class Presenter extends BasePresenter<TimeListContract.Model, TimeListContract.View> {
        /**
         * 获取课表列表
         */
        public abstract void getTimeTableList(int type, String date);
    }
}
