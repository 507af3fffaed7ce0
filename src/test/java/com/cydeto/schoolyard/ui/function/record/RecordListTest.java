/*
 * Tests the record-book screens around the process-wide Player: chapters expanding into records,
 * and the play, next, speed, loop and pause controls. It also covers downloading and unzipping a
 * book through OkGo's DownloadManager, restarting a download stored as failed, the
 * RecordPlayerActivity variant, moving on or repeating when a record ends, and playback that
 * outlives the screen. MediaPlayerWithSpeed lets speed changes be read back. setUp releases the
 * player, serves the server, loads the first book of list 1 and registers each record's URL with
 * ShadowMediaPlayer. tearDown releases the player again and deletes the book's download entry so
 * the next test starts with nothing downloaded.
 */
package com.cydeto.schoolyard.ui.function.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.entity.response.Chapter;
import com.cydeto.schoolyard.entity.response.Record;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.function.exam.ExamScreens;
import com.cydeto.schoolyard.ui.function.record.player.PlayMode;
import com.cydeto.schoolyard.ui.function.record.player.Player;
import com.cydeto.schoolyard.ui.function.record.player.RecordListActivity;
import com.cydeto.schoolyard.ui.function.record.player.RecordPlayerActivity;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** A record book's chapters, its player, and downloading the book. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordListTest.MediaPlayerWithSpeed.class)
public class RecordListTest {
    /** Robolectric's media player with the playback speed a device's player keeps (native there). */
    @Implements(MediaPlayer.class)
    public static class MediaPlayerWithSpeed extends ShadowMediaPlayer {
        /**
         * Starts from default params and hands back the same object that was set, so a speed the
         * app sets can be read back by the app.
         */
        private PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    private SchoolServer server;
    /**
     * Set in setUp, then used by open() to build the intent and by tearDown to find the download
     * entry by its URL.
     */
    private RecordBook book;

    @Before
    public void setUp() throws Exception {
        // The player is a process-wide singleton: a screen of an earlier test may still listen to it.
        Player.getInstance().releasePlayer();
        server = ExamScreens.start();
        // The first book of list 1. Its chapters are fetched next to register their clips.
        book = HttpRetrofit.getInstance().httpService.getRecordBookList(ExamScreens.token(), 1).blockingFirst().getData().get(0);
        // The clips as the media player finds them: each plays for 60 s.
        for (Chapter chapter : HttpRetrofit.getInstance().httpService.getRecordList(ExamScreens.token(), book.bookId)
                .blockingFirst().getData()) {
            for (Record record : chapter.recordList) {
                // MediaInfo(60_000, 0) gives each URL a 60 000 ms length and no preparation delay,
                // so a record stays playing while the controls are tested.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.filePath), new ShadowMediaPlayer.MediaInfo(60_000, 0));
            }
        }
    }

    @After
    public void tearDown() {
        Player.getInstance().releasePlayer();
        // The download entry is keyed by the book's URL. Deleting it makes the next screen show 下载
        // again.
        DownloadManager.getInstance().delete(book.downloadUrl);
        Screens.stop(server);
    }

    private RecordListActivity open() {
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class, new Intent().putExtra("book", book)).setup().get();
        // withText gives null until the first chapter's title is shown, so awaitUi waits for the
        // chapter list to load.
        Screens.awaitUi(() -> Screens.withText(list, "第1课 李さんは中国人です"));
        return list;
    }

    private static void tap(RecordListActivity list, int id) {
        list.findViewById(id).performClick();
        // A supplier that is always true lets the main looper run the work the click queued, and
        // then returns.
        Screens.awaitUi(() -> true);
    }

    private static String playing(RecordListActivity list) {
        return ((TextView) list.findViewById(R.id.tv_current_record)).getText().toString();
    }

    @Test
    public void chaptersOpenToTheirRecordsWhichThePlayerPlaysOneAfterAnother() {
        RecordListActivity list = open();
        assertTrue(Screens.texts(list).contains("第2课 これは本です"));
        // The book info ends with the total record count over all chapters: four.
        assertTrue(((TextView) list.findViewById(R.id.tv_book_file_info)).getText().toString().endsWith("共4个音频"));

        ((View) Screens.withText(list, "第1课 李さんは中国人です").getParent()).performClick();
        // Clicking a chapter title's parent row expands it into its records.
        Screens.awaitUi(() -> Screens.withText(list, "应用课文"));
        ((View) Screens.withText(list, "基本课文").getParent()).performClick();
        // The label is 正在播放： followed by the book name, a dash and the record name.
        Screens.awaitUi(() -> playing(list).equals("正在播放：标日初级上-基本课文"));
        assertTrue(Player.getInstance().isPlaying());

        tap(list, R.id.iv_next);
        // Next moves to the following record in the same chapter.
        Screens.awaitUi(() -> playing(list).equals("正在播放：标日初级上-应用课文"));
        tap(list, R.id.tv_switch_rate);
        // One tap steps the speed from normal to 1.25X. This works because the shadow keeps the
        // params.
        assertEquals("1.25X", ((TextView) list.findViewById(R.id.tv_switch_rate)).getText().toString());
        tap(list, R.id.iv_loop);
        // The loop button switches the player to repeating a single record.
        assertEquals(PlayMode.SINGLE, Player.getInstance().getPlayMode());
        tap(list, R.id.iv_play);
        // Tapping play while a record is playing pauses it.
        assertTrue(Player.getInstance().isPause());
    }

