/*
 * Builds a countdown Observable that emits time, time - 1, ..., 0, one value per time unit, with
 * negative time treated as zero.
 */
package com.cydeto.schoolyard.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时: emits time, time - 1, ..., 0 once per time unit on the main thread.
 */
public class RxCountDown {

    public static Observable<Integer> countdown(int time, TimeUnit timeUnit) {
        if (time < 0) {
            time = 0;
        }
        final int finalTime = time;

        // One more than time because 0 is also emitted; for time 3, take(4) stops after 3, 2, 1,
        // 0.
        long count = time + 1;

        return Observable.interval(0, 1, timeUnit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(i -> finalTime - i.intValue())
                .take(count);
    }

}
