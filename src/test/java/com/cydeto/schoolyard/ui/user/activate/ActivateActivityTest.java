/*
 * Tests account activation against the fake server through the UI. The phone number is entered, a
 * code is requested, the SMS the server recorded is typed back with a password, and the consent
 * box is ticked. Success is shown by a toast, a delayed move to LoginActivity, and a real login
 * with the new password. An already active account gets a toast and no SMS.
 */
package com.cydeto.schoolyard.ui.user.activate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.ui.user.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Java version's account activation: SMS code, password, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivateActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Taps the view with this id through Screens.tap, so it behaves like a user touch.
     */
    private static void click(android.app.Activity a, int id) {
        Screens.tap(a.findViewById(id));
    }

    /**
     * Logs in with the same hashes the login screen sends: the password's MD5, and the lowercase
     * MD5 of that MD5 in lowercase. It returns only the server's result code, with 200 meaning the
     * password was accepted.
     */
    private static int login(String phone, String password) {
        String md5 = EncryptUtils.encryptMD5ToString(password);
        String hash = EncryptUtils.encryptMD5ToString(md5.toLowerCase()).toLowerCase();
        return HttpRetrofit.getInstance().httpService.login(phone, hash, md5, null, 2).blockingFirst().getCode();
    }

    @Test
    public void anInactiveAccountGetsItsPasswordAndGoesOnToTheLogin() {
        ActivateActivity activate = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        ((EditText) activate.findViewById(R.id.et_phone_number)).setText("13800000003");
        click(activate, R.id.tv_get_verify_code);
        // The wait ends once the server has recorded an SMS for this phone; its text is the code
        // that is typed in next.
        Screens.await(() -> school.server.latestSms("13800000003"));
        ((EditText) activate.findViewById(R.id.et_verify_code)).setText(school.server.latestSms("13800000003"));
        ((EditText) activate.findViewById(R.id.et_password)).setText("abcdef");
        ((CheckBox) activate.findViewById(R.id.ck_protocol)).setChecked(true);
        click(activate, R.id.tv_activate);
        Screens.await(() -> activate.getString(R.string.activate_successful).equals(ShadowToast.getTextOfLatestToast()));
        // The move to the login screen is checked only after the main looper has run two seconds
        // of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Intent next = Screens.nextStarted(activate);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A successful login with "abcdef" shows that the server stored the password set during
        // activation.
        assertEquals(200, login("13800000003", "abcdef"));
    }

    @Test
    public void anActiveAccountIsToldToLogIn() {
        ActivateActivity activate = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        ((EditText) activate.findViewById(R.id.et_phone_number)).setText("13800000001");
        click(activate, R.id.tv_get_verify_code);
        // The refusal comes from the code request itself, before any code or password is entered.
        assertEquals("该账号已激活，请直接登录", Screens.await(ShadowToast::getTextOfLatestToast));
        // No SMS is recorded for an active account, so no code was sent.
        assertNull(school.server.latestSms("13800000001"));
    }
}
