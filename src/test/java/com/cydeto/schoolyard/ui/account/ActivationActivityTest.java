/*
 * Drives the account-activation flow end to end under Robolectric against a per-test school
 * server. The flow opens activation from the login screen, requests an SMS code, moves to the
 * password screen in activation mode and then logs in with the new password. Robolectric records
 * started activities instead of launching them, so each screen is built by hand from the Intent
 * the previous one queued, and the extras the app passes along are what the next screen reads. A
 * second test feeds each input check its failing value one at a time and reads back the toast,
 * including refusals that only the server can make.
 */
package com.cydeto.schoolyard.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.cydeto.schoolyard.databinding.ActivityActivationBinding;
import com.cydeto.schoolyard.databinding.ActivityLoginBinding;
import com.cydeto.schoolyard.databinding.ActivitySetPasswordBinding;
import com.cydeto.schoolyard.ui.common.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {
    /**
     * A number the server has not activated yet, so a code request for it succeeds, unlike the
     * seed number ending in 1 used below.
     */
    private static final String NEW = "13800000003";
    /**
     * A new test instance, and so a new server, is made for every test method, so codes and
     * passwords set here do not carry over.
     */
    @Rule
    public final Screens.Server school = new Screens.Server();

    /** Login's "activate" link, as the app starts it. */
    private ActivationActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The started Intent is taken back and checked, so the activation screen is built from
        // what the login screen really sends.
        login.getBinding().llActiveAccount.performClick();
        Intent next = Screens.nextStarted(login);
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
    }

    /** Taps after the screen's one-second tap debounce has passed; the toast it leads to. */
    static String toastAfter(Runnable click) {
        // Idling the main looper 1.1 s moves past the previous tap's one-second window; without it
        // the next click would be dropped and no new toast would appear. The reset then makes sure
        // a stale toast cannot satisfy the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ShadowToast.reset();
        click.run();
        return Screens.await(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void activatedAccountSetsItsPasswordThenLogsIn() {
        ActivationActivity activation = openFromLogin();
        ActivityActivationBinding a = activation.getBinding();
        a.etPhoneNumber.setText(NEW);
        a.tvGetVerifyCode.performClick();
        // The code shows up on the server some time after the click, so the test polls for it
        // instead of reading it at once.
        String code = Screens.await(() -> school.server.latestSms(NEW));
        assertNotNull("the server sent a code", code);
        a.etVerifyCode.setText(code);
        a.tvNextStep.performClick();

        // This Intent carries the type, the phone number and the code onward to the password
        // screen.
        Intent next = Screens.nextStarted(activation);
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        assertEquals(SetPasswordActivity.TYPE_ACTIVATION_ACCOUNT, set.type);
        ActivitySetPasswordBinding s = set.getBinding();
        s.etPassword.setText("abc12345");
        s.etPasswordAgain.setText("abc12345");
        // The confirm tap goes through toastAfter so that only the toast it produces counts; after
        // success the screen finishes itself.
        assertEquals("账户激活成功", toastAfter(s.tvYes::performClick));
        assertTrue(set.isFinishing());

        // A fresh login with the new password proves that the server stored it; 1003 is the user
        // id the server gives the activated number.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding l = login.getBinding();
        l.etPhoneNumber.setText(NEW);
        l.etPassword.setText("abc12345");
        l.checkbox.setChecked(true);
        l.tvLogin.performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        assertEquals("1003", UserManager.Companion.getInstance().getUserId());
    }

    @Test
    public void codeAndPasswordScreensCheckInputAndShowServerRefusals() {
        ActivationActivity activation = openFromLogin();
        ActivityActivationBinding a = activation.getBinding();
        // Each case sets only the field under test, so the checks fire in the screen's order:
        // empty phone, phone format, empty code, code format.
        assertEquals("手机号码不能为空", toastAfter(a.tvGetVerifyCode::performClick));
        // Seven digits fail the phone format check before the code is looked at.
        a.etPhoneNumber.setText("1380000");
        assertEquals("手机号码格式不正确", toastAfter(a.tvNextStep::performClick));
        a.etPhoneNumber.setText("13800000001");
        assertEquals("验证码不能为空", toastAfter(a.tvNextStep::performClick));
        a.etVerifyCode.setText("123");
        assertEquals("验证码格式不正确", toastAfter(a.tvNextStep::performClick));
        // an already active account gets no code; a wrong code is refused by the server
        assertEquals("该账号已激活，请直接登录", toastAfter(a.tvGetVerifyCode::performClick));
        assertNull(school.server.latestSms("13800000001"));
        a.etPhoneNumber.setText(NEW);
        a.etVerifyCode.setText("000000");
        // All local checks pass here, so this refusal comes from the server, and no password
        // screen is started.
        assertEquals("验证码错误或已过期", toastAfter(a.tvNextStep::performClick));
        assertNull(shadowOf(activation).getNextStartedActivity());

        // The password screen is built directly with the extras activation would send, but with a
        // wrong code, so the server's refusal at the last step can be checked.
        Intent intent = new Intent(activation, SetPasswordActivity.class)
                .putExtra("type", SetPasswordActivity.TYPE_ACTIVATION_ACCOUNT)
                .putExtra("phoneNumber", NEW).putExtra("verifyCode", "000000");
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        ActivitySetPasswordBinding s = set.getBinding();
        assertEquals("密码不能为空", toastAfter(s.tvYes::performClick));
        s.etPassword.setText("12345");
        assertEquals("确认密码不能为空", toastAfter(s.tvYes::performClick));
        s.etPasswordAgain.setText("12345");
        // Both fields hold "12345" and match, so the five-character length check is the one that
        // fails.
        assertEquals("请最少设置6位密码", toastAfter(s.tvYes::performClick));
        s.etPassword.setText("123456");
        assertEquals("两次输入密码不一致", toastAfter(s.tvYes::performClick));
        s.etPasswordAgain.setText("123456");
        // With every local check passed, the server refuses code 000000 and the screen stays open.
        assertEquals("验证码错误或已过期", toastAfter(s.tvYes::performClick));
        assertEquals(false, set.isFinishing());
    }
}
