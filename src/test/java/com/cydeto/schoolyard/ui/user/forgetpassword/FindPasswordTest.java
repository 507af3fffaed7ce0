/*
 * Tests the three-screen password reset against the fake server. Each screen is built from the
 * Intent that the previous one started, so the phone number and then the SMS code travel as
 * extras. The result is checked by real login requests: the new password works, the old "123456"
 * does not, and a refused reset leaves "123456" working. Refusals are checked by toasts and by no
 * next activity being started.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Java version's forgotten-password steps: phone, SMS code, new password. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /** The Java login request with the hashes the Java login screen sends. */
    private static int login(String phone, String password) {
        // MD5 of the password is sent as is; the second hash is the lowercase MD5 of that MD5
        // lowercased.
        String md5 = EncryptUtils.encryptMD5ToString(password);
        String hash = EncryptUtils.encryptMD5ToString(md5.toLowerCase()).toLowerCase();
        HttpResult<String> r = HttpRetrofit.getInstance().httpService.login(phone, hash, md5, null, 2).blockingFirst();
        return r.getCode();
    }

    /** Waits for the toast to show the text (a toast shown before stays the latest until then). */
    private static void assertToast(String text) {
        // The wait ends once the latest toast carries this text.
        Screens.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the view with this id as a user would, through Screens.tap.
     */
    private static void click(android.app.Activity a, int id) {
        Screens.tap(a.findViewById(id));
    }

    @Test
    public void phoneThenCodeThenNewPasswordResetsIt() {
        FindPwdPhoneActivity phone = Robolectric.buildActivity(FindPwdPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone_number)).setText("13800000002");
        // Going on from the phone screen also makes the server send a code, which is read from the
        // server below.
        click(phone, R.id.tv_next_step);
        Intent toCode = Screens.nextStarted(phone);
        assertEquals(FindPwdVerifyCodeActivity.class.getName(), toCode.getComponent().getClassName());
        String code = school.server.latestSms("13800000002");

        // Built from the started Intent, so the verify screen gets the phone number extra and
        // shows it.
        FindPwdVerifyCodeActivity verify = Robolectric.buildActivity(FindPwdVerifyCodeActivity.class, toCode).setup().get();
        assertEquals("13800000002", ((TextView) verify.findViewById(R.id.tv_phone_number)).getText().toString());
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(code);
        click(verify, R.id.tv_next_step);
        Intent toPassword = Screens.nextStarted(verify);
        // The entered code is passed on as the "verifyCode" extra, because the last screen sends
        // it with the new password.
        assertEquals(code, toPassword.getStringExtra("verifyCode"));

        FindPwdSetPasswordActivity set = Robolectric.buildActivity(FindPwdSetPasswordActivity.class, toPassword).setup().get();
        ((EditText) set.findViewById(R.id.et_new_password)).setText("abcdef");
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("abcdef");
        click(set, R.id.tv_finish);
        assertEquals(set.getString(R.string.set_new_password_successful), Screens.await(ShadowToast::getTextOfLatestToast));
        // The screen closes only after two seconds of main-looper work run, so isFinishing is
        // checked after idling.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(set.isFinishing());
        assertEquals(200, login("13800000002", "abcdef"));
        // The old password "123456" is refused after the reset; any code other than 200 counts as
        // refused.
        assertTrue(login("13800000002", "123456") != 200);
    }

    @Test
    public void unknownPhoneWrongCodeAndUnequalPasswordsAreRefused() {
        FindPwdPhoneActivity phone = Robolectric.buildActivity(FindPwdPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone_number)).setText("13700000000");
        // An unregistered number gets a toast and no next screen.
        click(phone, R.id.tv_next_step);
        assertToast("该手机号未注册");
        assertNull(shadowOf(phone).getNextStartedActivity());

        // One Intent is reused for both later screens. setClass retargets it, and the second use
        // also adds the "verifyCode" extra of "000000".
        Intent intent = new Intent().putExtra("phone", "13800000002");
        FindPwdVerifyCodeActivity verify = Robolectric.buildActivity(FindPwdVerifyCodeActivity.class,
                intent.setClass(phone, FindPwdVerifyCodeActivity.class)).setup().get();
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText("000000");
        click(verify, R.id.tv_next_step);
        // The code "000000" was never sent, so the server refuses it at the verify step.
        assertToast("验证码错误或已过期");
        assertNull(shadowOf(verify).getNextStartedActivity());

        FindPwdSetPasswordActivity set = Robolectric.buildActivity(FindPwdSetPasswordActivity.class,
                intent.setClass(phone, FindPwdSetPasswordActivity.class).putExtra("verifyCode", "000000")).setup().get();
        ((EditText) set.findViewById(R.id.et_new_password)).setText("abcdef");
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("abcdeg");
        click(set, R.id.tv_finish);
        // The check runs without waiting, so unequal passwords are refused on the screen before
        // any request is made.
        assertEquals(set.getString(R.string.the_two_passwords_differ), ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("abcdef");
        click(set, R.id.tv_finish);
        // With matching passwords the request reaches the server, which refuses the wrong code at
        // this last step too.
        assertToast("验证码错误或已过期");
        // The refused reset leaves the account's password "123456" in place.
        assertEquals(200, login("13800000002", "123456"));
    }
}
