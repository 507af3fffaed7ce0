package com.cydeto.schoolyard.ui.personal;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;

/** Steps the personal-page tests share: the "me" tab of the Java main screen, swiping. */
public final class PersonalTesting {
    private PersonalTesting() {
    }

    /** A finger moving from the right of the view to its left. */
    public static void swipeLeft(View parent, View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        int[] origin = new int[2];
        parent.getLocationInWindow(origin);
        float y = at[1] - origin[1] + row.getHeight() / 2f;
        float x1 = row.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        for (int i = 1; i <= 5; i++) {
            parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x1 - i * row.getWidth() * 0.15f, y, 0));
        }
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1 - row.getWidth() * 0.75f, y, 0));
    }

    /**
     * Logs the student in as the Java login does (IM included), starts the Java main screen and
     * taps its "me" tab.
     */
    public static com.cydeto.schoolyard.ui.home.MainActivity openMeTab(SchoolServer server, String phone) throws Exception {
        com.cydeto.schoolyard.ui.campus.ImSession.login(server, phone, 1);
        com.cydeto.schoolyard.ui.home.MainActivity main =
                com.cydeto.schoolyard.ui.campus.ImSession.open(com.cydeto.schoolyard.ui.home.MainActivity.class, null);
        Screens.settle(50);
        main.findViewById(com.cydeto.schoolyard.R.id.rl_me).performClick();
        return main;
    }

    /** The view of the main screen's "me" page. */
    public static View mePage(androidx.fragment.app.FragmentActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) return f.getView();
        }
        throw new AssertionError("no personal page");
    }
}
