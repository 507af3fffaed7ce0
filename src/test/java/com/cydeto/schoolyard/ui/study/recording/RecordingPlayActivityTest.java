/*
 * UI tests of the recording play screen: chapter playback through the activity's PlayerControl,
 * and downloading a book to local files. playable registers the BOOK_1 file names under a prefix
 * with ShadowMediaPlayer, so the host player can play them. run advances the main looper's clock.
 * setUp waits for routes and marks external storage as mounted. The download test then registers
 * only the local directory, to show that playback moves to the downloaded files.
 */
package com.cydeto.schoolyard.ui.study.recording;

import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;

import com.blankj.utilcode.util.PathUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.RecordingBookDownloadManager;
import com.cydeto.schoolyard.databinding.ActivityRecordingPlayBinding;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest;
import com.lzx.starrysky.control.PlayerControl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordingPlayActivityTest {
    /**
     * Chapter files of book 1, used both under the server's audio URL and in the local directory.
     */
    static final String[] BOOK_1 = {"1-1.wav", "1-2.wav", "2-1.wav", "2-2.wav"};
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Before
    public void setUp() throws Exception {
        Screens.await(() -> !com.therouter.router.RouteMapKt.isEmptyRouteMap());
        // Marked as mounted so the download can be written under the app's external music path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Robolectric's host player plays a source it is told about: one minute each. */
    static void playable(String prefix) {
        for (String f : BOOK_1) {
            // MediaInfo(60_000, 0) gives a 60,000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(prefix + f),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
    }

    public static String localDir() {
        // Directory 1 under the app's music path, with a trailing separator so file names can be
        // appended directly.
        return PathUtils.getExternalAppMusicPath() + File.separator + 1 + File.separator;
    }

    private static void run(long millis) {
        // Moves the clock on in a single step, so posts due within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Downloads the shown book through the title bar's button and the popup's "下载"; gives the
     * size line the popup showed.
     */
    public static String download(RecordingPlayActivity play) {
        play.getBinding().titleBar.getRightView().performClick();
        // Polls until the popup's file info view exists and returns its text.
        String info = Screens.await(() -> {
            android.widget.TextView t = play.getWindow().getDecorView().findViewById(R.id.tv_file_info);
            return t == null ? null : t.getText().toString();
        });
        tap(play.getWindow().getDecorView().findViewById(R.id.tv_download));
        // After the download the screen shows 已下载.
        assertTrue(shows(play, "已下载"));
        return info;
    }

    /** Waits, letting frames pass, until the screen shows the text. */
    private static boolean shows(android.app.Activity activity, String text) {
        return Screens.await(() -> {
            // Each poll lets 20 ms pass, so the download's posted updates run between checks.
            run(20);
            return Screens.texts(activity).contains(text);
        });
    }

    private static PlayerControl awaitPlaying(RecordingPlayActivity play, String songId) {
        PlayerControl player = play.getPlayer();
        // Both conditions must hold, because a skip changes the song before it starts playing.
        Screens.await(() -> player.isPlaying() && songId.equals(player.getNowPlayingSongInfo().getSongId()));
        assertEquals(songId, player.getNowPlayingSongInfo().getSongId());
        assertTrue(player.isPlaying());
        return player;
    }

    @Test
    public void chaptersPlayPauseSkipRewindChangeSpeedAndSeek() {
        playable(school.server.baseUrl() + "files/audio/1/");
        RecordingPlayActivity play = RecordingFragmentTest.openBook(
                TeacherBookFragmentTest.logInToStudy(false, "13800000001"), "标日初级上");
        ActivityRecordingPlayBinding b = play.getBinding();
        tapRow(play, "第1课 李さんは中国人です  应用课文", R.id.cl_recording);
        PlayerControl player = awaitPlaying(play, "112");
        run(100);
        // The playing chapter's title is colored cFCB400.
        assertEquals(play.getColor(R.color.cFCB400), ((android.widget.TextView) Screens.withText(play,
                "第1课 李さんは中国人です  应用课文")).getCurrentTextColor());
        run(3_000);
        assertEquals("00:03", b.tvCurrentTime.getText().toString());
        assertEquals("01:00", b.tvTotalTime.getText().toString());
        // 3 s of a 60 s track is 3/60 = 5% progress.
        assertEquals(5, b.seekbar.getProgress());

        // The play button toggles: the first click pauses and the second resumes the same chapter.
        b.ivPlay.performClick();
        assertTrue(player.isPaused());
        b.ivPlay.performClick();
        awaitPlaying(play, "112");
        // Next moves from 112 to 121, and previous goes back to 112.
        b.ivNext.performClick();
        awaitPlaying(play, "121");
        b.ivPrevious.performClick();
        awaitPlaying(play, "112");

        run(12_000);
        long before = player.getPlayingPosition();
        b.ivSeek5.performClick();
        run(1);
        // The rewind button moves back 5,000 ms, allowing 100 ms for the clock step.
        assertEquals(before - 5_000, player.getPlayingPosition(), 100);

        StringBuilder speeds = new StringBuilder(b.tvSpend.getText());
        for (int i = 0; i < 5; i++) {
            b.tvSpend.performClick();
            speeds.append(' ').append(b.tvSpend.getText());
        }
        // Each tap steps the speed through 1.0, 1.5, 2.0, 3.0 and 0.5, then wraps back to 1.0.
        assertEquals("1.0 1.5 2.0 3.0 0.5 1.0", speeds.toString());

        b.seekbar.setProgress(50);
        // setProgress alone does not seek; the stop-tracking callback does, so 50% of 60,000 ms
        // gives 30,000.
        shadowOf(b.seekbar).getOnSeekBarChangeListener().onStopTrackingTouch(b.seekbar);
        run(1);
        assertEquals(30_000, player.getPlayingPosition(), 100);
    }

    @Test
    public void downloadedBookIsUnzippedRecordedAndPlaysFromItsFiles() {
        MainActivity main = TeacherBookFragmentTest.logInToStudy(false, "13800000001");
        RecordingPlayActivity play = RecordingFragmentTest.openBook(main, "标日初级上");
        Screens.await(() -> Screens.withText(play, "第2课 これは本です  基本课文"));
        assertFalse(Screens.texts(play).contains("已下载"));
        String info = download(play);
        // Size with two decimals in KB, for example "12.34KB", optionally followed by the data-use
        // note.
        assertTrue(info, info.matches("\\d+\\.\\d{2}KB(\\(将要耗费流量\\))?"));
        for (String f : BOOK_1) {
            // Each unzipped file is longer than a 44-byte WAV header, so it holds audio data.
            assertTrue(f, new File(localDir() + f).length() > 44);
        }
        // The downloaded zip is removed from the cache once it has been unzipped.
        assertFalse(new File(PathUtils.getExternalAppCachePath() + "/1.zip").exists());
        // Exactly one book is recorded as downloaded.
        assertEquals(1, RecordingBookDownloadManager.Companion.instanceOf().getAllDownload().size());

        // Only the local files are playable now: the play list points at them.
        playable(localDir());
        tapRow(play, "第2课 これは本です  基本课文", R.id.cl_recording);
        awaitPlaying(play, "121");
        assertEquals(localDir() + "2-1.wav", play.getPlayer().getNowPlayingSongInfo().getSongUrl());

        // Opened again, the book is known as downloaded.
        RecordingPlayActivity again = RecordingFragmentTest.openBook(main, "标日初级上");
        // A freshly opened screen knows the book is already downloaded.
        assertTrue(shows(again, "已下载"));
        // Clears earlier toasts, so the latest one comes from this click.
        ShadowToast.reset();
        again.getBinding().titleBar.getRightView().performClick();
        assertEquals("本册录音已下载", ShadowToast.getTextOfLatestToast());
    }
}
