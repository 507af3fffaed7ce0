package com.cydeto.schoolyard.ui.homework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.server.SchoolServer;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

/** Test helper for the Java student screens of issue 14: the server, the login, starting and tapping. */
public final class Student {
    private Student() {
    }

    /** Starts the server stand-in and points the app at it, as the tests of the app do. */
    public static SchoolServer serve() throws Exception {
        Screens.startProviders();
        SchoolServer server = SchoolServer.start(0);
        System.setProperty("schoolyard.server", server.baseUrl());
        com.cydeto.schoolyard.app.UserManager.Companion.getInstance().setUserId(null);
        return server;
    }

    public static void stop(SchoolServer server) {
        server.stop();
        System.clearProperty("schoolyard.server");
    }

    /** Logged in as the Java login screen leaves it: the token under "user_token". */
    public static void login(String phone) {
        String md5 = EncryptUtils.encryptMD5ToString("123456");
        String hash = EncryptUtils.encryptMD5ToString(md5.toLowerCase()).toLowerCase();
        SPUtils.getInstance().put("user_token",
                HttpRetrofit.getInstance().httpService.login(phone, hash, md5, null, 2).blockingFirst().getData());
    }

    /** Runs start (a screen's static start, called from a screen of the app) and creates what it started. */
    public static <T extends Activity> T open(Class<T> type, Consumer<Activity> start) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return started(type, shadowOf(caller).getNextStartedActivity());
    }

    /** Creates and shows the activity of a started intent. */
    public static <T extends Activity> T started(Class<T> type, Intent intent) {
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view and lets the main thread run (ButterKnife's taps take one per frame). */
    public static void tap(View view) {
        if (view == null) throw new AssertionError("nothing to tap");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this text in the activity's window; fails when there is none. */
    public static View text(Activity activity, String text) {
        View v = Screens.withText(activity, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + Screens.texts(activity));
        return v;
    }

    /** The shown view with this text under root; fails when there is none. */
    public static View text(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\"");
        return v;
    }

    /** Whether a view with this text shows under root. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
