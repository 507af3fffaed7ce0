package com.cydeto.schoolyard.base.mvp;

import androidx.lifecycle.Lifecycle;

final class RxLifecycleEnd {
    private RxLifecycleEnd() {
    }

    /** The event that ends a stream bound while the screen was at {@code now}. */
    static Lifecycle.Event of(Lifecycle.Event now) {
        if (now == Lifecycle.Event.ON_START || now == Lifecycle.Event.ON_PAUSE) return Lifecycle.Event.ON_STOP;
        if (now == Lifecycle.Event.ON_RESUME) return Lifecycle.Event.ON_PAUSE;
        return Lifecycle.Event.ON_DESTROY;
    }
}
