/*
 * Checks the exam report and wrong-answer screens of exam 903, paper 803, against a SchoolServer
 * that ExamScreens.start serves with a student already logged in. Each test builds its activity
 * from the same three intent extras, waits with Screens.awaitUi until the lists have bound their
 * rows, and then reads the texts, the view state and the intents that clicks start. The options
 * helper reads the answer list of an opened question detail into one flag triple per option, so
 * the multi-choice key can be compared option by option. setUp and tearDown start and stop a new
 * server around each test.
 */
package com.cydeto.schoolyard.ui.function.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The report of a handed-in paper, its ranking, one question with its key, and the wrong answers. */
@RunWith(RobolectricTestRunner.class)
public class ExamReportTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = ExamScreens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    private static Intent exam903() {
        // Both ExamReportActivity and ErrorQuestionRecordActivity are started from these same
        // extras here, so both screens load the same exam and paper.
        return new Intent().putExtra("examId", 903).putExtra("testPaperId", 803).putExtra("type", 1);
    }

    /** The options of the shown question detail: {selected, right mark shown, missed mark shown} per option. */
    private static List<boolean[]> options(Activity activity) {
        ViewGroup answers = activity.getWindow().getDecorView().findViewById(R.id.ll_answers);
        // The detail fills its answer list only after it opens. Reading it at once would return no
        // options and the size checks would see 0.
        Screens.awaitUi(() -> answers.getChildCount() > 0);
        List<boolean[]> out = new java.util.ArrayList<>();
        for (int i = 0; i < answers.getChildCount(); i++) {
            View option = answers.getChildAt(i);
            // Each triple is indexed 0 = selected, 1 = right mark shown, 2 = missed mark shown.
            // For example, {true, true, false} is an option that was chosen and is correct.
            out.add(new boolean[]{option.isSelected(), option.findViewById(R.id.iv_right).getVisibility() == View.VISIBLE,
                    option.findViewById(R.id.iv_missed).getVisibility() == View.VISIBLE});
        }
        return out;
    }

    @Test
    public void reportShowsScoreTimeRankAndMarksAndOpensRankingDetailAndWrongAnswers() {
        ExamReportActivity report = Robolectric.buildActivity(ExamReportActivity.class, exam903()).setup().get();
        RecyclerView card = report.findViewById(R.id.rv_question_card);
        // The card has one cell per question. Waiting for both cells means each result icon is
        // bound before it is read.
        Screens.awaitUi(() -> card.getChildCount() == 2);
        List<String> texts = Screens.texts(report);
        assertTrue(texts.toString(), texts.containsAll(List.of("月考报告", "日语N3三月月考", "考试用时：15:05", "50")));
        // One wrong answer and rank 2 agree with the ranking opened below, where this student's 50
        // points come second.
        assertEquals("1", ((android.widget.TextView) report.findViewById(R.id.tv_error_count)).getText().toString());
        assertEquals("2", ((android.widget.TextView) report.findViewById(R.id.tv_rank)).getText().toString());
        int[] marks = new int[2];
        for (int i = 0; i < 2; i++) {
            // Drawables cannot be compared directly, so the shadow reports the resource id the
            // icon was built from: the first question is right and the second is wrong.
            marks[i] = shadowOf(((ImageView) card.getChildAt(i).findViewById(R.id.iv_result)).getDrawable()).getCreatedFromResId();
        }
        assertEquals(R.drawable.report_icon_right, marks[0]);
        assertEquals(R.drawable.report_icon_error, marks[1]);

        // The ranking opens inside the same activity, since its texts are read from report.
        // onBackPressed closes it before the card is used again.
        report.findViewById(R.id.tv_rank).performClick();
        Screens.awaitUi(() -> Screens.texts(report).contains("李小红"));
        List<String> ranking = Screens.texts(report);
        assertTrue(ranking.toString(), ranking.containsAll(List.of("1", "李小红", "100分", "2", "王小明", "50分")));
        report.onBackPressed();

        // Opens the second question, the one marked wrong, whose detail shows the key.
        card.getChildAt(1).findViewById(R.id.tv_subject_number).performClick();
        Screens.awaitUi(() -> Screens.texts(report).contains("下列哪些是动物？\n"));
        List<boolean[]> options = options(report);
        assertEquals(3, options.size());
        // Option A was chosen and is correct. Option B is correct but was not chosen, so it
        // carries the missed mark. Option C is neither. This is a multi-choice question answered
        // with A alone.
        assertTrue(options.get(0)[0] && options.get(0)[1] && !options.get(0)[2]);
        assertTrue(!options.get(1)[0] && options.get(1)[1] && options.get(1)[2]);
        assertTrue(!options.get(2)[0] && !options.get(2)[1] && !options.get(2)[2]);
        report.onBackPressed();

        // Runs the pending main-thread work left by the back press, so the detail is gone before
        // the wrong-answer entry is clicked.
        Screens.awaitUi(() -> true);
        report.findViewById(R.id.tv_error_record).performClick();
        // The report passes the exam and paper ids on to the wrong-answer list.
        Intent errors = Screens.nextStarted(report);
        assertEquals(ErrorQuestionRecordActivity.class.getName(), errors.getComponent().getClassName());
        assertEquals(903, errors.getIntExtra("examId", 0));
        assertEquals(803, errors.getIntExtra("testPaperId", 0));
    }

    @Test
    public void wrongAnswersListTheMissedQuestionAndOpenItWithItsKey() {
        ErrorQuestionRecordActivity errors = Robolectric.buildActivity(ErrorQuestionRecordActivity.class, exam903()).setup().get();
        RecyclerView list = errors.findViewById(R.id.rv_error_question);
        // The paper has one wrong question, so the list shows a single row.
        Screens.awaitUi(() -> list.getChildCount() == 1);
        List<String> texts = Screens.texts(errors);
        assertTrue(texts.toString(), texts.containsAll(List.of("月考错题", "2", "下列哪些是动物？\n", "选择题", "A.犬", "B.猫", "C.花")));

        // The row opens the question detail on the same screen, with the same three options and
        // the multi-choice label.
        list.getChildAt(0).performClick();
        assertEquals(3, options(errors).size());
        assertTrue(Screens.texts(errors).contains("选择题:（多选）"));
    }
}
