/*
 * Robolectric test of download management. It logs a student into the study tab, downloads a book
 * through the recording helpers and opens download management from the Me tab. There it checks the
 * listed book and the file summary, then deletes the book and checks that the folder, the download
 * records and the list are all gone. setUp waits for the route map and marks external storage
 * mounted before the test runs.
 */
package com.cydeto.schoolyard.ui.me.student;

import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.RecordingBookDownloadManager;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.me.MeFragment;
import com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest;
import com.cydeto.schoolyard.ui.study.recording.RecordingFragmentTest;
import com.cydeto.schoolyard.ui.study.recording.RecordingPlayActivityTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadManageActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Before
    public void setUp() throws Exception {
        // Screens opened through the router need its route map, which fills in asynchronously, so
        // setUp waits until it is non-empty.
        Screens.await(() -> !com.therouter.router.RouteMapKt.isEmptyRouteMap());
        // Storage is marked mounted so that the download and the later deletion can use external
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void downloadedBookIsListedAndDeletingRemovesItsFilesAndRecord() {
        MainActivity main = TeacherBookFragmentTest.logInToStudy(false, "13800000001");
        RecordingPlayActivityTest.download(RecordingFragmentTest.openBook(main, "标日初级上"));
        File dir = new File(RecordingPlayActivityTest.localDir());
        assertTrue(dir.isDirectory());

        main.getBinding().tabBar.llMe.performClick();
        MeFragment me = TeacherBookFragmentTest.page(main, MeFragment.class);
        tap(me.getBinding().llDownloadManager);
        // A tap only records the intent, so the test builds a real activity from it with
        // Robolectric.
        Intent intent = Screens.nextStarted(main);
        assertEquals(DownloadManageActivity.class.getName(), intent.getComponent().getClassName());
        DownloadManageActivity manage = Robolectric.buildActivity(DownloadManageActivity.class, intent).setup().get();
        assertTrue(Screens.texts(manage).contains("标日初级上"));
        assertEquals("one header", 1, Collections.frequency(Screens.texts(manage), "下载管理"));
        // The summary must read four files and a size in KB with two decimals, for example
        // 4个文件共计12.34KB.
        assertTrue(Screens.texts(manage).stream().anyMatch(t -> t.matches("4个文件共计\\d+\\.\\d{2}KB")));

        tap(manage.getBinding().rvRecordingBook.getChildAt(0).findViewById(R.id.tv_delete));
        // The toast is reset before confirming, so the awaited text comes from the delete and not
        // from an earlier toast.
        ShadowToast.reset();
        tapText(manage, "确定");
        assertEquals("删除成功", Screens.await(ShadowToast::getTextOfLatestToast));
        assertFalse(dir.exists());
        assertTrue(RecordingBookDownloadManager.Companion.instanceOf().getAllDownload().isEmpty());
        assertFalse(manage.getBinding().rvRecordingBook.isShown());
    }
}
