/*
 * Robolectric tests of the personal page on the main screen. Each test starts a school server,
 * logs in through PersonalTesting.openMeTab and finds the page view with mePage. The tests check
 * the profile, the VIP card and the wish-card entry for a VIP account, and their absence for
 * another account. They also check that every row starts its screen and that 检查更新 shows an update
 * dialog. Finally, logout first shows a sheet that can be cancelled, and exiting clears the token.
 * tearDown logs out of the IM session and stops the server so that no login carries into the next
 * test.
 */
package com.cydeto.schoolyard.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.entity.response.UserInfoBean;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.SettingActivity;
import com.cydeto.schoolyard.ui.campus.ImSession;
import com.cydeto.schoolyard.ui.collect.MyCollectActivity;
import com.cydeto.schoolyard.ui.download.DownloadManageActivity;
import com.cydeto.schoolyard.ui.home.MainActivity;
import com.cydeto.schoolyard.ui.home.UpdateDialog;
import com.cydeto.schoolyard.ui.me.ModifyBindPhoneActivity;
import com.cydeto.schoolyard.ui.personal.address.ShoppingAddressActivity;
import com.cydeto.schoolyard.ui.personal.edit.EditPersonalDataActivity;
import com.cydeto.schoolyard.ui.personal.gift.GiftActivity;
import com.cydeto.schoolyard.ui.personal.levelexam.MyLevelExamActivity;
import com.cydeto.schoolyard.ui.personal.playback.PlayBackActivity;
import com.cydeto.schoolyard.ui.personal.wishcard.WishCardActivity;
import com.cydeto.schoolyard.ui.user.login.LoginActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.cydeto.schoolyard.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The Java "me" page in the Java main screen: profile, VIP card, wish card entry, rows, logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
    }

    @After
    public void tearDown() {
        ImSession.logout();
        Screens.stop(server);
    }

    /**
     * Reads the text of the TextView with this id inside the page; the cast fails if the id names
     * another kind of view.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsTheProfileTheVipCardAndTheWishCardEntry() throws Exception {
        MainActivity main = PersonalTesting.openMeTab(server, "13800000001");
        View page = PersonalTesting.mePage(main);
        // Profile data and the wish-card row are filled in asynchronously, so the wait covers
        // both. The trailing space requires more text after this account's name.
        Screens.awaitUi(() -> text(page, R.id.tv_nickname).startsWith("小明 ")
                && page.findViewById(R.id.rl_wish_card).getVisibility() == View.VISIBLE);
        assertEquals("每天进步一点点", text(page, R.id.tv_signature));
        assertEquals("版本 4.1.8", text(page, R.id.tv_version));
        // The header URL is cached in shared preferences under a key that holds the phone number.
        assertTrue(SPUtils.getInstance().getString("last_user_header_13800000001").endsWith("head-1001.png"));

        // a VIP's nickname opens the VIP card, its back icon closes it
        page.findViewById(R.id.tv_nickname).performClick();
        View popup = Screens.withText(main, "VIP会员卡");
        assertNotNull(popup);
        while (!(popup instanceof VipCardPopup)) popup = (View) popup.getParent();
        popup.findViewById(R.id.iv_back).performClick();
        assertNull(Screens.withText(main, "VIP会员卡"));
    }

    @Test
    public void withoutVipOrWishCardsThePageShowsNeither() throws Exception {
        MainActivity main = PersonalTesting.openMeTab(server, "13800000002");
        View page = PersonalTesting.mePage(main);
        // Waiting for this account's signature text means the profile has loaded.
        Screens.awaitUi(() -> "开启你的洋光一天吧~".equals(text(page, R.id.tv_signature)));
        // The extra settle gives any later result time to arrive, so that the absence checks below
        // cannot pass too early.
        Screens.settle(300);
        assertFalse(page.findViewById(R.id.tv_nickname).hasOnClickListeners());
        assertEquals(View.GONE, page.findViewById(R.id.rl_wish_card).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreensAndCheckForAnUpdate() throws Exception {
        MainActivity main = PersonalTesting.openMeTab(server, "13800000001");
        View page = PersonalTesting.mePage(main);
        Screens.awaitUi(() -> page.findViewById(R.id.rl_wish_card).getVisibility() == View.VISIBLE);
        // Earlier starts are cleared so that nextStarted in the loop returns only the intent from
        // each tap.
        shadowOf(main).clearNextStartedActivities();
        // LinkedHashMap keeps the tap order, and two ids map to the same editor screen.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.tv_edit_personal_data, EditPersonalDataActivity.class);
        rows.put(R.id.civ_big_head, EditPersonalDataActivity.class);
        rows.put(R.id.rl_shopping_address, ShoppingAddressActivity.class);
        rows.put(R.id.rl_my_gift, GiftActivity.class);
        rows.put(R.id.rl_my_level_exam, MyLevelExamActivity.class);
        rows.put(R.id.rl_play_back, PlayBackActivity.class);
        rows.put(R.id.tv_go_wish_card_list, WishCardActivity.class);
        rows.put(R.id.rl_setting, SettingActivity.class);
        rows.put(R.id.rl_collect, MyCollectActivity.class);
        rows.put(R.id.rl_download_manage, DownloadManageActivity.class);
        rows.put(R.id.rl_my_product, com.cydeto.schoolyard.ui.me.student.MyProductActivity.class);
        rows.put(R.id.rl_bind_phone, ModifyBindPhoneActivity.class);
        rows.put(R.id.rl_about_us, WebViewActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            Screens.settle(50);
            page.findViewById(row.getKey()).performClick();
            Intent started = Screens.nextStarted(main);
            assertEquals(row.getValue().getName(), started.getComponent().getClassName());
            if (row.getValue() == EditPersonalDataActivity.class) {
                // The editor receives the logged-in user's info, whose id is 1001 for this
                // account.
                assertEquals(1001, ((UserInfoBean) started.getSerializableExtra("userInfo")).userId);
            }
            if (row.getValue() == WebViewActivity.class) {
                assertEquals(Constants.ABOUT_US_URL_RELEASE, started.getStringExtra("url"));
            }
        }

        // 检查更新 asks the main screen, which offers a newer version
        server.store().setVersion(419, "4.1.9", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        Screens.settle(50);
        page.findViewById(R.id.rl_check_update).performClick();
        // Returns null until the latest dialog is an UpdateDialog, so await keeps polling until
        // then.
        Dialog update = Screens.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                ? ShadowDialog.getLatestDialog() : null);
        assertTrue(update.isShowing());
    }

    @Test
    public void logoutForgetsTheLoginAndOpensWelcomeWithLoginOnTop() throws Exception {
        MainActivity main = PersonalTesting.openMeTab(server, "13800000001");
        View page = PersonalTesting.mePage(main);
        Screens.awaitUi(() -> text(page, R.id.tv_nickname).startsWith("小明"));

        page.findViewById(R.id.tv_logout).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // Showing the sheet dims the main window to half alpha, and cancelling restores full
        // opacity.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0.001f);
        sheet.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(1.0f, main.getWindow().getAttributes().alpha, 0.001f);
        // Cancelling leaves the saved token in place.
        assertFalse(SPUtils.getInstance().getString("user_token").isEmpty());

        Screens.settle(50);
        page.findViewById(R.id.tv_logout).performClick();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cleared so that the two intents read next are the ones started by the exit tap.
        shadowOf(main).clearNextStartedActivities();
        again.getContentView().findViewById(R.id.tv_exit).performClick();
        assertEquals("", SPUtils.getInstance().getString("user_token"));
        // Both welcome and login are started; comparing them as sets accepts either order.
        Intent first = Screens.nextStarted(main);
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals(Set.of(WelcomeActivity.class.getName(), LoginActivity.class.getName()),
                Set.of(first.getComponent().getClassName(), second.getComponent().getClassName()));
    }
}
