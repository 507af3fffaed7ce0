package com.cydeto.schoolyard.ui.me.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.RecordingBookDownloadManager;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.common.MainActivityTest;
import com.cydeto.schoolyard.ui.me.MeFragment;
import com.cydeto.schoolyard.ui.study.recording.DownloadRecordingBookPopup;
import com.cydeto.schoolyard.ui.study.recording.RecordingFragment;
import com.cydeto.schoolyard.ui.study.recording.RecordingPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DownloadManageActivityTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        Screens.startProviders();
        // A device's shared storage is mounted; the app keeps downloads there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = SchoolServer.start(0);
        System.setProperty("schoolyard.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("schoolyard.server");
    }

    @Test
    public void aDownloadedBookIsListedAndDeletedAfterConfirming() {
        // A student downloads the first recording book from its player page.
        MainActivity main = MainActivityTest.logInToMain("13800000001");
        main.getBinding().tabBar.llStudy.performClick();
        RecordingFragment recordings = MainActivityTest.shown(main, RecordingFragment.class);
        Screens.<android.view.View>await(() -> recordings.requireView().findViewById(R.id.iv_book_cover)).performClick();
        RecordingPlayActivity play = MainActivityTest.open(main, RecordingPlayActivity.class);
        play.getBinding().titleBar.getRightView().performClick();
        android.view.ViewGroup decor = (android.view.ViewGroup) play.getWindow().getDecorView();
        android.view.View popup = Screens.await(() -> decor.getChildAt(decor.getChildCount() - 1)
                instanceof DownloadRecordingBookPopup ? decor.getChildAt(decor.getChildCount() - 1) : null);
        popup.findViewById(R.id.tv_download).performClick();
        assertTrue(Screens.await(() -> !RecordingBookDownloadManager.Companion.getInstance().getAllDownload().isEmpty()));
        File bookDir = new File(PathUtils.getExternalAppMusicPath(), "1");
        assertTrue(bookDir.isDirectory());

        main.getBinding().tabBar.llMe.performClick();
        MeFragment me = MainActivityTest.shown(main, MeFragment.class);
        me.getBinding().llDownloadManager.performClick();
        DownloadManageActivity downloads = MainActivityTest.open(main, DownloadManageActivity.class);
        assertNotNull(Screens.withText(downloads, "标日初级上"));

        Screens.withText(downloads, "删除").performClick();
        assertNotNull(Screens.withText(downloads, "确定要删除您的下载吗？"));
        Screens.withText(downloads, "取消").performClick();
        assertTrue(bookDir.isDirectory());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Screens.withText(downloads, "删除").performClick();
        Screens.withText(downloads, "确定").performClick();
        assertTrue(Screens.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(bookDir.exists());
        assertTrue(RecordingBookDownloadManager.Companion.getInstance().getAllDownload().isEmpty());
        assertTrue(Screens.texts(downloads).contains("暂无数据"));
    }
}
