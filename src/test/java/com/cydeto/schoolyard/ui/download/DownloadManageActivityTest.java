/*
 * Checks the finished-downloads screen using downloads saved through OkDownload against a local
 * SchoolServer, in the same download database the screen reads. The helpers save a record book
 * task with its RecordBook as extra2, and can also start it and wait until it reaches FINISH. Each
 * test creates its data before building the activity, so the screen shows those rows once it is
 * created. tearDown removes every downloading and finished task, together with its files, so the
 * shared database starts empty for the next test.
 */
package com.cydeto.schoolyard.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.imkit.common.ui.drop.DropFake;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.function.record.player.RecordListActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Java version's download manager: finished record books open in the player, batch delete removes them. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManageActivityTest {
    /**
     * A new server for each test; every book URL is built from its base URL.
     */
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        Screens.startProviders();
        server = SchoolServer.start(0);
    }

    @After
    public void tearDown() {
        // Collects the downloading and finished entries into a list of its own first, so the loop
        // does not walk the manager's lists while deleting from them.
        List<Progress> all = new ArrayList<>(DownloadManager.getInstance().getDownloading());
        all.addAll(DownloadManager.getInstance().getFinished());
        for (Progress p : all) {
            // remove(true) also deletes the file. A task is removed only if OkDownload still holds
            // it, but the database row is deleted in either case.
            if (OkDownload.getInstance().hasTask(p.tag)) OkDownload.getInstance().getTask(p.tag).remove(true);
            DownloadManager.getInstance().delete(p.tag);
        }
        server.stop();
    }

    /** A record book queued for download as the record book screen does it. */
    private DownloadTask queue(int bookId, String name) {
        // The download URL is also the task tag, so each bookId maps to one task.
        RecordBook book = new RecordBook();
        book.bookId = bookId;
        book.bookName = name;
        book.downloadUrl = server.baseUrl() + "files/book/" + bookId + ".zip";
        // save() stores the task without starting it; the book in extra2 is what the player intent
        // carries below.
        return OkDownload.request(book.downloadUrl, OkGo.<File>get(book.downloadUrl))
                .priority(100).folder(Constants.DOWNLOAD_DIR).extra1("1").extra2(book).save();
    }

    private DownloadTask downloaded(int bookId, String name) {
        DownloadTask task = queue(bookId, name);
        task.start();
        // Blocks until OkDownload reports FINISH, so the book counts as finished when the screen
        // opens.
        Screens.await(() -> task.progress.status == Progress.FINISH);
        return task;
    }

    /** Taps the view with that id as a person does. */
    private static void click(DownloadManageActivity manage, int id) {
        Screens.tap(manage.findViewById(id));
    }

    @Test
    public void aFinishedBookOpensInThePlayerAndTheBadgeCountsRunningDownloads() {
        // One finished book and one only saved: the list shows one row, and the badge counts the
        // unstarted task as "1".
        downloaded(1, "新概念英语第一册");
        queue(2, "book two");
        DownloadManageActivity manage = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_downloaded);
        Screens.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("新概念英语第一册", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The header text must appear exactly once on the screen.
        assertEquals("one header", 1, Collections.frequency(Screens.texts(manage), "下载管理"));
        DropFake badge = manage.findViewById(R.id.crop_downloading_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText());

        // Tapping the row's content opens RecordListActivity with the stored book, bookId 1.
        row.findViewById(R.id.rl_content).performClick();
        Intent started = Screens.nextStarted(manage);
        assertEquals(RecordListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, ((RecordBook) started.getSerializableExtra("book")).bookId);

        // The downloading icon opens the list of unfinished downloads.
        click(manage, R.id.iv_downloading);
        assertEquals(DownloadingActivity.class.getName(), Screens.nextStarted(manage).getComponent().getClassName());
    }

    @Test
    public void batchDeleteRemovesTheSelectedBooksAndTheirFiles() {
        // The file paths are taken before deleting, so it can be checked afterwards that the files
        // are gone.
        File one = new File(downloaded(3, "book three").progress.filePath);
        File two = new File(downloaded(1, "book one").progress.filePath);
        DownloadManageActivity manage = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_downloaded);
        Screens.await(() -> list.getChildCount() == 2);

        // In batch mode the delete button stays disabled until something is selected; select-all
        // enables it.
        click(manage, R.id.rl_batch_delete);
        assertFalse(manage.findViewById(R.id.rl_delete).isEnabled());
        click(manage, R.id.ll_all_select);
        assertTrue(manage.findViewById(R.id.rl_delete).isEnabled());
        click(manage, R.id.rl_delete);
        // Waits 300 ms for the deletion to reach the list.
        Screens.settle(300);

        // After deleting, the empty view shows, no finished record is left and neither file
        // exists.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_no_data).getVisibility());
        assertTrue(DownloadManager.getInstance().getFinished().isEmpty());
        assertFalse(one.exists() || two.exists());
    }
}
