// Stand-in for the OkServer library (com.lzy.okserver): only the members this app calls.
package com.lzy.okserver.task;

/** Holds the listener type for "all downloads have ended". */
public final class XExecutor {

    private XExecutor() {
    }

    public interface OnAllTaskEndListener {

        void onAllTaskEnd();
    }
}
