/*
 * Drives the voice-homework answer screen under Robolectric against a local school server. The
 * recorder is shadowed by Microphone, so a stopped recording leaves SOUND in its output file. Each
 * test logs in, opens the screen from the homework list or directly by submit id, and waits for
 * the homework title before touching anything. The recording helper advances the main looper's
 * clock between its taps, so the shown duration equals the seconds idled. Results are checked on
 * screen and in the server's store through JavaClassApi, and uploaded files are fetched back by
 * their URL and compared byte for byte.
 */
package com.cydeto.schoolyard.ui.homework.answer;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.ui.homework.Student.row;
import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.homework.Student.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaClassApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.homework.HomeworkListActivity;
import com.cydeto.schoolyard.ui.homework.Student;
import com.cydeto.schoolyard.ui.homework.finished.HomeworkFinishedFragment;
import com.cydeto.schoolyard.ui.homework.unfinish.HomeworkUnfinishFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

/** Answering a voice homework: playing it, recording, picking pictures, submitting, leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeworkAnswerTest.Microphone.class)
public class HomeworkAnswerTest {
    /**
     * Microphone writes these bytes into the recorder's output file. The submit test requires the
     * file served at the answer's voice URL to equal them.
     */
    static final byte[] SOUND = "ADTS AAC frames from the microphone".getBytes(StandardCharsets.US_ASCII);
    /**
     * These bytes are written as the picked picture, and the single submitted answer image is
     * fetched and compared against them.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP438AAAAQBAYDFKhhdAAAAAElFTkSuQmCC");

    /** The device's microphone: what the shadowed recorder heard is in its file once it stops. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * The shadow's own stop runs first, and only then is the output path filled. A write
         * failure is rethrown unchecked because the overridden stop declares no checked exception.
         */
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(new File(getOutputPath()).toPath(), SOUND);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Set in setUp and stopped in tearDown, so each test gets its own server, whose store the
     * assertions read.
     */
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
        // The login happens before any screen is opened, because every test reads this account's
        // homework.
        Screens.javaLogIn("13800000001", false);
        // Both permissions are granted before any screen opens, so the record and picture flows
        // run with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, "android.permission.MANAGE_EXTERNAL_STORAGE");
        // Every media source the shadowed player prepares reports 6000 ms, which is why the first
        // test expects 6S for the task voice.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    /**
     * Starts the answer screen for a submit id from a plain caller activity. It returns only after
     * the title is on screen, so the homework details are present before the test taps anything.
     */
    private static HomeworkAnswerActivity open(int submitId, String title) {
        HomeworkAnswerActivity answer = Student.open(HomeworkAnswerActivity.class, c -> HomeworkAnswerActivity.start(c, submitId));
        awaitUi(() -> Screens.withText(answer, title) != null);
        return answer;
    }

    private static View shown(HomeworkAnswerActivity answer, int id) {
        // Searches the whole decor view of the window. A null result tells the tests that a
        // popup's view is not showing.
        return answer.getWindow().getDecorView().findViewById(id);
    }

    /** Records through the record popup for the given seconds and hands the recording back. */
    private static void record(HomeworkAnswerActivity answer, int seconds) {
        // The first tap on the round button starts recording and the second stops it. Between the
        // two taps the main looper's clock moves by the given seconds, and that is what the
        // popup's timer shows.
        tap(answer.findViewById(R.id.ll_add_voice));
        tap(shown(answer, R.id.iv_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        tap(shown(answer, R.id.iv_button));
        // The pattern fits single-digit seconds only: 5 gives 00:05 and 3 gives 00:03.
        assertEquals("00:0" + seconds, ((TextView) shown(answer, R.id.tv_record_time)).getText().toString());
        // By this point the shadow's stop has written SOUND into the file, so finishing passes a
        // non-empty recording to the answer.
        tap(shown(answer, R.id.tv_finish));
    }

    private static int icon(View image) {
        // Gives the resource id the drawable was created from, so play or pause state can be
        // compared with mipmap ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void answerWithVoiceAndPictureIsUploadedSubmittedAndMovesToTheFinishedList() throws Exception {
        // The screen is opened from the list so that, after submitting, the list's unfinished and
        // finished pages can be checked.
        HomeworkListActivity list = Student.open(HomeworkListActivity.class, HomeworkListActivity::start);
        awaitUi(() -> Screens.withText(list, "第5课 朗读练习") != null);
        tap(row(text(list, "第5课 朗读练习")));
        // The answer screen is launched from the intent the list row started, which keeps the list
        // activity alive.
        HomeworkAnswerActivity answer = Screens.launch(Screens.nextStarted(list));
        awaitUi(() -> Screens.withText(answer, "第5课 朗读练习") != null);
        // 6S comes from the 6000 ms media info set in setUp.
        assertTrue(Screens.texts(answer).contains("6S"));
        assertEquals(2, ((RecyclerView) answer.findViewById(R.id.rv_homework_images)).getAdapter().getItemCount());

        // After a 5-second recording, the answer voice bar appears showing 5S.
        record(answer, 5);
        assertEquals(View.VISIBLE, answer.findViewById(R.id.rl_answer_voice).getVisibility());
        assertEquals("5S", ((TextView) answer.findViewById(R.id.tv_answer_voice_length)).getText().toString());

        File picture = new File(answer.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "page5.png");
        Files.write(picture.toPath(), PNG);
        // The file is written into the app's own pictures folder first; Screens.pick runs the tap
        // that opens the picker and hands it this file.
        Screens.pick(answer, () -> tap(answer.findViewById(R.id.ll_add_image)), picture);
        RecyclerView picked = answer.findViewById(R.id.rv_answer_images);
        awaitUi(() -> picked.getVisibility() == View.VISIBLE);
        // After one picture is picked the list reports 2 items, while the server later receives
        // exactly one image.
        assertEquals(2, picked.getAdapter().getItemCount());

        ((EditText) answer.findViewById(R.id.et_answer_content)).setText("我读完了第5课。");
        // The answer text has 8 characters, and 300 is the limit.
        assertEquals("8/300", ((TextView) answer.findViewById(R.id.tv_content_size)).getText().toString());
        tap(answer.findViewById(R.id.tv_submit));
        // The submit counts as done once the popup carrying iv_close appears.
        assertTrue(awaitUi(() -> shown(answer, R.id.iv_close) != null));

        JavaClassApi api = JavaClassApi.of(server.store());
        JsonObject sub = api.submission(9001);
        assertEquals("我读完了第5课。", sub.get("answerContent").getAsString());
        // The size is divided by 1000 with integer division, so any stored value from 5000 to 5999
        // passes for the 5-second recording.
        assertEquals(5, sub.get("answerVoiceSize").getAsLong() / 1000);
        assertArrayEquals(SOUND, fetch(sub.get("answerVoiceUrl").getAsString()));
        assertEquals(1, sub.getAsJsonArray("answerImgList").size());
        assertArrayEquals(PNG, fetch(sub.getAsJsonArray("answerImgList").get(0).getAsString()));
        // At least one upload must carry the voice homework image path.
        assertTrue(api.uploads.stream().anyMatch(u -> u.get("path").getAsString().equals("data/app/cydeto-school-plus/workvoice/img")));

        View unfinished = fragment(list, HomeworkUnfinishFragment.class).getView();
        View finished = fragment(list, HomeworkFinishedFragment.class).getView();
        // Both list pages have to update on their own after the submit, without the list being
        // reopened.
        assertTrue(awaitUi(() -> !(Screens.withText(unfinished, "第5课 朗读练习") != null) && (Screens.withText(finished, "第5课 朗读练习") != null)));

        // Closing the success popup ends the answer screen.
        tap(shown(answer, R.id.iv_close));
        assertTrue(answer.isFinishing());
    }

    /** The file the server serves at the URL it gave for an upload. */
    private static byte[] fetch(String url) throws IOException {
        // Reads the whole response body. Try-with-resources closes the stream even when the read
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Returns the first fragment of the given type attached to the list's support fragment
     * manager. If there is none, the test fails with the type name.
     */
    private static Fragment fragment(HomeworkListActivity list, Class<? extends Fragment> type) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type.getName());
    }

    @Test
    public void submitNeedsTextAndVoiceAndExpiredHomeworkIsRefused() {
        // The checks run in order: empty text first, then the missing voice, and only then the
        // server's deadline refusal for 9003.
        HomeworkAnswerActivity answer = open(9003, "第3课 课文背诵");
        tap(answer.findViewById(R.id.tv_submit));
        assertEquals("请输入作答内容", ShadowToast.getTextOfLatestToast());
        ((EditText) answer.findViewById(R.id.et_answer_content)).setText("背好了。");
        tap(answer.findViewById(R.id.tv_submit));
        assertEquals("请添加语音内容", ShadowToast.getTextOfLatestToast());

        record(answer, 3);
        tap(answer.findViewById(R.id.tv_submit));
        assertTrue(awaitUi(() -> "作业已截止，无法提交".equals(ShadowToast.getTextOfLatestToast())));
        // The refused submit leaves no answerContent stored for 9003.
        assertFalse(JavaClassApi.of(server.store()).submission(9003).has("answerContent"));
        // The success popup never appears.
        assertNull(shown(answer, R.id.iv_close));
    }

    @Test
    public void voicePlaysAndStopsPicturesOpenFullAndAnEditedAnswerAsksBeforeLeaving() {
        HomeworkAnswerActivity answer = open(9001, "第5课 朗读练习");
        View play = answer.findViewById(R.id.iv_homework_play_icon);
        // The first tap switches the task voice to playing, shown by the pause icon; the second
        // tap switches it back.
        tap(answer.findViewById(R.id.rl_homework_voice));
        assertEquals(R.mipmap.icon_voicehomework_voicebar_pause, icon(play));
        tap(answer.findViewById(R.id.rl_homework_voice));
        assertEquals(R.mipmap.icon_voicehomework_voicebar_play, icon(play));

        RecyclerView images = answer.findViewById(R.id.rv_homework_images);
        // The test waits until both task images are laid out, so the child at index 1 exists.
        awaitUi(() -> images.getChildCount() == 2);
        // Tapping an image opens the full-screen pager with a zoom hint toast, and tapping the
        // page hides the pager again.
        tap(images.getChildAt(1));
        ViewGroup pager = answer.findViewById(R.id.vp_images);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals("双击图片以缩放", ShadowToast.getTextOfLatestToast());
        awaitUi(() -> pager.getChildCount() > 0);
        tap(pager.getChildAt(0));
        assertEquals(View.GONE, pager.getVisibility());

        ((EditText) answer.findViewById(R.id.et_answer_content)).setText("还没写完");
        // With edited text, back asks first instead of finishing. Cancel dismisses the question
        // and keeps the screen, while yes finishes it.
        tap(answer.findViewById(R.id.iv_back));
        assertFalse(answer.isFinishing());
        tap(shown(answer, R.id.tv_cancel));
        assertNull(shown(answer, R.id.tv_yes));
        tap(answer.findViewById(R.id.iv_back));
        tap(shown(answer, R.id.tv_yes));
        assertTrue(answer.isFinishing());
    }
}
