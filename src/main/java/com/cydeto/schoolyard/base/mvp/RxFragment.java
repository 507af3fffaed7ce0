package com.cydeto.schoolyard.base.mvp;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/** Non-generic ancestor of the MVP fragment base; see {@link RxActivity}. */
public abstract class RxFragment extends Fragment {

    private final BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();

    public RxFragment() {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> events.onNext(event));
    }

    public final <T> ObservableTransformer<T, T> bindToLifecycle() {
        Lifecycle.Event end = RxLifecycleEnd.of(events.getValue());
        return upstream -> upstream.takeUntil(events.filter(e -> e == end));
    }
}
