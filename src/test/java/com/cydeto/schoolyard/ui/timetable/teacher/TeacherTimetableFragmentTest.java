/*
 * Tests the teacher timetable on a fake school server that the Screens.Server rule gives each
 * test. The tests tap lesson rows, the calendar and dialogs on MainActivity. They check both the
 * row labels and the lesson records in the server store's classTables array. Starting a lesson
 * moves its record status from 0 to 1, and ending it moves the status to 2. Ending a lesson also
 * fills in the actual begin and end timestamps that the row then shows.
 */
package com.cydeto.schoolyard.ui.timetable.teacher;

import static com.cydeto.schoolyard.ui.timetable.TimetableTests.logIn;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.page;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.row;
import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.tap;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.tapDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.therouter.TheRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** The teacher's timetable tab: the day's lessons, starting and ending them; the detail screen. */
@RunWith(RobolectricTestRunner.class)
// a phone's height: on Robolectric's default 470dp screen the month leaves the day's list no room
@Config(qualifiers = "w411dp-h891dp")
public class TeacherTimetableFragmentTest {
    /**
     * Each test gets its own server and store, so lesson statuses changed here do not carry into
     * the other test.
     */
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Finds the lesson's row by its title, then returns the start/end label inside it; the label
     * text, its visibility and taps all go through this view.
     */
    static TextView status(MainActivity main, String lesson) {
        return row(main, lesson).findViewById(R.id.tv_course_status);
    }

    /**
     * Scans the stored classTables array for the record with this id. It returns null when no id
     * matches, so the `.get("status")` calls below would then throw rather than fail an assertion.
     */
    private JsonObject lesson(int classTableId) {
        for (JsonElement t : school.server.store().read("classTables").getAsJsonArray()) {
            if (t.getAsJsonObject().get("classTableId").getAsInt() == classTableId) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void teacherStartsALessonAfterTheCheckAndEndsIt() {
        MainActivity main = logIn("13900000001", true);
        LocalDate today = LocalDate.now();
        // Before it starts, the lesson's label offers "上课"; once it is running the same label
        // reads "下课".
        assertEquals("上课", status(main, "日语N3周末班(第5课)").getText().toString());
        tap(status(main, "日语N3周末班(第5课)"));
        // Tapping the label first shows a confirmation that names the planned date, which must be
        // today for this lesson.
        Screens.await(() -> Screens.withText(main, "确定开始上课吗？"));
        assertTrue(Screens.texts(main).contains("该节课计划上课日期为" + today));
        tap(main, "确定");
        // The wait yields "下课" only once the row relabels, so the assertion compares the text
        // rather than a boolean.
        assertEquals("下课", Screens.await(() -> "下课".contentEquals(status(main, "日语N3周末班(第5课)").getText()) ? "下课" : null));
        // Confirming the dialog updates the server record, not just the label: status 1 marks a
        // running lesson.
        assertEquals(1, lesson(4001).get("status").getAsInt());

        // while 4001 runs, starting next week's lesson offers to go to the running one
        tapDay(page(main, TeacherTimetableFragment.class).getBinding().calendar, today.plusDays(7));
        // This row is on the page for the day a week ahead, reached through the calendar tap
        // above.
        tap(status(main, "日语N3周末班(第6课)"));
        Screens.await(() -> Screens.withText(main, "您有未下课的课程，请先下课"));
        assertTrue(Screens.texts(main).contains("前往下课"));
        tap(main, "确定");
        // Confirming the "finish first" dialog does not start lesson 4004; its record stays at
        // status 0.
        assertEquals(0, lesson(4004).get("status").getAsInt());
        tap(status(main, "日语N3周末班(第5课)"));
        // The end of the lesson goes through its own confirmation prompt before the final "确定".
        tap(main, "确定结束上课吗？");
        tap(main, "确定");
        // The test waits on the store rather than the screen, since the status becomes 2 only
        // after the server handles the end request.
        Screens.await(() -> lesson(4001).get("status").getAsInt() == 2);
        JsonObject ended = lesson(4001);
        // The row's time is rebuilt from the record's actual timestamps as "HH:mm-HH:mm". For
        // example, a lesson begun at 09:05 and ended at 10:40 must show "09:05-10:40", not the
        // planned times.
        String actual = TimeUtils.millis2String(ended.get("actualBeginTimestamp").getAsLong(), "HH:mm") + "-"
                + TimeUtils.millis2String(ended.get("actualEndTimestamp").getAsLong(), "HH:mm");
        assertEquals(actual, Screens.await(() -> {
            TextView time = row(main, "日语N3周末班(第5课)").findViewById(R.id.tv_course_time);
            return actual.contentEquals(time.getText()) ? actual : null;
        }));
        // An ended lesson hides its label with INVISIBLE, which keeps the row's layout, so it can
        // be neither started nor ended again.
        assertEquals(View.INVISIBLE, status(main, "日语N3周末班(第5课)").getVisibility());
    }

    @Test
    public void theDetailScreenOpensByItsRoute() {
        MainActivity main = logIn("13900000001", true);
        // The detail screen is reached only by its router path; Screens.open then returns the
        // activity that the navigation started.
        TheRouter.build("campus/teacher/timetable/timetable_detail").navigation(main);
        TimetableDetailActivity detail = Screens.open(main, TimetableDetailActivity.class);
        assertTrue(Screens.texts(detail).contains("课程详情"));
        assertTrue(Screens.texts(detail).contains("出勤学员"));
    }
}
