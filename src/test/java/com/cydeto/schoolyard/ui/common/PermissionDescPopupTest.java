/*
 * Uses a MainActivity from MainActivityTest.logInToMain to exercise BaseActivity's shared helpers.
 * These are the reason popup shown while a permission is requested, the denial popup that leads to
 * the app settings, and the image viewer popup.
 */
package com.cydeto.schoolyard.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydeto.schoolyard.Screens;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared parts every Kotlin screen has from BaseActivity: permission asks, denial, image viewer. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDescPopupTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Test
    public void theReasonShowsWhileAskingAndADenialOffersTheSettings() {
        MainActivity main = MainActivityTest.logInToMain("13800000001");
        boolean[] granted = {false};
        // The callback stores whether all the requested permissions were granted; granted stays
        // false until the result arrives.
        main.requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, "录音需要使用麦克风",
                (permissions, all) -> granted[0] = all);
        // Robolectric records the permission request as a started activity, and that same intent
        // is answered below.
        Intent ask = Screens.nextStarted(main);
        assertNotNull("the reason shows over the system dialog", Screens.withText(main, "录音需要使用麦克风"));
        assertNotNull(Screens.withText(main, "权限使用说明"));
        // The permission is granted on the application first, so the result delivered next reports
        // it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(Screens.await(() -> granted[0]));
        // Once the result comes back, the reason popup must be gone.
        assertNull("the reason goes with the dialog", Screens.withText(main, "录音需要使用麦克风"));

        main.permissionDenied("请在设置中允许使用麦克风");
        assertNotNull(Screens.withText(main, "请在设置中允许使用麦克风"));
        Screens.withText(main, "确定").performClick();
        Intent settings = Screens.nextStarted(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Confirming the denial popup opens the app-details settings for the app's own package.
        assertEquals("package:com.cydeto.schoolyard", settings.getDataString());

        ImageView picture = new ImageView(main);
        // The image URL points at a file on the fake server. The viewer popup is added to the
        // window's decor view, so the decor's last child is checked.
        main.viewImage(picture, school.server.baseUrl() + "files/img/head-1001.png");
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        assertTrue(Screens.await(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof ImageViewerPopupView));
    }
}