    @Test
    public void downloadingTheBookUnzipsItAndThePlayerThenUsesTheFiles() {
        // The user allows all-files access when the app asks for it.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        RecordListActivity list = open();
        // Nothing is downloaded at first, so the button reads 下载.
        assertEquals("下载", ((TextView) list.findViewById(R.id.tv_download_progress)).getText().toString());
        tap(list, R.id.ll_download);
        // The label turns to 已下载 only when the download has finished.
        Screens.awaitUi(() -> ((TextView) list.findViewById(R.id.tv_download_progress)).getText().toString().equals("已下载"));
        // Unzipped records sit under DOWNLOAD_DIR in a folder named by bookId. For example, the
        // first record of chapter 1 is 1-1.wav.
        String file = Constants.DOWNLOAD_DIR + book.bookId + "/1-1.wav";
        // The screen builds the play list once the book is unzipped.
        Screens.awaitUi(() -> Player.getInstance().getPlayList() != null);
        assertTrue(FileUtils.isFileExists(file));
        assertEquals(Progress.FINISH, DownloadManager.getInstance().get(book.downloadUrl).status);

        // The local file is a different data source from the URL registered in setUp, so it needs
        // its own media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        tap(list, R.id.iv_play);
        Screens.awaitUi(() -> Player.getInstance().isPlaying());
        // Once downloaded, the current record points at the local file instead of the server URL.
        assertEquals(file, Player.getInstance().getPlayList().getCurrentRecord().filePath);
    }

    @Test
    public void aDownloadThatFailedBeforeTheAppClosedCanBeStartedAgain() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Stores an ERROR progress for the book's URL in the download database and drops any
        // in-memory task. What is left is a failed entry with no running task.
        Progress failed = new Progress();
        failed.tag = book.downloadUrl;
        failed.url = book.downloadUrl;
        failed.status = Progress.ERROR;
        DownloadManager.getInstance().replace(failed);
        com.lzy.okserver.OkDownload.getInstance().removeTask(book.downloadUrl);
        RecordListActivity list = open();
        // The download button stays enabled for a failed entry, so the download can be started
        // again.
        assertTrue(list.findViewById(R.id.ll_download).isEnabled());
        tap(list, R.id.ll_download);
        Screens.awaitUi(() -> ((TextView) list.findViewById(R.id.tv_download_progress)).getText().toString().equals("已下载"));
        assertEquals(Progress.FINISH, DownloadManager.getInstance().get(book.downloadUrl).status);
    }

    @Test
    public void theOtherBookScreenShowsTheBookAndDownloadsIt() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // RecordPlayerActivity takes the same book extra and shows the same chapters and download
        // control.
        RecordPlayerActivity other = Robolectric.buildActivity(RecordPlayerActivity.class, new Intent().putExtra("book", book)).setup().get();
        Screens.awaitUi(() -> Screens.withText(other, "第2课 これは本です"));
        assertTrue(Screens.texts(other).containsAll(List.of("标日初级上", "第1课 李さんは中国人です", "下载")));
        other.findViewById(R.id.ll_download).performClick();
        Screens.awaitUi(() -> Screens.withText(other, "已下载"));
        assertEquals(Progress.FINISH, DownloadManager.getInstance().get(book.downloadUrl).status);
    }

    @Test
    public void aFinishedRecordIsFollowedByTheNextInListModeAndRepeatedInSingleMode() {
        // Clips of 1000 ms end within the test, so reaching the end of a record can be observed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "files/audio/1/1-1.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "files/audio/1/1-2.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        RecordListActivity list = open();
        ((View) Screens.withText(list, "第1课 李さんは中国人です").getParent()).performClick();
        ((View) Screens.awaitUi(() -> Screens.withText(list, "基本课文")).getParent()).performClick();
        Screens.awaitUi(() -> playing(list).endsWith("基本课文"));
        // In list mode the end of the first record starts the next one in the chapter.
        Screens.awaitUi(() -> playing(list).endsWith("应用课文"));

        tap(list, R.id.iv_loop);
        // 2500 ms covers two or more 1000 ms plays. In single mode the second record repeats, so
        // the label and index stay on it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        assertEquals("正在播放：标日初级上-应用课文", playing(list));
        assertEquals(1, Player.getInstance().getPlayList().getPlayingIndex());
        assertTrue(Player.getInstance().isPlaying());
    }

    @Test
    public void playingGoesOnAfterTheBookClosesAndTheBooksScreenLeadsBackToIt() {
        org.robolectric.android.controller.ActivityController<RecordListActivity> screen =
                Robolectric.buildActivity(RecordListActivity.class, new Intent().putExtra("book", book)).setup();
        RecordListActivity list = screen.get();
        Screens.awaitUi(() -> Screens.withText(list, "第1课 李さんは中国人です"));
        tap(list, R.id.iv_play);
        Screens.awaitUi(() -> Player.getInstance().isPlaying());
        // Takes the screen through pause, stop and destroy, as closing it would.
        screen.pause().stop().destroy();
        assertTrue(Player.getInstance().isPlaying());

        RecordBookActivity books = Robolectric.buildActivity(RecordBookActivity.class).setup().get();
        // The books screen shows the playing shortcut because the player is still playing.
        assertEquals(View.VISIBLE, books.findViewById(R.id.iv_playing).getVisibility());
        books.findViewById(R.id.iv_playing).performClick();
        Intent back = Screens.nextStarted(books);
        assertEquals(RecordListActivity.class.getName(), back.getComponent().getClassName());
        // The shortcut reopens the book that is playing, identified by its bookId.
        assertEquals(book.bookId, ((RecordBook) back.getSerializableExtra("book")).bookId);
    }
}
