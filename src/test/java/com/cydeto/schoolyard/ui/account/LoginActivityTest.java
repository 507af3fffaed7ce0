/*
 * Checks the login screen against the test server. A student and a teacher each reach the main
 * screen, and UserManager then holds the user id and identity that the server returned. Wrong or
 * missing input shows a toast and starts no activity.
 */
package com.cydeto.schoolyard.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.cydeto.schoolyard.databinding.ActivityLoginBinding;
import com.cydeto.schoolyard.ui.common.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Builds a new login screen on every call, so no earlier tap or toast state of the screen
     * carries over between cases.
     */
    private LoginActivity fill(boolean teacher, String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = login.getBinding();
        if (teacher) {
            // Tapping the teacher entry before filling in makes this a teacher login, which the
            // checks below see as identity 2.
            binding.clTeacherLogin.performClick();
        }
        binding.etPhoneNumber.setText(phone);
        binding.etPassword.setText(password);
        binding.checkbox.setChecked(true);
        binding.tvLogin.performClick();
        return login;
    }

    @Test
    public void studentAndTeacherLogInAndReachTheirMainScreen() {
        LoginActivity student = fill(false, "13800000001", "123456");
        Intent main = Screens.nextStarted(student);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1001", UserManager.Companion.getInstance().getUserId());
        // Identity 1 is recorded for the student login, 2 for the teacher login below.
        assertEquals(1, UserManager.Companion.getLastLoginUserIdentity());

        LoginActivity teacher = fill(true, "13900000001", "123456");
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(teacher).getComponent().getClassName());
        assertEquals("2001", UserManager.Companion.getInstance().getUserId());
        assertEquals(2, UserManager.Companion.getLastLoginUserIdentity());
    }

    @Test
    public void refusedOrIncompleteInputShowsWhy() {
        LoginActivity wrong = fill(false, "13800000001", "654321");
        // The refusal comes back from the server, so the toast is awaited, and only its presence
        // is checked, not its wording.
        String msg = Screens.await(ShadowToast::getTextOfLatestToast);
        assertFalse(msg.isEmpty());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        // These cases fail in the screen's own checks before any request is sent, so the latest
        // toast is read at once without waiting; the checks run in order: empty phone, phone
        // format, empty password.
        fill(false, "", "123456");
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        fill(false, "1380000", "123456");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        fill(false, "13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
