/*
 * Robolectric tests of the Me tab for a student account and a teacher account. openMe logs in
 * through the main screen, taps the Me tab and returns the shown fragment, and other test classes
 * reuse it as their entry point. Each test checks the profile texts and which rows are visible for
 * the role, then taps rows and expects the matching activity. The student case also checks that
 * the head image reaches Fresco's memory cache and that clearing the cache empties the disk cache.
 */
package com.cydeto.schoolyard.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.cydeto.schoolyard.databinding.FragmentMeBinding;
import com.cydeto.schoolyard.ui.account.AccountSafetyActivity;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.common.MainActivityTest;
import com.cydeto.schoolyard.ui.me.student.DownloadManageActivity;
import com.cydeto.schoolyard.ui.me.student.MyProductActivity;
import com.cydeto.schoolyard.ui.me.teacher.MyClassActivity;
import com.cydeto.schoolyard.ui.me.teacher.TeachingServiceActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeFragmentTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /** Logs in, goes to the Me tab and returns it. */
    public static MeFragment openMe(String phone) {
        MainActivity main = MainActivityTest.logInToMain(phone);
        main.getBinding().tabBar.llMe.performClick();
        return MainActivityTest.shown(main, MeFragment.class);
    }

    @Test
    public void studentSeesTheirCardAndStudentEntries() {
        MeFragment me = openMe("13800000001");
        MainActivity main = (MainActivity) me.requireActivity();
        FragmentMeBinding b = me.getBinding();
        assertEquals("小明", b.tvNickName.getText().toString());
        assertEquals("个性签名:每天进步一点点", b.tvSignature.getText().toString());
        assertEquals("v4.1.8", b.tvCurrentVersion.getText().toString());
        assertEquals(View.VISIBLE, b.llMyProduct.getVisibility());
        assertEquals(View.VISIBLE, b.llDownloadManager.getVisibility());
        // Rows for the other role are INVISIBLE rather than GONE, so they keep their layout space;
        // the teacher test checks the mirror case.
        assertEquals(View.INVISIBLE, b.llMyClasses.getVisibility());
        assertEquals(View.INVISIBLE, b.llTeacherService.getVisibility());
        // The head-image URL comes from the logged-in user held by UserManager. The test waits
        // until Fresco holds a decoded bitmap for that exact URI.
        Uri head = Uri.parse(UserManager.Companion.instanceOf().getUserInfo().getHeadImg());
        assertTrue("the head image is decoded",
                Screens.await(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(head)));

        // Each row is tapped inside click, and MainActivityTest.open then checks which activity
        // that tap started from the main screen.
        MainActivityTest.open(click(main, b.llMyProduct), MyProductActivity.class);
        MainActivityTest.open(click(main, b.llDownloadManager), DownloadManageActivity.class);
        MainActivityTest.open(click(main, b.clAccountSafety), AccountSafetyActivity.class);
        MainActivityTest.open(click(main, b.clAboutUs), AboutActivity.class);
        MainActivityTest.open(click(main, b.titleBar.getRightView()), SettingActivity.class);

        // A cache entry is written first so the clear action has something to remove; the toast
        // alone would not prove the disk cache was emptied.
        CacheDiskUtils.getInstance().put("timetable", "cached");
        b.clClearCache.performClick();
        assertTrue(Screens.await(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(CacheDiskUtils.getInstance().getString("timetable"));
    }

    @Test
    public void teacherSeesTeacherEntriesWhichShowEmptyPages() {
        MeFragment me = openMe("13900000002");
        MainActivity main = (MainActivity) me.requireActivity();
        FragmentMeBinding b = me.getBinding();
        assertEquals("a teacher without cydetoNickName shows nickName", "刘老师", b.tvNickName.getText().toString());
        assertEquals("个性签名:这个人很懒,什么都没留下...", b.tvSignature.getText().toString());
        assertEquals(View.INVISIBLE, b.llMyProduct.getVisibility());
        assertEquals(View.VISIBLE, b.llMyClasses.getVisibility());

        MyClassActivity classes = MainActivityTest.open(click(main, b.llMyClasses), MyClassActivity.class);
        // Both teacher screens open and show the no-data text when the server has nothing for this
        // account.
        assertTrue(Screens.texts(classes).contains("暂无数据"));
        TeachingServiceActivity service = MainActivityTest.open(click(main, b.llTeacherService),
                TeachingServiceActivity.class);
        assertTrue(Screens.texts(service).contains("暂无数据"));
    }

    /**
     * Taps the row and passes the activity back, so a call can sit as the first argument of
     * MainActivityTest.open.
     */
    private static MainActivity click(MainActivity main, View row) {
        row.performClick();
        return main;
    }
}
