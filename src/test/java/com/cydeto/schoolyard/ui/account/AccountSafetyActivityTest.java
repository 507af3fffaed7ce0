/*
 * Drives the account safety screens against a fresh server for each test. Each test logs in
 * through LoginActivity, then changes the bound phone, destroys the account or tries the refusal
 * cases. Results are checked in three places: the server's stored users, UserManager's state, and
 * what the screens show or toast. The helpers share the rule's server, so mobileOf reads the same
 * store the app writes to.
 */
package com.cydeto.schoolyard.ui.account;

import static com.cydeto.schoolyard.ui.account.ActivationActivityTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.cydeto.schoolyard.databinding.ActivityLoginBinding;
import com.cydeto.schoolyard.databinding.ActivityModifyBindPhoneBinding;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.me.ModifyBindPhoneActivity;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSafetyActivityTest {
    /**
     * A new server starts before each test and stops after it, so changes to stored users do not
     * carry into the next test.
     */
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Only clicks login and returns at once; callers wait for the started screen themselves.
     */
    private static LoginActivity logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding l = login.getBinding();
        l.etPhoneNumber.setText(phone);
        l.etPassword.setText("123456");
        l.checkbox.setChecked(true);
        l.tvLogin.performClick();
        return login;
    }

    /** Account safety as the Me tab opens it, after a login. */
    private AccountSafetyActivity openSafety(String phone) {
        // Waiting for the main screen ensures the login has finished before the safety screen is
        // built directly, so that screen shows the logged-in user's phone.
        Intent main = Screens.nextStarted(logIn(phone));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(AccountSafetyActivity.class).setup().get();
    }

    private String mobileOf(int userId) {
        // Scans the stored users for the id. A null result means no record, which the destroy test
        // relies on.
        for (JsonElement u : school.server.store().read("users").getAsJsonArray()) {
            if (u.getAsJsonObject().get("id").getAsInt() == userId) {
                return u.getAsJsonObject().get("mobile").getAsString();
            }
        }
        return null;
    }

    @Test
    public void boundPhoneChangesAfterPasswordAndSmsCode() {
        AccountSafetyActivity safety = openSafety("13800000001");
        assertEquals("13800000001", safety.getBinding().tvPhoneNumber.getText().toString());
        safety.getBinding().clAccount.performClick();
        VerifyIdentityActivity verify = Screens.open(safety, VerifyIdentityActivity.class);
        verify.getBinding().etPassword.setText("123456");
        verify.getBinding().tvNextStep.performClick();

        ModifyBindPhoneActivity modify = Screens.open(verify, ModifyBindPhoneActivity.class);
        // Moving on to the new-phone screen finishes the verify screen.
        assertTrue(verify.isFinishing());
        ActivityModifyBindPhoneBinding m = modify.getBinding();
        m.etPhoneNumber.setText("13700000009");
        m.tvGetVerifyCode.performClick();
        // The code arrives in the background; await polls until the server has recorded one for
        // that number.
        String code = Screens.await(() -> school.server.latestSms("13700000009"));
        assertNotNull("the server sent a code", code);
        m.etVerifyCode.setText(code);
        assertEquals("绑定成功", toastAfter(m.tvBind::performClick));

        assertTrue(modify.isFinishing());
        // The change has to show up in the store, in UserManager and on the safety screen, which
        // is still open.
        assertEquals("13700000009", mobileOf(1001));
        assertEquals("13700000009", UserManager.Companion.getInstance().getUserInfo().getMobile());
        assertEquals("13700000009", safety.getBinding().tvPhoneNumber.getText().toString());
    }

    @Test
    public void destroyedAccountIsLoggedOutAndCannotLogInAgain() {
        AccountSafetyActivity safety = openSafety("13800000002");
        safety.getBinding().clDestroyAccount.performClick();
        DestroyAccountActivity destroy = Screens.open(safety, DestroyAccountActivity.class);
        destroy.getBinding().tvYes.performClick();
        // The confirm popup appears only after the first tap has been handled, so the test waits
        // for its button.
        View yes = Screens.await(() -> Screens.withText(destroy, "确定"));
        assertNotNull("the confirm popup shows", yes);
        yes.performClick();

        Intent next = Screens.nextStarted(destroy);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen starts with the task cleared, so no earlier screen remains behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(mobileOf(1002));
        assertFalse(UserManager.Companion.getInstance().isLogin());
        // Both the current login and the remembered token are gone.
        assertNull(UserManager.Companion.getLastLoginUserToken());

        // Clears earlier toasts so the awaited text can only come from this login attempt.
        ShadowToast.reset();
        LoginActivity again = logIn("13800000002");
        assertEquals("该学员账号不存在", Screens.await(ShadowToast::getTextOfLatestToast));
        // The refused login starts no screen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordTakenPhoneAndWrongCodeAreRefused() {
        AccountSafetyActivity safety = openSafety("13800000001");
        safety.getBinding().clAccount.performClick();
        VerifyIdentityActivity verify = Screens.open(safety, VerifyIdentityActivity.class);
        // The checks run in order, an empty password and then a wrong one, and neither starts the
        // next screen.
        assertEquals("请输入登录密码", toastAfter(verify.getBinding().tvNextStep::performClick));
        verify.getBinding().etPassword.setText("654321");
        assertEquals("密码错误", toastAfter(verify.getBinding().tvNextStep::performClick));
        assertNull(shadowOf(verify).getNextStartedActivity());

        Intent open = new Intent(verify, ModifyBindPhoneActivity.class);
        // Built straight from an intent so the new-phone checks can be tried without passing
        // verification.
        ActivityModifyBindPhoneBinding m =
                Robolectric.buildActivity(ModifyBindPhoneActivity.class, open).setup().get().getBinding();
        // Each step fixes the previous error to reach the next check: an empty number, a short
        // number, a number already bound, a missing code, then a wrong code.
        assertEquals("请输入新手机号码", toastAfter(m.tvGetVerifyCode::performClick));
        m.etPhoneNumber.setText("1370000");
        assertEquals("手机号码格式错误", toastAfter(m.tvBind::performClick));
        m.etPhoneNumber.setText("13900000001");
        assertEquals("该手机号已被绑定", toastAfter(m.tvGetVerifyCode::performClick));
        m.etPhoneNumber.setText("13700000009");
        assertEquals("请输入验证码", toastAfter(m.tvBind::performClick));
        m.etVerifyCode.setText("000000");
        assertEquals("验证码错误或已过期", toastAfter(m.tvBind::performClick));
        // After all the refusals, the stored number is unchanged.
        assertEquals("13800000001", mobileOf(1001));
    }
}
