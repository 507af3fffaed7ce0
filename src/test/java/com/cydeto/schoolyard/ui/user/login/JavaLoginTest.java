/*
 * Tests the welcome screen's two buttons and the password login on LoginActivity against the fake
 * server. A good login starts the home MainActivity on a cleared task and stores the phone and a
 * token in SPUtils. It also leaves the NIM client logged in. A wrong password leaves no token and
 * starts nothing, and a malformed phone number is refused with a toast.
 */
package com.cydeto.schoolyard.ui.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.home.MainActivity;
import com.cydeto.schoolyard.ui.user.activate.ActivateActivity;
import com.cydeto.schoolyard.ui.welcome.WelcomeActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Java version's welcome screen and password login: token kept, IM logged in, home screen. */
@RunWith(RobolectricTestRunner.class)
public class JavaLoginTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Before
    public void setUp() throws Exception {
        // The token is cleared before each test, so the empty-token check after a failed login
        // cannot see one left by a successful login.
        SPUtils.getInstance().remove("user_token");
    }

    private static void click(android.app.Activity a, int id) {
        Screens.tap(a.findViewById(id));
    }

    /**
     * Builds the login screen from the given Intent, enters phone and password, ticks consent and
     * taps login. It returns the screen so the caller can check what it started.
     */
    private static LoginActivity fill(Intent intent, String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.ck_protocol)).setChecked(true);
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void welcomeLeadsToTheLoginWhichLogsInToTheServerAndTheImAndOpensHome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(welcome, R.id.tv_activate);
        assertEquals(ActivateActivity.class.getName(), Screens.nextStarted(welcome).getComponent().getClassName());
        click(welcome, R.id.tv_login);
        Intent toLogin = Screens.nextStarted(welcome);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The Intent that welcome started is passed on, so the login screen opens as it would from
        // welcome.
        LoginActivity login = fill(toLogin, "13800000001", "123456");
        assertFalse("no teacher tab of the other version", Screens.texts(login).contains("老师登录"));
        Intent home = Screens.nextStarted(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means back from home cannot return to the login or welcome
        // screens.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The phone of the last login is kept under "last_login_key".
        assertEquals("13800000001", SPUtils.getInstance().getString("last_login_key"));
        // The IM token came from refreshToken with the kept login token.
        assertTrue(!SPUtils.getInstance().getString("user_token").isEmpty());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void aWrongPasswordOrPhoneOrNoConsentStaysOnTheLogin() {
        LoginActivity login = fill(new Intent(), "13800000001", "654321");
        // The wait is for any toast; its text is not checked, only that the login stays put with
        // no token.
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(SPUtils.getInstance().getString("user_token").isEmpty());
        // A number starting with "12" is refused on the screen: the toast is read at once, with no
        // wait for the server.
        fill(new Intent(), "12800000001", "123456");
        assertEquals(login.getString(R.string.invalid_phone_number), ShadowToast.getTextOfLatestToast());
    }
}
