package com.cydeto.schoolyard.base.mvp;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Non-generic ancestor of the MVP activity base, so that bindToLifecycle() keeps its type
 * parameter in raw subclasses. A bound stream ends at the lifecycle event that closes the one it
 * was bound in (create/destroy, start/stop, resume/pause).
 */
public abstract class RxActivity extends AppCompatActivity {

    private final BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();

    public RxActivity() {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> events.onNext(event));
    }

    public final <T> ObservableTransformer<T, T> bindToLifecycle() {
        Lifecycle.Event end = RxLifecycleEnd.of(events.getValue());
        return upstream -> upstream.takeUntil(events.filter(e -> e == end));
    }
}
