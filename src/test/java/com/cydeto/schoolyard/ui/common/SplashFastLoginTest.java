/*
 * Checks the splash's login from a saved token. A teacher logs in through LoginActivity, and the
 * user id is then cleared so the app no longer knows a current user. A new SplashActivity either
 * logs in again with the saved token, landing on MainActivity with a new token, or falls back to
 * LoginActivity, logged out, when a restarted server no longer knows the token.
 */
package com.cydeto.schoolyard.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.cydeto.schoolyard.databinding.ActivityLoginBinding;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.account.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashFastLoginTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /** A teacher who logged in before (and agreed to the protocol) then starts the app again. */
    private String loggedInTeacherRestarts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding l = login.getBinding();
        // Switches the login screen to the teacher identity before the credentials are typed.
        l.clTeacherLogin.performClick();
        l.etPhoneNumber.setText("13900000001");
        l.etPassword.setText("123456");
        l.checkbox.setChecked(true);
        l.tvLogin.performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        // Marks the protocol as agreed in MMKV, so no consent popup holds up the next splash.
        MMKV.defaultMMKV().putBoolean("_soft_protocol", true);
        // The token saved by this login is returned so the test can compare it with the token the
        // splash ends up with.
        String token = UserManager.Companion.getLastLoginUserToken();
        assertNotNull(token);
        UserManager.Companion.getInstance().setUserId(null); // a new process knows no user yet
        return token;
    }

    @Test
    public void savedTokenLogsInAtTheSplash() {
        String saved = loggedInTeacherRestarts();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Screens.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash restores teacher 2001 with identity 2. A token different from the saved one
        // shows that a new token was issued.
        assertEquals("2001", UserManager.Companion.getInstance().getUserId());
        assertEquals(2, UserManager.Companion.getInstance().getUserInfo().getIdentity());
        assertNotEquals(saved, UserManager.Companion.getInstance().getToken());
    }

    @Test
    public void refusedTokenLeadsToLogin() {
        loggedInTeacherRestarts();
        school.server.stop(); // a restarted server no longer knows the token
        school.server = SchoolServer.start(0);
        // The system property points the app at the new server's base URL, which may differ from
        // the old one.
        System.setProperty("schoolyard.server", school.server.baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Screens.nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The refused token leaves no user logged in.
        assertFalse(UserManager.Companion.getInstance().isLogin());
    }
}
