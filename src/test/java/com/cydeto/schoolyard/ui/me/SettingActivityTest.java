/*
 * Robolectric tests of the settings screen reached from the Me tab: editing the nickname and
 * signature, refusing an empty or too-long nickname, and logging out. serverUser reads the Server
 * rule's store back to prove that an edit reached the backend. The settings screen and the
 * still-open Me fragment are also checked, to show the new values without reopening them. Each
 * edit screen is opened from settings, so its result has to reach both earlier screens.
 */
package com.cydeto.schoolyard.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.cydeto.schoolyard.ui.account.LoginActivity;
import com.cydeto.schoolyard.ui.common.MainActivityTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Scans the server's users array for the given id and returns that JSON object, or null when
     * no user has it. Callers dereference the result directly, so an unknown id ends the test with
     * a NullPointerException.
     */
    private JsonObject serverUser(int id) {
        for (JsonElement u : school.server.store().read("users").getAsJsonArray()) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) return u.getAsJsonObject();
        }
        return null;
    }

    /**
     * The settings screen is reached through the title bar's right view, not through a row.
     */
    private static SettingActivity openSettings(MeFragment me) {
        me.getBinding().titleBar.getRightView().performClick();
        return MainActivityTest.open(me.requireActivity(), SettingActivity.class);
    }

    @Test
    public void nicknameAndSignatureAreSavedAndShownEverywhere() {
        MeFragment me = MeFragmentTest.openMe("13800000001");
        SettingActivity setting = openSettings(me);
        // Counting the title text catches the title appearing more than once on the screen.
        assertEquals("one title", 1, Collections.frequency(Screens.texts(setting), "设置"));
        assertEquals("小明", setting.getBinding().tvNickName.getText().toString());
        assertEquals("每天进步一点点", setting.getBinding().tvSignature.getText().toString());

        setting.getBinding().clNickName.performClick();
        ModifyNicknameActivity nick = MainActivityTest.open(setting, ModifyNicknameActivity.class);
        assertEquals("小明", nick.getBinding().etNickname.getText().toString());
        nick.getBinding().etNickname.setText("明明");
        nick.getBinding().tvSave.performClick();
        ViewGroup decor = (ViewGroup) nick.getWindow().getDecorView();
        // The topmost child of the decor view is checked right after the tap, before any waiting,
        // so the loading popup is seen while the save is still running.
        assertTrue("loading shows while saving", decor.getChildAt(decor.getChildCount() - 1) instanceof LoadingPopupView);
        // The edit screen finishes after the save, and from then on the server, settings and Me
        // views are all expected to hold the new nickname.
        assertTrue(Screens.await(nick::isFinishing));
        assertEquals("明明", serverUser(1001).get("cydetoNickName").getAsString());
        assertEquals("明明", setting.getBinding().tvNickName.getText().toString());
        assertEquals("明明", me.getBinding().tvNickName.getText().toString());

        setting.getBinding().clSignature.performClick();
        ModifySignatureActivity sign = MainActivityTest.open(setting, ModifySignatureActivity.class);
        assertEquals("每天进步一点点", sign.getBinding().etSignature.getText().toString());
        sign.getBinding().etSignature.setText("学无止境");
        sign.getBinding().tvSave.performClick();
        assertTrue(Screens.await(sign::isFinishing));
        assertEquals("学无止境", serverUser(1001).get("proclaim").getAsString());
        assertEquals("学无止境", setting.getBinding().tvSignature.getText().toString());
        // The Me page puts a label in front of the signature, while settings shows it bare.
        assertEquals("个性签名:学无止境", me.getBinding().tvSignature.getText().toString());
    }

    @Test
    public void emptyOrRefusedNicknameKeepsTheScreenOpen() {
        // This account's server record has an empty cydetoNickName, which the later asserts rely
        // on.
        SettingActivity setting = openSettings(MeFragmentTest.openMe("13800000002"));
        setting.getBinding().clNickName.performClick();
        ModifyNicknameActivity nick = MainActivityTest.open(setting, ModifyNicknameActivity.class);
        // Saving with the field left empty is refused on the device with a toast, and the screen
        // stays open.
        nick.getBinding().tvSave.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Twenty-one characters: one over the limit of twenty named in the expected toast.
        nick.getBinding().etNickname.setText("一二三四五六七八九十一二三四五六七八九十一");
        nick.getBinding().tvSave.performClick();
        assertTrue(Screens.await(() -> "昵称不能超过20个字".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(nick.isFinishing());
        // Neither the server record nor the cached user info changes when the long name is
        // refused.
        assertEquals("", serverUser(1002).get("cydetoNickName").getAsString());
        assertEquals("the refused nickname is not cached", "",
                UserManager.Companion.getInstance().getUserInfo().getCydetoNickName());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        SettingActivity setting = openSettings(MeFragmentTest.openMe("13900000001"));
        setting.getBinding().tvLogout.performClick();
        Intent login = Screens.nextStarted(setting);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The mask keeps only the two task flags, so other flags on the intent do not affect the
        // check; both flags must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertFalse(UserManager.Companion.getInstance().isLogin());
        // Logout also clears the remembered last-login token, not only the current session.
        assertNull(UserManager.Companion.getLastLoginUserToken());
    }
}
