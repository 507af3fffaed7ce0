package com.cydeto.schoolyard.ui.homework;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.Screens;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

/** Test helper for the Java student screens (homework, timetable list, joining a class): starting them, finding texts and rows. */
public final class Student {
    private Student() {
    }

    /** Runs start (a screen's static start, called from a screen of the app) and creates what it started. */
    public static <T extends Activity> T open(Class<T> type, Consumer<Activity> start) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return Screens.open(caller, type);
    }

    /** The shown view with this text in the activity's window; fails when there is none. */
    public static View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The shown view with this text under root; fails when there is none. */
    public static View text(View root, String text) {
        View v = Screens.withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
        return v;
    }

    /** The list row holding the view. */
    public static View row(View view) {
        View v = view;
        ViewParent p = v.getParent();
        while (p != null && !(p instanceof RecyclerView)) {
            v = (View) p;
            p = v.getParent();
        }
        if (p == null) throw new AssertionError("not in a list");
        return v;
    }
}
