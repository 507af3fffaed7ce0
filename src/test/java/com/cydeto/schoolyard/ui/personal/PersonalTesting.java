package com.cydeto.schoolyard.ui.personal;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.homework.Student;

import org.robolectric.Robolectric;

/** Steps the personal-page tests share: the server stand-in, the Java login, waiting, swiping. */
public final class PersonalTesting {
    private PersonalTesting() {
    }

    /** Starts the server stand-in and points the app at it, as Android starts the app's providers. */
    public static SchoolServer startServer() throws Exception {
        // a test before this one may have ended before ButterKnife turned its clicks back on
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return Student.serve();
    }

    /** Builds the activity an intent names, as Android starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(android.content.Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /** The shown view under root whose text equals the given one, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of every shown TextView under root, in tree order. */
    public static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, java.util.List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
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
