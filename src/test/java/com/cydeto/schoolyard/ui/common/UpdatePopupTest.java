/*
 * Drives the app's update prompt end to end against a test school server that the rule supplies.
 * Each test sets the version the server's store advertises, logs a user in to the main screen, and
 * finds the popup by climbing up from its download button. The optional update downloads the apk
 * into the external cache, asks for the install permission, and then hands the file to the
 * installer. The forced update has no ignore button and shows a toast when no app store resolves.
 * When the app is up to date it stays silent until the user asks for a check.
 */
package com.cydeto.schoolyard.ui.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.me.MeFragment;
import com.cydeto.schoolyard.utils.AppStoreUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdatePopupTest {
    /**
     * Gives each test a running server whose store decides which version the app is offered.
     */
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Runs before every test, so storage is mounted whatever order the tests run in.
     */
    @Before
    public void setUp() throws Exception {
        // A device's shared storage is mounted; the app keeps downloads there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Waits for the download button's text, then walks up the view parents until it reaches the
     * UpdatePopup that holds the button; the assertion fails the test if the button never appears.
     */
    private static UpdatePopup popup(Activity activity) {
        View tv = Screens.await(() -> Screens.withText(activity, "直接下载"));
        assertNotNull("the update popup shows", tv);
        View v = tv;
        while (!(v instanceof UpdatePopup)) v = (View) v.getParent();
        return (UpdatePopup) v;
    }

    @Test
    public void newerVersionDownloadsTheApkThenAsksToInstallIt() throws Exception {
        // Advertises 4.1.9 as an optional update (third argument false), which is why the "暂不更新"
        // ignore button is expected below.
        school.server.store().setVersion(419, "4.1.9", false);
        MainActivity main = MainActivityTest.logInToMain("13800000001");
        UpdatePopup popup = popup(main);
        // The popup's text starts with the version name, a blank line and then the first release
        // note, so only the prefix is matched.
        assertTrue(Screens.texts(main).stream().anyMatch(t -> t.startsWith("新版本4.1.9\n\n1. 优化录音播放")));
        assertNotNull(Screens.withText(main, "暂不更新"));

        Screens.withText(main, "直接下载").performClick();
        // When the apk is saved, the install permission (a settings page) is asked for.
        Intent ask = Screens.nextStarted(main);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        // Once the download starts, the progress bar is visible and the download button is gone.
        assertEquals(View.VISIBLE, popup.findViewById(com.cydeto.schoolyard.R.id.progress).getVisibility());
        assertNull(Screens.withText(main, "直接下载"));
        // The app saves the apk as campus.apk in the external cache directory, which relies on the
        // mounted storage set in setUp.
        File apk = new File(main.getExternalCacheDir(), "campus.apk");
        byte[] served;
        // Fetches the same file straight from the server so the saved copy can be compared with it
        // byte for byte.
        try (InputStream in = new URL(school.server.baseUrl() + "files/apk/campus.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        // A completed download leaves the bar at 100.
        assertEquals(100, ((com.daimajia.numberprogressbar.NumberProgressBar)
                popup.findViewById(com.cydeto.schoolyard.R.id.progress)).getProgress());

        // Once the user allows installs, the apk goes to the installer through utilcode's provider.
        org.robolectric.Shadows.shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // Install permission is granted in the shadow package manager first; feeding RESULT_OK
        // back for the settings intent then lets the popup go on to the installer.
        org.robolectric.Shadows.shadowOf(main).receiveResult(ask, android.app.Activity.RESULT_OK, null);
        Intent install = Screens.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // Only the content URI's scheme and authority are compared; the path after them is not
        // checked.
        assertEquals("content://com.cydeto.schoolyard.utilcode.fileprovider", install.getData().toString()
                .substring(0, "content://com.cydeto.schoolyard.utilcode.fileprovider".length()));
    }

    @Test
    public void forcedUpdateCannotBeIgnoredAndGoesToAnAppStore() {
        // Third argument true marks the update as forced, so there is no ignore button and the
        // back key does not dismiss the popup.
        school.server.store().setVersion(420, "4.2.0", true);
        MainActivity main = MainActivityTest.logInToMain("13900000001");
        UpdatePopup popup = popup(main);
        assertNull("no ignore button", Screens.withText(main, "暂不更新"));
        assertFalse(popup.popupInfo.isDismissOnBackPressed);

        // No activity resolves the app store intent yet, so the tap shows a toast instead of
        // starting anything.
        Screens.withText(main, "应用商店更新").performClick();
        assertEquals("无可用的应用商店", ShadowToast.getTextOfLatestToast());

        // Registers a fake store activity for exactly the intent AppStoreUtils builds, so the
        // second tap resolves.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "StoreActivity";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(AppStoreUtils.INSTANCE.getAppStoreIntent(), store);
        // Moves the clock two seconds before the repeated tap, as the last test also does between
        // taps on the same control.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Screens.withText(main, "应用商店更新").performClick();
        Intent market = Screens.nextStarted(main);
        // The store is opened on a market details URI for the app's own package id.
        assertEquals("market://details?id=com.cydeto.schoolyard", market.getDataString());
    }

    @Test
    public void upToDateStaysSilentUntilTheUserAsks() {
        // No version is set on the store here, so the server offers nothing newer.
        MainActivity main = MainActivityTest.logInToMain("13800000001");
        // Gives the automatic check 300 ms to finish before asserting that no popup appeared.
        Screens.settle(300);
        assertNull("no popup when up to date", Screens.withText(main, "发现新版本"));

        // Opens the Me tab and taps its check-update row, which is a check the user asked for.
        main.getBinding().tabBar.llMe.performClick();
        MeFragment me = MainActivityTest.shown(main, MeFragment.class);
        me.getBinding().clCheckUpdate.performClick();
        assertTrue(Screens.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        // Stopping the server makes the next check fail.
        school.server.stop();
        school.server = null;
        // Clearing the toasts makes sure the awaited toast is new and not the earlier up-to-date
        // message.
        ShadowToast.reset();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        me.getBinding().clCheckUpdate.performClick();
        // Any toast passes; its text is not checked.
        String error = Screens.await(ShadowToast::getTextOfLatestToast);
        assertNotNull("a failed check the user asked for is told", error);
        assertNull(Screens.withText(main, "发现新版本"));
    }
}
