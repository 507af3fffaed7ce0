/*
 * Starts SplashActivity as a fresh install would and checks the software-protocol consent popup.
 * Agreeing leads to LoginActivity with both the student and teacher options and the phone and
 * password fields. A second start skips the popup, and declining exits the process.
 */
package com.cydeto.schoolyard.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.account.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startAsAndroidDoes() throws Exception {
        // Starts the app's content providers before each test, so they are running before any
        // activity is built, as on a real app start.
        Screens.startProviders();
    }

    @Test
    public void consentIsAskedOnceThenLoginShowsBothIdentities() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View agree = Screens.await(() -> Screens.withText(first, "同意"));
        assertNotNull("the software-protocol popup shows", agree);
        agree.performClick();

        // With no saved login, agreeing leads to LoginActivity.
        Intent next = Screens.nextStarted(first);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.getBinding().tvStudentLogin.isShown());
        assertTrue(login.getBinding().tvTeacherLogin.isShown());
        assertTrue(login.getBinding().etPhoneNumber.isShown());
        assertTrue(login.getBinding().etPassword.isShown());

        // The consent is remembered across starts, so the second splash goes straight to login and
        // never shows the popup.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent again = Screens.nextStarted(second);
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        assertNull("no popup on the second start", Screens.withText(second, "同意"));
    }

    @Test
    public void decliningLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View cancel = Screens.await(() -> Screens.withText(splash, "不同意并退出"));
        // Declining calls System.exit. It is caught with the same SecurityManager trap as in
        // MainActivityTest, which records the status and throws instead of stopping the JVM, and
        // the old manager is restored in finally.
        SecurityManager previous = System.getSecurityManager();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            cancel.performClick();
        } catch (SecurityException expected) {
            // AppUtils.exitApp() ends the process after finishing every activity.
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(0, exitStatus[0]);
        assertTrue(splash.isFinishing());
    }
}
