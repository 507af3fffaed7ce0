package com.cydeto.schoolyard.ui.study.exam;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.therouter.router.RouteMapKt;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Test steps shared by the month-exam tests: log in, reach 学习 → 月考, tap, follow. */
public final class ExamFlow {
    private ExamFlow() {
    }

    /** Logs in through the login screen, opens the main screen it starts, then 学习 and 月考. */
    public static MainActivity openMonthExams(String phone, boolean teacher) {
        Intent next = Screens.logIn(phone, teacher);
        Screens.await(() -> !RouteMapKt.isEmptyRouteMap());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.getBinding().tabBar.llStudy.performClick();
        Screens.await(() -> Screens.withText(main, "月考")).performClick();
        return main;
    }

    /** Waits for the text under root, then taps the view with that id that holds it (or the text itself). */
    public static void tap(View root, String text, int id) {
        View view = Screens.await(() -> Screens.withText(root, text));
        assertNotNull("shown: " + text, view);
        View target = view;
        while (id != 0 && target.getId() != id) {
            ViewParent parent = target.getParent();
            target = parent instanceof View ? (View) parent : null;
            assertNotNull("no view " + id + " around " + text, target);
        }
        click(target);
    }

    /** Taps the view, then runs the main looper with its clock a second on (animations, delayed posts). */
    public static void click(View view) {
        Screens.tap(view);
        run(1100);
    }

    public static void tap(Activity activity, String text, int id) {
        tap(activity.getWindow().getDecorView(), text, id);
    }

    public static void tap(Activity activity, String text) {
        tap(activity, text, 0);
    }

    /** Runs the main looper with its clock moved on by the given time (animations, delayed posts). */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Screens.settle(20);
    }

    /** Whether the texts the activity shows, joined with "|", hold the part. */
    public static boolean shows(Activity activity, String part) {
        return String.join("|", Screens.texts(activity)).contains(part);
    }

    /** Waits until the activity shows each part (texts in tree order, joined with "|"). */
    public static void assertShows(Activity activity, String... parts) {
        for (String part : parts) {
            assertTrue(part + " in " + Screens.texts(activity), Screens.await(() -> shows(activity, part)));
        }
    }

    /** Waits for the toast with that text; the text, or null when it never came. */
    public static String toast(String expected) {
        return Screens.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()) ? expected : null);
    }
}
