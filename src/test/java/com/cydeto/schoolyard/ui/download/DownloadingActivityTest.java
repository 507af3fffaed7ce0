/*
 * Tests the screen listing unfinished downloads. Tasks are saved through OkDownload but not
 * started, and the screen is built afterwards so it lists them. Tapping a row runs its download
 * from the local server to completion and moves it to the finished records. Delete all, once
 * confirmed in a dialog, clears both the downloading records and OkDownload's tasks. tearDown
 * cleans up only the entries that are still downloading.
 */
package com.cydeto.schoolyard.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.server.SchoolServer;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The Java version's list of unfinished downloads: a row starts its download, delete all empties it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadingActivityTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        Screens.startProviders();
        server = SchoolServer.start(0);
    }

    @After
    public void tearDown() {
        for (Progress p : DownloadManager.getInstance().getDownloading()) {
            // remove(true) deletes any partial file along with the task.
            if (OkDownload.getInstance().hasTask(p.tag)) OkDownload.getInstance().getTask(p.tag).remove(true);
            DownloadManager.getInstance().delete(p.tag);
        }
        server.stop();
    }

    /** A record book queued for download as the record book screen does it, not started. */
    private DownloadTask queue(int bookId, String name) {
        // The bookId is not stored on the book; it only picks the server file in the URL.
        RecordBook book = new RecordBook();
        book.bookName = name;
        book.downloadUrl = server.baseUrl() + "files/book/" + bookId + ".zip";
        // save() without start(), so the row shows the task as unstarted.
        return OkDownload.request(book.downloadUrl, OkGo.<File>get(book.downloadUrl))
                .priority(100).folder(Constants.DOWNLOAD_DIR).extra1("1").extra2(book).save();
    }

    @Test
    public void tappingARowDownloadsItFromTheServer() {
        DownloadTask task = queue(1, "新概念英语第一册");
        DownloadingActivity downloading = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        RecyclerView list = downloading.findViewById(R.id.rv_downloading);
        Screens.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("新概念英语第一册", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // An unstarted task shows 0B of its total size.
        assertTrue(((TextView) row.findViewById(R.id.tv_download_info)).getText().toString().startsWith("0B/"));

        // A finished download leaves this list, so the test awaits the empty view rather than
        // polling the status.
        row.findViewById(R.id.rl_content).performClick();
        View empty = downloading.findViewById(R.id.ll_no_data);
        Screens.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(Progress.FINISH, task.progress.status);
        File file = new File(task.progress.filePath);
        assertTrue(file.isFile() && file.length() > 0);
        // totalSize equals the file's length, so the whole file was written.
        assertEquals(file.length(), task.progress.totalSize);
        // Exactly one finished record carries this task's tag.
        assertEquals(1, DownloadManager.getInstance().getFinished().stream()
                .filter(p -> p.tag.equals(task.progress.tag)).count());
    }

    @Test
    public void deleteAllRemovesEveryUnfinishedDownload() {
        queue(2, "book two");
        queue(3, "book three");
        DownloadingActivity downloading = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        RecyclerView list = downloading.findViewById(R.id.rv_downloading);
        Screens.await(() -> list.getChildCount() == 2);
        // Delete all opens a confirmation dialog; idling the main looper lets it show before it is
        // fetched.
        downloading.findViewById(R.id.rl_delete_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_yes).performClick();
        // Idling again lets the confirm handler close the dialog and refresh the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the confirm dialog closes", dialog.isShowing());
        assertEquals(View.VISIBLE, downloading.findViewById(R.id.ll_no_data).getVisibility());
        assertTrue(DownloadManager.getInstance().getDownloading().isEmpty());
        // The tag is the download URL, so looking the task up by book 2's URL finds nothing once
        // it is deleted.
        assertNull(OkDownload.getInstance().getTask(server.baseUrl() + "files/book/2.zip"));
    }
}
