/*
 * Opens SettingActivity and clicks its notification and advert switches. It checks that the title
 * shows once and that each click brings the matching toast.
 */
package com.cydeto.schoolyard.ui;

import static org.junit.Assert.assertEquals;

import ch.ielse.view.SwitchView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The Java version's settings: each switch turns on and off and says so. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The text when the latest toast shows it (utilcode draws its own toast view), else null. */
    private static String shownToast(String text) {
        // Returns null while no toast has shown, so await keeps polling.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (text.equals(ShadowToast.getTextOfLatestToast())) return text;
        // When the shadow's text differs, the toast's own view is searched instead, which covers
        // toasts built on a custom view.
        return holds(toast.getView(), text) ? text : null;
    }

    /**
     * Searches depth first for a TextView whose text equals the given one; unlike
     * Screens.withText, it ignores visibility.
     */
    private static boolean holds(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void switchesTurnOnAndOff() throws Exception {
        // The manifest's providers have to exist before the activity is built.
        Screens.startProviders();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("one title", 1, Collections.frequency(Screens.texts(setting), "设置"));
        SwitchView notification = setting.findViewById(R.id.notification_switch);
        notification.performClick();
        assertEquals("已开启", Screens.await(() -> shownToast("已开启")));
        // A second click flips the same switch back, so the expected text changes.
        notification.performClick();
        assertEquals("已关闭", Screens.await(() -> shownToast("已关闭")));

        SwitchView ad = setting.findViewById(R.id.ad_switch);
        ad.performClick();
        assertEquals("已开启", Screens.await(() -> shownToast("已开启")));
    }
}
