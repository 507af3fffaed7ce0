/*
 * Issues the timetable list request through the shared Retrofit service and applies HttpRetrofit's
 * schedulers transformer, handing the presenter an Observable ready to subscribe to.
 */
package com.cydeto.schoolyard.ui.timetable.list;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class TimeListModel implements TimeListContract.Model {
    @Override
    public Observable getTimeTableList(String token, int type, String date) {
        return HttpRetrofit.getInstance().httpService.getClassTimeTableList(token, type, date)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
