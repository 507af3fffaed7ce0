/*
 * UI tests of a student's month exams, run against Screens.Server, that also check what the server
 * stored. OPEN is an exam that has not begun and HANDED_IN one already handed in. record701 and
 * answerOn read the student's record of exam 701 from the server store, while startFromList,
 * choose and next wrap taps that recur. The tests cover the list's states with starting and
 * continuing an exam, saving answers and handing in through the answer card, leaving with a
 * confirm and resuming at the first unanswered question, the report of a handed-in exam, and an
 * empty hand-in.
 */
package com.cydeto.schoolyard.ui.study.exam.student;

import static com.cydeto.schoolyard.ui.study.exam.ExamFlow.assertShows;
import static com.cydeto.schoolyard.Screens.open;
import static com.cydeto.schoolyard.ui.study.exam.ExamFlow.run;
import static com.cydeto.schoolyard.ui.study.exam.ExamFlow.tap;
import static com.cydeto.schoolyard.ui.study.exam.ExamFlow.toast;
import static com.cydeto.schoolyard.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.study.exam.ExamFlow;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentMonthExamTest {
    private static final String STUDENT = "13800000001";
    private static final String OPEN = "日语N3三月月考";   // exam 701, paper 601, not begun
    private static final String HANDED_IN = "日语N3二月月考"; // exam 702, paper 603
    @Rule
    public final Screens.Server school = new Screens.Server();

    /** The student's record of exam 701 on the server, or null before it is begun. */
    private JsonObject record701() {
        // Linear scan of the server's examRecords; the first record with exam 701 and user 1001 is
        // returned.
        for (JsonElement e : school.server.store().read("examRecords").getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("monthExamId").getAsInt() == 701 && r.get("userId").getAsInt() == 1001) {
                return r;
            }
        }
        return null;
    }

    /** The answers the server holds on card n (1-based) of exam 701, joined with ",". */
    private String answerOn(int n) {
        // n is 1-based, so card 1 is index 0. If the exam has not begun, record701 is null and
        // this call fails, so call it only after starting.
        JsonArray arr = record701().getAsJsonArray("cards").get(n - 1).getAsJsonObject().getAsJsonArray("answerArr");
        StringBuilder out = new StringBuilder();
        for (JsonElement a : arr) {
            // A separator goes only before items that are not first: answers A and C give "A,C".
            out.append(out.length() == 0 ? "" : ",").append(a.getAsString());
        }
        return out.toString();
    }

    /** Taps the exam in the list, then the popup's button and the confirm; the answering screen that opens. */
    private static MonthExamAnsweringActivity startFromList(MainActivity main, String button) {
        // cv_exam is the card around the exam title, so the tap lands on the card rather than on
        // the bare text.
        tap(main, OPEN, R.id.cv_exam);
        tap(main, button);
        // The confirm dialog comes before answering opens, whichever button was used.
        assertShows(main, "即将开始答题", "请确保网络畅通并持续完成考试");
        tap(main, "确定");
        MonthExamAnsweringActivity exam = open(main, MonthExamAnsweringActivity.class);
        // The counter shows "/6" once the six-question paper is loaded.
        assertShows(exam, "/6");
        return exam;
    }

    /** Taps an option of the page shown and waits until the server holds the card's answers. */
    private void choose(MonthExamAnsweringActivity exam, String option, int card, String saved) {
        tap(exam, option, R.id.cl_option);
        // Answers are saved in the background, so this polls the server until the card's stored
        // answers equal saved; answerOn reads the whole record again on each poll.
        assertEquals(saved, Screens.await(() -> saved.equals(answerOn(card)) ? saved : null));
    }

    private static void next(MonthExamAnsweringActivity exam, String index) {
        tap(exam, "下一题");
        // run(600) lets the page change settle before the counter is read.
        run(600);
        assertEquals(index, exam.getBinding().tvCurrentIndex.getText().toString());
    }

    @Test
    public void listShowsExamsByStateAndStartsThenContinuesOne() {
        MainActivity main = ExamFlow.openMonthExams(STUDENT, false);
        // assertShows joins texts with "|", so "OPEN|·未开始|..." checks that these texts appear one
        // after another in tree order.
        assertShows(main, OPEN + "|·未开始|班级：|日语N3周末班|发布时间：", HANDED_IN, "提交时间：", "50.0分");

        tap(main, OPEN, R.id.cv_exam);
        assertShows(main, "本试卷考查第1-5课内容，请独立完成，中途退出可继续作答,本试卷共计6题100分",
                "单选题|多选题|判断题|阅读理解|开始答题");
        tap(main, "开始答题");
        tap(main, "确定");
        MonthExamAnsweringActivity exam = open(main, MonthExamAnsweringActivity.class);
        // The answering screen carries the ids of the tapped exam and its paper.
        assertEquals(701, exam.examId);
        assertEquals(601, exam.testPaperId);
        // Starting makes the server mark the record state 2; handing in makes it 3, as the next
        // test checks.
        assertEquals(2, record701().get("state").getAsInt());
        // Kept to prove below that continuing does not restart the exam's clock.
        long begun = record701().get("beginTimeStamp").getAsLong();

        assertShows(main, OPEN + "|·进行中|班级：|日语N3周末班|开始时间：");
        // In progress, the popup offers 继续答题 instead of 开始答题.
        MonthExamAnsweringActivity again = startFromList(main, "继续答题");
        assertEquals(701, again.examId);
        assertEquals(begun, record701().get("beginTimeStamp").getAsLong());
    }

    @Test
    public void answersAreSavedAsGivenAndTheAnswerCardHandsIn() {
        MainActivity main = ExamFlow.openMonthExams(STUDENT, false);
        MonthExamAnsweringActivity exam = startFromList(main, "开始答题");
        assertShows(exam, "1/6", "选择题（单选）：", "（10.0分）", "「学生」的读音是？");
        choose(exam, "がくせい", 1, "A");
        assertEquals("作答成功", toast("作答成功"));

        next(exam, "2/6");
        assertShows(exam, "听录音，选择正确的回答。", "00:00-00:02");
        choose(exam, "いいえ、違います", 2, "B");

        next(exam, "3/6");
        assertShows(exam, "选择题（多选）：", "下列哪些是动词？");
        choose(exam, "食べる", 3, "A");
        // Multiple choice toggles options, and the server holds the full set after each tap: A,
        // then A,B, then A,B,C, and tapping きれい again drops B to leave A,C.
        choose(exam, "きれい", 3, "A,B");
        choose(exam, "行く", 3, "A,B,C");
        choose(exam, "きれい", 3, "A,C");

        // Question 4 is skipped, so it stays unanswered for the answer-card colors and the second
        // hand-in confirm below.
        next(exam, "4/6");
        next(exam, "5/6");
        assertShows(exam, "阅读-选择题（单选）：", "わたしは李です。", "李さんはどこの学生ですか。");
        choose(exam, "東京大学", 5, "B");

        // The title bar's right view opens the answer card popup.
        exam.getBinding().titleBar.getRightView().performClick();
        View card = Screens.await(() -> Screens.withText(exam, "点击题号可跳转到对应题目"));
        // getRootView gives the popup's own root, so the number searches below look only inside
        // the popup.
        View popup = card.getRootView();
        int grey = ContextCompat.getColor(exam, R.color.c666666);
        int white = ContextCompat.getColor(exam, R.color.white);
        // An answered number (5) has white text and an unanswered one (4) grey.
        assertEquals(white, ((TextView) withText(popup, "5")).getCurrentTextColor());
        assertEquals(grey, ((TextView) withText(popup, "4")).getCurrentTextColor());
        // Tapping a number jumps to that question; run(600) lets the page change settle.
        tap(exam, "4", R.id.tv_answer_card);
        run(600);
        assertEquals("4/6", exam.getBinding().tvCurrentIndex.getText().toString());
        assertShows(exam, "判断题：", "「先生」可以用来称呼医生。");

        exam.getBinding().titleBar.getRightView().performClick();
        tap(exam, "交卷");
        assertShows(exam, "确认提交答卷", "请确保完成所有答题后再提交答卷");
        tap(exam, "确定");
        // The second confirm appears because question 4 has no answer.
        assertShows(exam, "再次确认提交答卷", "检测到你有未作答的题目，再次确认是否提交答卷？");
        tap(exam, "确定");
        assertEquals("已完成考试", toast("已完成考试"));
        // Handing in ends by starting MainActivity.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(exam).getComponent().getClassName());

        JsonObject rec = record701();
        assertEquals(3, rec.get("state").getAsInt());
        assertEquals(65.0, rec.get("scores").getAsDouble(), 0.001);   // 10 + 10 + 20 + 25
        assertEquals(2, rec.get("errorSheetCount").getAsInt());
        assertShows(main, "65.0分");   // FinishMonthExamEvent reloaded the list
    }

    @Test
    public void leavingNeedsConfirmingAndAReopenedExamGoesOnAtTheFirstUnanswered() {
        MainActivity main = ExamFlow.openMonthExams(STUDENT, false);
        MonthExamAnsweringActivity exam = startFromList(main, "开始答题");
        choose(exam, "がくせい", 1, "A");

        // onKeyDown returning true means the back key was consumed, and the activity stays open.
        assertTrue(exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(exam.isFinishing());
        // The left title-bar view asks before leaving: 取消 keeps the exam open and 确定 finishes it.
        exam.getBinding().titleBar.getLeftView().performClick();
        assertShows(exam, "确定要中途退出考试吗？");
        tap(exam, "取消");
        assertFalse(exam.isFinishing());
        exam.getBinding().titleBar.getLeftView().performClick();
        tap(exam, "确定");
        assertTrue(exam.isFinishing());

        MonthExamAnsweringActivity again = startFromList(main, "继续答题");
        // Only card 1 was answered, so the reopened exam starts at 2/6, the first unanswered card.
        assertShows(again, "2/6", "听录音，选择正确的回答。");
        tap(again, "上一题");
        run(600);
        assertShows(again, "1/6", "「学生」的读音是？");
        View chosen = Screens.withText(again, "がくせい");
        // The option's text sits inside cl_option, which carries the selected state, so the loop
        // climbs up to it.
        while (chosen.getId() != R.id.cl_option) {
            chosen = (View) chosen.getParent();
        }
        assertTrue("the saved answer is shown chosen", chosen.isSelected());
    }

    @Test
    public void reportShowsTheMarkedCardAndOneQuestionInReview() {
        MainActivity main = ExamFlow.openMonthExams(STUDENT, false);
        // Tapping a handed-in exam opens its report rather than the start popup.
        tap(main, HANDED_IN, R.id.cv_exam);
        MonthExamReportActivity report = open(main, MonthExamReportActivity.class);
        // Score 50.0 out of 100, with one wrong answer.
        assertShows(report, "50.0|/总分100", HANDED_IN, "21:00", "错题数量：|1");
        View cards = report.getBinding().rvAnswerCard;
        View second = Screens.await(() -> withText(cards, "2"));
        View first = withText(cards, "1");
        // The marker next to each card number is checked by the drawable resource it was made
        // from: card 1 right, card 2 wrong.
        assertEquals(R.drawable.icon_answer_right, iconOf(first));
        assertEquals(R.drawable.icon_answer_error, iconOf(second));

        // Tapping card 2 opens the answer detail for that question.
        tap(cards, "2", R.id.tv_answer_card);
        AnswerDetailActivity detail = open(report, AnswerDetailActivity.class);
        assertShows(detail, "选择题（单选）：", "「水」的读音是？", "正确答案：|A", "你的答案：|B", "答案解析：|水读作みず。");
    }

    @Test
    public void anEmptyHandInScoresNothingAndReviewShowsTheReadingPassage() {
        MainActivity main = ExamFlow.openMonthExams(STUDENT, false);
        MonthExamAnsweringActivity exam = startFromList(main, "开始答题");
        exam.getBinding().titleBar.getRightView().performClick();
        tap(exam, "交卷");
        tap(exam, "确定");
        assertShows(exam, "再次确认提交答卷");
        tap(exam, "确定");
        Screens.nextStarted(exam);
        // Nothing was answered, so the stored score is 0.
        assertEquals(0.0, record701().get("scores").getAsDouble(), 0.001);

        // The list still shows "50.0分" for the handed-in exam, which contains "0.0分", so the
        // leading "|" makes the check match only a score text that starts with 0.0.
        assertShows(main, "|0.0分");
        tap(main, OPEN, R.id.cv_exam);
        MonthExamReportActivity report = open(main, MonthExamReportActivity.class);
        // All six questions count as wrong.
        assertShows(report, "0.0|/总分100", "错题数量：|6");
        // Card 6 is the reading question; its detail shows the passage and 未作答 for the missing
        // answer.
        tap(report.getBinding().rvAnswerCard, "6", R.id.tv_answer_card);
        AnswerDetailActivity detail = open(report, AnswerDetailActivity.class);
        assertShows(detail, "阅读-选择题（单选）：", "わたしは李です。", "李さんは毎日どこで勉強しますか。",
                "你的答案：|未作答", "正确答案：|A");
    }

    /**
     * The marker is found through the card number's parent, so it belongs to the same list item;
     * getCreatedFromResId gives the drawable's resource id.
     */
    private static int iconOf(View answerCard) {
        ImageView icon = ((View) answerCard.getParent()).findViewById(R.id.iv_is_right);
        assertNotNull(icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
