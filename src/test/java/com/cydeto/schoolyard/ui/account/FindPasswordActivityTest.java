/*
 * Walks the forgotten-password flow from the login screen through the SMS code and the password
 * screen in reset mode. It then proves the change on the server with two logins: the old password
 * is refused and the new one reaches the main screen. The debounced confirm tap reuses
 * ActivationActivityTest.toastAfter.
 */
package com.cydeto.schoolyard.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.databinding.ActivityFindPasswordBinding;
import com.cydeto.schoolyard.databinding.ActivityLoginBinding;
import com.cydeto.schoolyard.databinding.ActivitySetPasswordBinding;
import com.cydeto.schoolyard.ui.common.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {
    /**
     * A seed account whose password before the reset is "123456", the one the later login shows is
     * refused.
     */
    private static final String PHONE = "13800000002";
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Builds a fresh login screen on each call, ticks the checkbox as every login in these tests
     * does, and taps login. The caller reads the result from the toast or from the started Intent.
     */
    private static LoginActivity logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding l = login.getBinding();
        l.etPhoneNumber.setText(PHONE);
        l.etPassword.setText(password);
        l.checkbox.setChecked(true);
        l.tvLogin.performClick();
        return login;
    }

    @Test
    public void resetPasswordLogsInAndTheOldOneNoLongerDoes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().llFindPassword.performClick();
        Intent open = Screens.nextStarted(login);
        assertEquals(FindPasswordActivity.class.getName(), open.getComponent().getClassName());
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, open).setup().get();
        ActivityFindPasswordBinding f = find.getBinding();
        f.etPhoneNumber.setText(PHONE);
        f.tvGetVerifyCode.performClick();
        String code = Screens.await(() -> school.server.latestSms(PHONE));
        assertNotNull("the server sent a code", code);
        f.etVerifyCode.setText(code);
        // The code entered is the one the server recorded for this phone, so the server accepts it
        // and the password screen opens.
        f.tvNextStep.performClick();

        Intent next = Screens.nextStarted(find);
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        assertEquals(SetPasswordActivity.TYPE_RESET_PASSWORD, set.type);
        ActivitySetPasswordBinding s = set.getBinding();
        s.etPassword.setText("newpass1");
        s.etPasswordAgain.setText("newpass1");
        assertEquals("密码重置成功", ActivationActivityTest.toastAfter(s.tvYes::performClick));
        assertTrue(set.isFinishing());

        // The reset clears the earlier success toast, so the awaited text can only be the refusal
        // of the old password.
        ShadowToast.reset();
        LoginActivity old = logIn("123456");
        assertEquals("账号或密码错误", Screens.await(ShadowToast::getTextOfLatestToast));
        // No started activity shows the refused login kept the user on the login screen.
        assertNull(shadowOf(old).getNextStartedActivity());
        LoginActivity renewed = logIn("newpass1");
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(renewed).getComponent().getClassName());
    }
}
