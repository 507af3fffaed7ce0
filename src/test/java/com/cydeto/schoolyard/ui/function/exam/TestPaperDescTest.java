/*
 * Opens TestPaperDescActivity for a paper in a given exam status and checks both ways out of it. A
 * fresh start confirms the time limit, fetches the audio pack and begins the exam on the server
 * before it opens ExamActivity. A resume opens ExamActivity directly. open() waits for the heading
 * that counts the question types, so the intro has loaded before any click. Effects on the server
 * side are read back through JavaExamApi on the server's store for student 1001.
 */
package com.cydeto.schoolyard.ui.function.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.FileUtils;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaExamApi;
import com.cydeto.schoolyard.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A paper's intro: its question types, then start (confirm, audio pack, begin) or resume. */
@RunWith(RobolectricTestRunner.class)
public class TestPaperDescTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = ExamScreens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    /**
     * status is passed through as the caller gives it: 1 for a paper not yet started, 2 for one to
     * resume. title is the heading whose appearance shows that loading is done.
     */
    private static TestPaperDescActivity open(int examId, int paperId, int status, String title) {
        Intent intent = new Intent().putExtra("examId", examId).putExtra("status", status)
                .putExtra("testPaperId", paperId).putExtra("type", 1);
        TestPaperDescActivity desc = Robolectric.buildActivity(TestPaperDescActivity.class, intent).setup().get();
        Screens.awaitUi(() -> Screens.texts(desc).contains(title));
        return desc;
    }

    @Test
    public void startAsksForTheTimeDownloadsTheAudioPackBeginsAndOpensThePaper() {
        TestPaperDescActivity desc = open(901, 801, 1, "本试卷共4种题型");
        List<String> texts = Screens.texts(desc);
        assertTrue(texts.toString(), texts.containsAll(List.of("单选题", "多选题", "判断题", "阅读理解", "开始答题")));

        desc.findViewById(R.id.tv_confirm).performClick();
        // tv_confirm only shows the time-limit prompt. The exam starts from tv_start inside that
        // prompt.
        Screens.awaitUi(() -> Screens.withText(desc, "请在30分钟内完成，届时系统将自动提交") != null);
        desc.findViewById(R.id.tv_start).performClick();

        Intent exam = Screens.nextStarted(desc);
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(801, exam.getIntExtra("testPaperId", 0));
        assertEquals(901, exam.getIntExtra("examId", 0));
        // The intro closes itself once the paper is opened.
        assertTrue(desc.isFinishing());
        // The begin call has moved the exam record of 901 for student 1001 to state 2. The audio
        // pack's files have landed in EXAM_RESOURCE_DIR on the external storage that
        // ExamScreens.start mounted.
        assertEquals(2, JavaExamApi.of(server.store()).record(901, 1001).get("state").getAsInt());
        assertTrue(FileUtils.isFileExists(Constants.EXAM_RESOURCE_DIR + "/8002.wav"));
    }

    @Test
    public void resumeOfAPaperWithoutAudioGoesStraightToItWithoutBeginningAgain() {
        TestPaperDescActivity desc = open(902, 802, 2, "本试卷共1种题型");
        assertTrue(Screens.texts(desc).contains("继续答题"));
        desc.findViewById(R.id.tv_confirm).performClick();

        Intent exam = Screens.nextStarted(desc);
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(802, exam.getIntExtra("testPaperId", 0));
        // No record exists for exam 902, so resuming did not call begin on the server.
        assertNull(JavaExamApi.of(server.store()).record(902, 1001));
    }
}
