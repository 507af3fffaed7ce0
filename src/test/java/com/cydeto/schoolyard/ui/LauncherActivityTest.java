/*
 * Starts LauncherActivity in two start states and checks where it sends the user. With no consent
 * recorded, it waits for the consent tap and then opens the welcome screen. With consent and a
 * stored token, it opens both the main and the advert screens, logs in to the NIM SDK and replaces
 * the stored token.
 */
package com.cydeto.schoolyard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.advertising.AdvertisingActivity;
import com.cydeto.schoolyard.ui.campus.ImSession;
import com.cydeto.schoolyard.ui.home.MainActivity;
import com.cydeto.schoolyard.ui.welcome.WelcomeActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Test
    public void firstStartAsksForConsentThenWelcomes() {
        // utilcode keeps its SPUtils across tests of one JVM: start as a first start
        SPUtils.getInstance("sp_app_info").remove("software_protocol");
        LauncherActivity launcher = ImSession.open(LauncherActivity.class, null);
        // The consent button appears only after the launcher has run, so the test polls for it
        // rather than looking once.
        View agree = Screens.await(() -> Screens.withText(launcher, "同意"));
        agree.performClick();
        Intent next = Screens.nextStarted(launcher);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The tap also records the consent under this key.
        assertTrue(SPUtils.getInstance("sp_app_info").getBoolean("software_protocol"));
    }

    @Test
    public void loggedInUserIsLoggedInAgainWithImAndSeesTheStartAdvert() throws Exception {
        SPUtils.getInstance("sp_app_info").put("software_protocol", true);
        Screens.javaLogIn("13800000001", false);
        String oldToken = SPUtils.getInstance().getString("user_token");

        LauncherActivity launcher = ImSession.open(LauncherActivity.class, null);
        Intent first = Screens.nextStarted(launcher);
        // After the first start is awaited, the second is read at once. The order of the two
        // screens is not checked, so they are compared as a set.
        Intent second = shadowOf(launcher).getNextStartedActivity();
        assertEquals(java.util.Set.of(MainActivity.class.getName(), AdvertisingActivity.class.getName()),
                java.util.Set.of(first.getComponent().getClassName(), second.getComponent().getClassName()));
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // The token that javaLogIn stored is replaced, which shows the launcher logged in again
        // instead of reusing it.
        assertNotEquals(oldToken, SPUtils.getInstance().getString("user_token"));
    }
}
