/*
 * Tests the month and out exam list screens against an ExamScreens server. The Rx computation
 * scheduler is replaced by a TestScheduler, so the notice's five-second countdown only moves when
 * the test advances it. tab collects the exam lists of the pager's pages in fragment order.
 * readNotice waits for the notice, checks that it is locked, advances the clock and taps the
 * button. A tap on a pending exam leads through the notice to TestPaperDescActivity with the
 * exam's ids; a handed-in exam opens ExamReportActivity.
 */
package com.cydeto.schoolyard.ui.function.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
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

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The Java month and out exam lists: pending and handed-in exams, the notice, where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class ExamListTest {
    private SchoolServer server;
    /**
     * Installed in setUp and reset in tearDown, so later tests get the real schedulers back.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = ExamScreens.start();
        // Every request for the computation scheduler returns this clock, so its timers fire only
        // when the test moves it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        Screens.stop(server);
    }

    /** The exam list of the given tab of an exam list screen. */
    private static RecyclerView tab(FragmentActivity activity, int index) {
        return Screens.awaitUi(() -> {
            java.util.List<RecyclerView> lists = new java.util.ArrayList<>();
            for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
                // Pages without a view are skipped; the result stays null until there are enough
                // lists, which keeps awaitUi waiting.
                View list = page.getView() == null ? null : page.getView().findViewById(R.id.rv_exam);
                if (list != null) lists.add((RecyclerView) list);
            }
            return lists.size() > index ? lists.get(index) : null;
        });
    }

    /** Taps the notice's button once its 5-second lock has run out, as the user must wait for it. */
    private void readNotice(Activity activity, String title) {
        Screens.await(() -> {
            // triggerActions runs the tasks already due without moving time, so the notice appears
            // still counting at 5.
            clock.triggerActions();
            return Screens.texts(activity).contains("我知道了(5)") && Screens.texts(activity).toString().contains(title);
        });
        View yes = Screens.withText(activity, "我知道了(5)");
        // The button is not clickable while its countdown runs.
        assertFalse(yes.isClickable());
        // After five seconds the label loses its count and the same view becomes clickable.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        Screens.await(() -> Screens.withText(activity, "我知道了") != null);
        assertTrue(yes.isClickable());
        yes.performClick();
    }

    @Test
    public void monthExamsListPendingAndHandedInExamsAndOpenThemAfterTheNotice() {
        MonthExamActivity months = Robolectric.buildActivity(MonthExamActivity.class).setup().get();
        RecyclerView pending = tab(months, 0);
        RecyclerView done = tab(months, 1);
        // The done tab is checked through its adapter count; its rows are only awaited later,
        // before they are tapped.
        Screens.awaitUi(() -> pending.getChildCount() == 2 && done.getAdapter().getItemCount() == 2);
        assertTrue(Screens.texts(months).containsAll(java.util.List.of("待完成", "已完成", "日语N3四月月考", "日语N3周末班", "未开始")));

        // The second pending row is exam 901 on paper 801, opened with status 1 and type 1.
        pending.getChildAt(1).performClick();
        readNotice(months, "月考须知");
        Intent desc = Screens.nextStarted(months);
        assertEquals(TestPaperDescActivity.class.getName(), desc.getComponent().getClassName());
        assertEquals(901, desc.getIntExtra("examId", 0));
        assertEquals(801, desc.getIntExtra("testPaperId", 0));
        assertEquals(1, desc.getIntExtra("status", 0));
        assertEquals(1, desc.getIntExtra("type", 0));

        // The done rows are awaited before tapping, since laying out the pending tab does not
        // guarantee this tab's rows.
        Screens.awaitUi(() -> done.getChildCount() == 2);
        done.getChildAt(1).performClick();
        Intent report = Screens.nextStarted(months);
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(903, report.getIntExtra("examId", 0));
        assertEquals(1, report.getIntExtra("type", 0));
    }

    @Test
    public void outExamsListOnlyOutExamsWithTheirOwnNotice() {
        OutExamActivity out = Robolectric.buildActivity(OutExamActivity.class).setup().get();
        RecyclerView pending = tab(out, 0);
        Screens.awaitUi(() -> pending.getChildCount() == 2);
        assertTrue(Screens.texts(out).contains("日语N3出门考"));
        // The out list holds out exams only, and their description is opened with type 3.
        assertFalse(Screens.texts(out).contains("日语N3四月月考"));

        pending.getChildAt(1).performClick();
        readNotice(out, "出门考须知");
        Intent desc = Screens.nextStarted(out);
        assertEquals(902, desc.getIntExtra("examId", 0));
        assertEquals(3, desc.getIntExtra("type", 0));
    }
}
