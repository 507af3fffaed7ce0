package com.cydeto.schoolyard.ui.study.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.databinding.ActivityLoginBinding;
import com.cydeto.schoolyard.ui.account.LoginActivity;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.therouter.router.RouteMapKt;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test steps shared by the month-exam tests: log in, reach 学习 → 月考, tap, follow. */
public final class ExamFlow {
    private ExamFlow() {
    }

    /** Logs in through the login screen, opens the main screen it starts, then 学习 and 月考. */
    public static MainActivity openMonthExams(String phone, boolean teacher) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = login.getBinding();
        if (teacher) {
            b.clTeacherLogin.performClick();
        }
        b.etPhoneNumber.setText(phone);
        b.etPassword.setText("123456");
        b.checkbox.setChecked(true);
        b.tvLogin.performClick();
        Intent next = Screens.nextStarted(login);
        Screens.await(() -> !RouteMapKt.isEmptyRouteMap());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.getBinding().tabBar.llStudy.performClick();
        Screens.await(() -> Screens.withText(main, "月考")).performClick();
        return main;
    }

    /** The fragment of that class the activity holds, once it is there. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return Screens.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    /** Waits for the text under root, then taps the view with that id that holds it (or the text itself). */
    public static void tap(View root, String text, int id) {
        View view = Screens.await(() -> within(root, text));
        assertNotNull("shown: " + text, view);
        View target = view;
        while (id != 0 && target.getId() != id) {
            ViewParent parent = target.getParent();
            target = parent instanceof View ? (View) parent : null;
            assertNotNull("no view " + id + " around " + text, target);
        }
        target.performClick();
        run(1100);   // past the click debouncing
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

    /** The shown view under root whose text equals the given one, or null. */
    public static View within(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = within(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Follows the activity the given one starts, checking its class, and brings it up. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = Screens.nextStarted(from);
        assertNotNull(type.getSimpleName() + " is started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
