/*
 * Exercises the home screen's start-up dialogs and menus against an IM test server. A changed
 * protocol must be confirmed first. On later starts, the screen offers an activity popup, an exam
 * still under way, or an app update, depending on what the server returns. Logging in on another
 * client forces this one offline. The centre menu opens exam and banner pages, and banner clicks
 * are reported to the server. Each test logs in through ImSession, opens MainActivity, and reads
 * the server's store to confirm what the app sent.
 */
package com.cydeto.schoolyard.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.campus.ImSession;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.ui.function.exam.MonthExamActivity;
import com.cydeto.schoolyard.ui.function.exam.TestPaperDescActivity;
import com.cydeto.schoolyard.ui.user.login.LoginActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.cydeto.schoolyard.ui.welcome.WelcomeActivity;
import com.cydeto.schoolyard.server.JavaCoreApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The IM test server runs as a JUnit rule for each test, and the login calls point at it.
     */
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Before
    public void setUp() throws Exception {
        // External storage is marked mounted so that storage-backed steps, such as saving the
        // update apk, can proceed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void startUpAsksToConfirmTheChangedProtocolThenShowsTheActivity() throws Exception {
        ImSession.login(im.server, "13800000001", 1);
        MainActivity main = ImSession.open(MainActivity.class, null);
        // The protocol dialog arrives after the start-up requests. Its update note is checked from
        // the screen's texts before agreeing.
        View agree = Screens.await(() -> Screens.withText(main, "我已阅读并同意"));
        assertTrue(Screens.texts(main).stream().anyMatch(t -> t.startsWith("《用户服务协议》已更新：新增了课程回放的使用说明。")));
        agree.performClick();
        // The confirmation is written by the server when the request arrives, so the test polls
        // the store until the array has an entry.
        JsonArray confirmed = Screens.await(() -> {
            JsonArray a = im.server.store().read("authConfirmations").getAsJsonArray();
            return a.size() > 0 ? a : null;
        });
        assertEquals(31, confirmed.get(0).getAsJsonObject().get("authChangeId").getAsInt());
        // the universities were kept for the profile's school picker
        assertEquals("2024-02-01 08:00:00", Screens.await(() ->
                org.litepal.LitePal.max(com.cydeto.schoolyard.db.University.class, "updateTime", String.class)));
        // The protocol dialog must close after agreeing before the tab buttons are tapped.
        Screens.await(() -> Screens.withText(main, "我已阅读并同意") == null);

        // the tabs
        ViewPager pager = main.findViewById(R.id.vp_main);
        main.findViewById(R.id.rl_timetable).performClick();
        // The timetable tab is page 1 of the pager, and its label is marked selected.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_timetable_text).isSelected());
        Screens.settle(50); // ButterKnife's click debounce lets the next click through on the next frame
        main.findViewById(R.id.rl_me).performClick();
        // The profile tab is page 3.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_me_text).isSelected());

        // the next start: protocol confirmed, no exam under way, so the home activity shows
        MainActivity again = ImSession.open(MainActivity.class, null);
        // The popup is found by type anywhere under the decor view, because it is not looked up by
        // id.
        ActivityPopup activity = Screens.await(() -> find(again.getWindow().getDecorView(), ActivityPopup.class));
        activity.findViewById(R.id.iv_image).performClick();
        Intent web = Screens.nextStarted(again);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://campus.app.example/#/student/activity", web.getStringExtra("url"));
    }

    @Test
    public void examUnderWayIsOfferedToContinue() throws Exception {
        ImSession.login(im.server, "13800000001", 1);
        MainActivity first = ImSession.open(MainActivity.class, null);
        // Agreeing on the first start means the protocol dialog will not stand in front of the
        // exam offer on the next start.
        Screens.await(() -> Screens.withText(first, "我已阅读并同意")).performClick();
        // the student begins the April exam (as the exam screens do) and leaves it
        HttpRetrofit.getInstance().httpService.beginExam(SPUtils.getInstance().getString("user_token"), 901, 801)
                .blockingFirst();

        MainActivity main = ImSession.open(MainActivity.class, null);
        assertNotNull(Screens.await(() -> Screens.withText(main, "日语N3四月月考")));
        Screens.withText(main, "继续考试").performClick();
        Intent exam = Screens.nextStarted(main);
        assertEquals(TestPaperDescActivity.class.getName(), exam.getComponent().getClassName());
        // The exam and paper ids match the beginExam call, so the offer resumes that exact
        // attempt.
        assertEquals(901, exam.getIntExtra("examId", 0));
        assertEquals(801, exam.getIntExtra("testPaperId", 0));
        assertEquals(2, exam.getIntExtra("status", 0));
        assertEquals(1, exam.getIntExtra("type", 0));
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        im.server.store().setVersion(419, "4.1.9", false);
        ImSession.login(im.server, "13800000001", 1);
        // Installs cannot yet be requested, so tapping update has to send the user to the
        // unknown-sources settings first.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity main = ImSession.open(MainActivity.class, null);
        Dialog dialog = Screens.await(ShadowDialog::getLatestDialog);
        assertTrue(dialog instanceof UpdateDialog);
        assertEquals("1. 优化录音播放\n2. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        // An update that is not forced can be ignored.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_ignore).getVisibility());

        dialog.findViewById(R.id.tv_immediately_update).performClick();
        // the apk is saved, then installing is asked for
        Intent ask = Screens.nextStarted(main);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // This simulates returning from settings with the permission now given, which lets the app
        // go on to the install.
        shadowOf(main).receiveResult(ask, android.app.Activity.RESULT_OK, null);
        // The install view may be started from the activity or from the application context, so
        // both queues are polled.
        Intent install = Screens.await(() -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            return i != null ? i : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
        assertEquals(Intent.ACTION_VIEW, install.getAction());

        // a forced update cannot be ignored or closed
        im.server.store().setVersion(420, "4.2.0", true);
        MainActivity forced = ImSession.open(MainActivity.class, null);
        // The wait skips the first update dialog and takes only a newer one.
        Dialog second = Screens.await(() -> ShadowDialog.getLatestDialog() != dialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals(View.GONE, second.findViewById(R.id.tv_ignore).getVisibility());
        assertTrue(!shadowOf(second).isCancelable());
        assertNotNull(forced);
    }

    @Test
    public void loginOnAnotherDeviceForcesThisOneOffline() throws Exception {
        ImSession.login(im.server, "13800000001", 1);
        MainActivity main = ImSession.open(MainActivity.class, null);
        // Gives the first session time to connect before the second login, so the kick-off reaches
        // it.
        Screens.settle(300);

        ImSession.loginFromOtherClient(im.server, "13800000001", 1);
        Dialog dialog = Screens.await(() -> ShadowDialog.getLatestDialog() instanceof BeForcedOffLineDialog
                ? ShadowDialog.getLatestDialog() : null);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_yes).performClick();

        // the welcome screen with the login screen on top
        Intent first = Screens.nextStarted(main);
        // Two activities are started, in no fixed order, so they are compared as sets of class
        // names.
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals(java.util.Set.of(WelcomeActivity.class.getName(), LoginActivity.class.getName()),
                java.util.Set.of(first.getComponent().getClassName(), second.getComponent().getClassName()));
        // Going offline clears the stored token.
        assertEquals("", SPUtils.getInstance().getString("user_token"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void centreMenuShowsTheDayAndOpensItsTiles() throws Exception {
        ImSession.login(im.server, "13800000001", 1);
        MainActivity main = ImSession.open(MainActivity.class, null);
        // The protocol is agreed first so that its dialog does not cover the centre menu.
        Screens.await(() -> Screens.withText(main, "我已阅读并同意")).performClick();
        Screens.settle(300);

        main.findViewById(R.id.rl_center_menu).performClick();
        assertNotNull(Screens.await(() -> Screens.withText(main, "学而时习之，不亦说乎。")));
        // The expected weekday is computed with the same utility, so the check holds on any day.
        assertNotNull(Screens.withText(main, com.cydeto.imkit.common.util.sys.TimeUtil.getWeekOfDate(new java.util.Date())));
        main.getWindow().getDecorView().findViewById(R.id.rl_month_exam).performClick();
        Intent exam = Screens.nextStarted(main);
        assertEquals(MonthExamActivity.class.getName(), exam.getComponent().getClassName());

        // a banner advert (no WeChat binding needed) opens its page and is reported
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2)); // the menu's 1 s click debounce
        main.findViewById(R.id.rl_center_menu).performClick();
        // The banner's item images are filled in after it appears, so the wait lasts until the
        // wanted item exists.
        BGABanner banner = Screens.await(() -> {
            BGABanner b = find(main.getWindow().getDecorView(), BGABanner.class);
            return b != null && b.getItemImageView(0) != null ? b : null;
        });
        banner.getItemImageView(0).performClick();
        Intent web = Screens.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("files/page/banner-21.html"));
        // The lock is taken on the object the clicks list belongs to, so the last click is read
        // consistently while the server may still be appending.
        JsonObject click = Screens.await(() -> {
            java.util.List<JsonObject> clicks = JavaCoreApi.of(im.server.store()).clicks;
            synchronized (JavaCoreApi.of(im.server.store())) {
                return clicks.isEmpty() ? null : clicks.get(clicks.size() - 1);
            }
        });
        assertEquals(21, click.get("advertisId").getAsInt());
        // The report carries the advert's id and its type.
        assertEquals(2, click.get("advertisType").getAsInt());

        // one that needs WeChat asks to bind it first, as this user has not
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        main.findViewById(R.id.rl_center_menu).performClick();
        BGABanner again = Screens.await(() -> {
            BGABanner b = find(main.getWindow().getDecorView(), BGABanner.class);
            return b != null && b.getItemImageView(1) != null ? b : null;
        });
        again.getItemImageView(1).performClick();
        assertNotNull(Screens.await(() -> Screens.withText(main, "参加该活动需要先绑定微信，是否现在绑定？")));
        // The binding question is asked in place, and no page is opened.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The first view of the type under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
