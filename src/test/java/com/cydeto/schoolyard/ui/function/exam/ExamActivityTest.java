/*
 * Drives the exam answering screen against a server prepared by ExamScreens and reads the results
 * back from the server's store through JavaExamApi for user 1001. Each test begins an exam, opens
 * the screen with examId, testPaperId and type 1, and waits for the question indicator in "n/m"
 * form. What was saved is checked on the server side: each card's answerArr, the record's state
 * and its score. The answer helper saves answers through the app's own HTTP service before the
 * screen opens, to set up a paper that is partly done. Helpers locate options by their text and
 * question pages by question id.
 */
package com.cydeto.schoolyard.ui.function.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaExamApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** The answering screen: pages, saving answers, the answer card, the timer and handing in. */
@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = ExamScreens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    private static ExamActivity open(int examId, int paperId) {
        // open waits until the indicator contains "/", which only happens once the paper has
        // loaded.
        Intent intent = new Intent().putExtra("testPaperId", paperId).putExtra("examId", examId).putExtra("type", 1);
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        Screens.awaitUi(() -> indicator(exam).contains("/"));
        return exam;
    }

    private static String indicator(ExamActivity exam) {
        return ((TextView) exam.findViewById(R.id.tv_question_indicator)).getText().toString();
    }

    /** Taps the option showing this text. */
    private static void choose(ExamActivity exam, String option) {
        ((View) Screens.awaitUi(() -> Screens.withText(exam, option)).getParent()).performClick();
    }

    private static void tap(ExamActivity exam, int id) {
        exam.findViewById(id).performClick();
        Screens.awaitUi(() -> true);
    }

    private static boolean submitShown(ExamActivity exam) {
        return exam.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE;
    }

    /** The page of a question (as ExamActivity made it). */
    private static View page(ExamActivity exam, int questionId) {
        // Searches the activity's fragments for the QuestionBaseFragment whose question has this
        // id, waiting until that page exists.
        return Screens.awaitUi(() -> {
            for (androidx.fragment.app.Fragment f : exam.getSupportFragmentManager().getFragments()) {
                if (f instanceof QuestionBaseFragment && ((QuestionBaseFragment) f).getQuestion().id == questionId) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    private JsonObject record(int examId) {
        // 1001 is the user whose exam record every test reads.
        return JavaExamApi.of(server.store()).record(examId, 1001);
    }

    private static List<String> given(JsonObject record, int card) {
        List<String> out = new java.util.ArrayList<>();
        // Cards are read by zero-based index, so given(record, 2) is the answer to the third card.
        record.getAsJsonArray("cards").get(card).getAsJsonObject().getAsJsonArray("answerArr").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    @Test
    public void answeringEveryQuestionSavesTheAnswersAndHandsInTheMarkedPaper() {
        ExamScreens.begin(901, 801);
        ExamActivity exam = open(901, 801);
        assertEquals("1/5", indicator(exam));
        // Accepts 30:00 or any reading from 29:50 to 29:59, which allows for a few seconds having
        // passed since opening.
        assertTrue(((TextView) exam.findViewById(R.id.tv_residue_time)).getText().toString().matches("(29:5\\d|30:00)"));
        assertTrue(Screens.texts(exam).contains("选择题:（单选）"));

        choose(exam, "せんせい");
        tap(exam, R.id.tv_next);
        Screens.awaitUi(() -> indicator(exam).equals("2/5"));
        // Moving to the next question saves the answer: the first card then holds "A".
        Screens.awaitUi(() -> given(record(901), 0).equals(List.of("A")));

        String clip = server.baseUrl() + "files/javaexam/8002.wav";
        // Registers a 3000 ms clip for the listening question's audio URL so ShadowMediaPlayer can
        // play it and tv_time can show a 00:0x reading.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
        View listening = page(exam, 8002);
        listening.findViewById(R.id.iv_control).performClick();
        Screens.awaitUi(() -> ((TextView) listening.findViewById(R.id.tv_time)).getText().toString().startsWith("00:0"));
        choose(exam, "いいえ、ちがいます");
        tap(exam, R.id.tv_next);

        Screens.awaitUi(() -> indicator(exam).equals("3/5"));
        assertTrue(Screens.texts(exam).contains("选择题:（多选）"));
        // The second tap on 走る deselects it, so the multiple-choice answer saved later is A and C.
        choose(exam, "高い");
        choose(exam, "走る");
        choose(exam, "走る");
        choose(exam, "静か");
        tap(exam, R.id.tv_next);
        Screens.awaitUi(() -> indicator(exam).equals("4/5"));
        choose(exam, "正确");
        tap(exam, R.id.tv_next);

        Screens.awaitUi(() -> indicator(exam).equals("5/5"));
        // The fifth question has two sub-questions, "1/2" being the first; the submit button only
        // appears on the second.
        assertTrue(Screens.texts(exam).contains("1/2"));
        choose(exam, "会社員");
        tap(exam, R.id.tv_next);
        Screens.awaitUi(() -> submitShown(exam));
        choose(exam, "電車");
        tap(exam, R.id.tv_submit);

        Screens.awaitUi(() -> Screens.withText(exam, "考试结束"));
        assertNotNull(Screens.withText(exam, "试卷已提交。"));
        Screens.withText(exam, "我知道了").performClick();
        Intent report = Screens.nextStarted(exam);
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(901, report.getIntExtra("examId", 0));
        JsonObject handed = record(901);
        // State 3 and a score of 100 mean the paper was handed in with every answer right.
        assertEquals(3, handed.get("state").getAsInt());
        assertEquals(100.0, handed.get("scores").getAsDouble(), 0);
        assertEquals(List.of("A", "C"), given(handed, 2));
        assertEquals(List.of("B"), given(handed, 4));
    }

    /** Saves an answer as the paper screen does, before the screen is opened. */
    private static void answer(int examId, int paperId, int questionId, int childId, String... tags) {
        com.cydeto.schoolyard.ui.function.exam.model.Answer a = new com.cydeto.schoolyard.ui.function.exam.model.Answer();
        a.monthExamId = examId;
        a.testPaperId = paperId;
        a.questionLibraryId = questionId;
        a.questionLibraryChildId = childId;
        a.answerArr.addAll(List.of(tags));
        assertEquals(200, com.cydeto.schoolyard.http.HttpRetrofit.getInstance().httpService
                .submitAnswer(ExamScreens.token(), a).blockingFirst().getCode());
    }

    @Test
    public void resumingJumpsToTheFirstUnansweredQuestionAndTheCardAndArrowsMoveBetweenQuestions() {
        ExamScreens.begin(901, 801);
        // The first two questions are answered ahead of time, so the screen resumes at 3/5.
        answer(901, 801, 8001, 0, "A");
        answer(901, 801, 8002, 0, "B");
        ExamActivity exam = open(901, 801);
        Screens.awaitUi(() -> indicator(exam).equals("3/5"));

        // The description lists each section with its range of numbers; the back key closes it.
        tap(exam, R.id.iv_question_desc);
        assertTrue(Screens.texts(exam).containsAll(List.of("[1-2]单选题", "[3-3]多选题", "[4-4]判断题", "[5-6]阅读理解")));
        exam.onBackPressed();
        Screens.awaitUi(() -> Screens.withText(exam, "[1-2]单选题") == null);

        tap(exam, R.id.iv_answer_card);
        // The answer card lists the two sub-questions as 5-1 and 5-2. Tapping 5-2 jumps to the
        // last sub-question, shows submit and closes the card.
        assertTrue(Screens.texts(exam).containsAll(List.of("真题", "1", "2", "3", "4", "5-1", "5-2")));
        assertNull("no submit of the other version", Screens.withText(exam, "交卷"));
        Screens.withText(exam, "5-2").performClick();
        Screens.awaitUi(() -> indicator(exam).equals("5/5") && submitShown(exam));
        assertNull(Screens.withText(exam, "真题"));

        // The first tap on previous goes from 5-2 back to 5-1, which hides submit; the second goes
        // to question 4.
        tap(exam, R.id.tv_previous);
        Screens.awaitUi(() -> !submitShown(exam));
        tap(exam, R.id.tv_previous);
        Screens.awaitUi(() -> indicator(exam).equals("4/5"));
        tap(exam, R.id.iv_answer_card);
        Screens.withText(exam, "1").performClick();
        Screens.awaitUi(() -> indicator(exam).equals("1/5"));
        tap(exam, R.id.tv_previous);
        // Previous on the first question only shows a toast.
        assertEquals("已经是第一题了", ShadowToast.getTextOfLatestToast());

        // Leaving through the exit dialog finishes the screen and leaves the record at state 2,
        // not handed in.
        tap(exam, R.id.iv_back);
        Screens.withText(exam, "退出").performClick();
        assertTrue(exam.isFinishing());
        assertEquals(2, record(901).get("state").getAsInt());
    }

    @Test
    public void handingInWithUnansweredQuestionsAsksFirst() {
        ExamScreens.begin(902, 802);
        ExamActivity exam = open(902, 802);
        choose(exam, "车站");
        tap(exam, R.id.tv_next);
        Screens.awaitUi(() -> submitShown(exam));
        tap(exam, R.id.tv_next);
        // Next on the last question shows a toast instead of moving on.
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        tap(exam, R.id.tv_submit);
        // Handing in with a question unanswered first asks for confirmation.
        Screens.awaitUi(() -> Screens.withText(exam, "确定交卷吗？交卷后不能修改答案。"));
        exam.getWindow().getDecorView().findViewById(R.id.tv_yes).performClick();
        Screens.awaitUi(() -> Screens.withText(exam, "考试结束"));
        JsonObject handed = JavaExamApi.of(server.store()).record(902, 1001);
        assertEquals(3, handed.get("state").getAsInt());
        // Half marks: the unanswered second card is marked -1.
        assertEquals(50.0, handed.get("scores").getAsDouble(), 0);
        assertEquals(-1, handed.getAsJsonArray("cards").get(1).getAsJsonObject().get("isRight").getAsInt());
    }

    @Test
    public void theTimerAndTheServersTimeOverBothHandThePaperIn() {
        ExamScreens.begin(902, 802);
        // Backdates the start by 595 seconds, leaving only seconds on the timer (as the 00:0
        // reading confirms), so the screen hands in on its own.
        JavaExamApi.of(server.store()).startedEarlier(902, 1001, 595);
        ExamActivity timed = open(902, 802);
        assertTrue(((TextView) timed.findViewById(R.id.tv_residue_time)).getText().toString().startsWith("00:0"));
        Screens.awaitUi(() -> Screens.withText(timed, "考试结束"));
        assertEquals(3, record(902).get("state").getAsInt());

        ExamScreens.begin(901, 801);
        ExamActivity late = open(901, 801);
        // Backdates the start after the screen is open, so only the server knows time is up; the
        // next save ends the exam and the answer is not recorded on card 0.
        JavaExamApi.of(server.store()).startedEarlier(901, 1001, 1800);
        choose(late, "せんせい");
        tap(late, R.id.tv_next);
        Screens.awaitUi(() -> Screens.withText(late, "考试结束"));
        JsonObject handed = record(901);
        assertEquals(3, handed.get("state").getAsInt());
        assertTrue(given(handed, 0).isEmpty());
    }

    @Test
    public void aRecreatedScreenShowsItsQuestionsAndSavesTheAnswers() {
        ExamScreens.begin(901, 801);
        Intent intent = new Intent().putExtra("testPaperId", 801).putExtra("examId", 901).putExtra("type", 1);
        org.robolectric.android.controller.ActivityController<ExamActivity> screen =
                Robolectric.buildActivity(ExamActivity.class, intent).setup();
        Screens.awaitUi(() -> indicator(screen.get()).equals("1/5"));
        // The system rebuilds the screen and its pages, as after a rotation.
        ExamActivity exam = screen.recreate().get();
        // The recreated screen comes back at the first question with its pages rebuilt.
        Screens.awaitUi(() -> indicator(exam).equals("1/5"));
        assertTrue(Screens.texts(exam).contains("选择题:（单选）"));
        choose(exam, "せんせい");
        tap(exam, R.id.tv_next);
        Screens.awaitUi(() -> indicator(exam).equals("2/5"));
        // Answers are still saved to the server after recreation.
        Screens.awaitUi(() -> given(record(901), 0).equals(List.of("A")));
    }
}
