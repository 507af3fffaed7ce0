package com.cydeto.schoolyard.rx;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/******************************************
 * 类 描 述：Rx 通信事件管理类
 ******************************************/
public class RxManage {
    /** RxBus **/
    private RxBus rxBus = null;
    /** 事件 **/
    private Map<String, Observable<?>> observableMap;
    /** 同名事件被替换的旧订阅 **/
    private List<Map.Entry<String, Observable<?>>> replacedObservables = new ArrayList<>();
    /** 存放订阅对象 **/
    private CompositeSubscription compositeSubscription;

    /**
     * All subscriptions made through one instance are released together by clear().
     */
    public RxManage() {
        rxBus = RxBus.getInstance();
        observableMap = new HashMap<>();
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * Rx 事件订阅
     * @param eventName 事件名
     * @param action1 事件方法
     */
    public void on(String eventName, Action1<Object> action1) {
        // Registering the same event name again replaces the map entry; the earlier observable is
        // kept aside so clear() unregisters it too.
        Observable<Object> mObservable = rxBus.register(eventName);
        Observable<?> previous = observableMap.put(eventName, mObservable);
        if (previous != null) {
            replacedObservables.add(new AbstractMap.SimpleEntry<String, Observable<?>>(eventName, previous));
        }
        // Events are delivered on the main thread. Errors are only printed, and an exception
        // thrown in the action ends that subscription.
        compositeSubscription.add(mObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, Throwable::printStackTrace));
    }

    /**
     * 订阅统一管理
     * @param subscription
     */
    public void add(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    /**
     * 对象注销
     */
    public void clear() {
        // Once unsubscribed, the composite immediately unsubscribes anything added later, so call
        // this only when the owner is finished.
        compositeSubscription.unsubscribe();

        for (Map.Entry<String, Observable<?>> entry : observableMap.entrySet()) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Observable<?>> entry : replacedObservables) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 订阅取消
     * @param subscription
     */
    public void cancle(Subscription subscription) {
        // remove() also unsubscribes the given subscription.
        compositeSubscription.remove(subscription);
    }

    /**
     * Rx 事件推送
     * @param eventName 事件名
     * @param content 内容
     */
    public void post(Object eventName, Object content) {
        rxBus.post(eventName, content);
    }

}
