/*
 * Opens the read-only view of a submitted homework by submit id and checks it against what the
 * server stores. One test covers a reviewed submission and its two voice bars: starting the review
 * voice switches the answer voice back to its play icon, so only one plays. The other test covers
 * a submission still under review, whose teacher block is hidden, and a submit id the server
 * answers with a not-found toast.
 */
package com.cydeto.schoolyard.ui.homework.readed;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.homework.Student;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Reading a submitted homework: the task, the answer and the teacher's review. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkReadedTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
        Screens.javaLogIn("13800000001", false);
        // Each prepared media source reports 5000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    /**
     * Unlike the answer test's helper, this one does not wait; each test waits for its own text.
     */
    private static HomeworkReadedActivity open(int submitId) {
        return Student.open(HomeworkReadedActivity.class, c -> HomeworkReadedActivity.start(c, submitId));
    }

    private static int icon(HomeworkReadedActivity read, int id) {
        return shadowOf(((ImageView) read.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void reviewedHomeworkShowsAnswerAndReviewAndPlaysOneVoiceAtATime() {
        HomeworkReadedActivity read = open(9004);
        // This status text marks the submission's details as loaded.
        awaitUi(() -> Screens.withText(read, "已批阅") != null);
        List<String> texts = Screens.texts(read);
        assertTrue(texts.toString(), texts.contains("第2课 会话练习") && texts.contains("会话已完成，请老师点评。")
                && texts.contains("张老师老师的点评") && texts.contains("发音清楚，语调自然，继续保持。") && texts.contains("3S"));
        // Only the label prefixes of the two times are checked, not their values.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("作答时间：")) && texts.stream().anyMatch(t -> t.startsWith("点评时间：")));

        tap(read.findViewById(R.id.rl_answer_voice));
        assertEquals(R.mipmap.icon_voicehomework_voicebar_pause, icon(read, R.id.iv_answer_play_icon));
        // Starting the review voice resets the answer voice's icon to play.
        tap(read.findViewById(R.id.rl_comment_voice));
        assertEquals(R.mipmap.icon_voicehomework_voicebar_play, icon(read, R.id.iv_answer_play_icon));
        assertEquals(R.mipmap.icon_voicehomework_voicebar_pause, icon(read, R.id.iv_comment_play_icon));
        tap(read.findViewById(R.id.rl_comment_voice));
        assertEquals(R.mipmap.icon_voicehomework_voicebar_play, icon(read, R.id.iv_comment_play_icon));
    }

    @Test
    public void homeworkUnderReviewHasNoReviewAndAnotherStudentsIsRefused() {
        HomeworkReadedActivity read = open(9005);
        awaitUi(() -> Screens.withText(read, "五十音已练习。") != null);
        // While under review, the title shows the review state and the teacher comment block stays
        // hidden.
        assertEquals("批阅中", ((android.widget.TextView) read.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, read.findViewById(R.id.ll_teacher_comment).getVisibility());

        // The screen opened for 9011 is not kept; only its toast is checked.
        open(9011);
        assertTrue(awaitUi(() -> "作业不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
