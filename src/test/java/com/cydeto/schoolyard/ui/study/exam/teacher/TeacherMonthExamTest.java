/*
 * UI tests of a teacher's month exams: the list, an exam's detail, and the publish screen, run
 * against Screens.Server and checked against the server's stored exams array. pick and pickTime
 * drive the class and paper popups and the time picker's wheels, and examOfClass reads back a
 * posted exam. The two publishing tests are skipped on the real last day of a month. The third
 * forces that day by shadowing TimeUtils.getNowDate with LastDayOfMonth, so the refusal is checked
 * on any day.
 */
package com.cydeto.schoolyard.ui.study.exam.teacher;

import static com.cydeto.schoolyard.ui.study.exam.ExamFlow.click;
import static com.cydeto.schoolyard.ui.study.exam.ExamFlow.assertShows;
import static com.cydeto.schoolyard.Screens.open;
import static com.cydeto.schoolyard.ui.study.exam.ExamFlow.shows;
import static com.cydeto.schoolyard.ui.study.exam.ExamFlow.tap;
import static com.cydeto.schoolyard.ui.study.exam.ExamFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.study.exam.ExamFlow;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeacherMonthExamTest {
    private static final String TEACHER = "13900000001";
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * True when today's day of month equals that month's length, for example day 30 of a 30-day
     * month.
     */
    private static boolean lastDayOfMonth() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.DAY_OF_MONTH) == now.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static PublishExamActivity openPublish(MainActivity main) {
        tap(main, "发布月考");
        return open(main, PublishExamActivity.class);
    }

    /** Picks the class and the paper in their popups. */
    private static void pick(PublishExamActivity publish, String className, String paper) {
        // The class is picked first, because the paper popup refuses to open without one.
        click(publish.getBinding().tvClassName);
        tap(publish, className, R.id.tv_class_name);
        click(publish.getBinding().tvTestPaperName);
        tap(publish, paper);
    }

    /** Opens the time picker, turns its wheels to the given time and confirms it. */
    private static void pickTime(PublishExamActivity publish, Date time) {
        click(publish.getBinding().tvPublishTime);
        // Waits until the picker shows its cancel button before reading its views.
        assertTrue(Screens.await(() -> Screens.withText(publish, "取消") != null));
        TextView title = publish.getWindow().getDecorView().findViewById(R.id.pickerview_topbar_title);
        // The picker's top bar title must carry the cFEC40B color.
        assertEquals("restyled by the caller", ContextCompat.getColor(publish, R.color.cFEC40B),
                title.getCurrentTextColor());
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        // Calendar.MONTH is 0-based, so 1 is added to match the month wheel. The order (year,
        // month, day, hour, minute) must match the wheels' tree order.
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(publish.getWindow().getDecorView(), wheels);
        int n = 0;
        for (NumberPicker wheel : wheels) {
            // The third wheel is the day. Its maximum is set to the chosen month's length first,
            // because NumberPicker clamps setValue to its current range, and a wheel left at a max
            // of 30 would turn day 31 into 30.
            if (n == 2) {
                wheel.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            wheel.setValue(values[n++]);
        }
        // Exactly five wheels must be found, one per value.
        assertEquals(5, n);
        tap(publish, "确定");
    }

    /**
     * Depth-first, in child order, so wheels are listed in layout order.
     */
    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String minute(Date date) {
        // Seconds are written as 00 because the picker sets only whole minutes; this matches how
        // the app shows and stores times.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:00", Locale.ROOT).format(date);
    }

    /**
     * First exam whose classId matches, or null when there is none.
     */
    private JsonObject examOfClass(int classId) {
        for (JsonElement e : school.server.store().read("exams").getAsJsonArray()) {
            if (e.getAsJsonObject().get("classId").getAsInt() == classId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listShowsTheClassesExamsAndOpensOneInDetail() {
        MainActivity main = ExamFlow.openMonthExams(TEACHER, true);
        assertShows(main, "日语N3三月月考|·进行中|班级：|日语N3周末班|截止时间：",
                "日语N3二月月考|·已结束|班级：|日语N3周末班", "应考人数：|2|实考人数：|1");

        tap(main, "日语N3二月月考", R.id.cv_exam);
        TeacherMonthExamDetailActivity detail = open(main, TeacherMonthExamDetailActivity.class);
        assertShows(detail, "日语N3二月月考|·已结束", "日语N3周末班", "2|应考人数|1|实考人数|50.00|平均分",
                "考试成员", "王小明|[已完成]|13800000001|50.0分");
        // the member list (in a ScrollView) lays out only the rows that fit under the header: scroll it
        detail.<RecyclerView>findViewById(R.id.rv_student).scrollToPosition(1);
        assertShows(detail, "李小红|[缺考]|13800000002");

        tap(detail, "查看试卷");
        Intent web = Screens.nextStarted(detail);
        // The paper URL ends with paper 603, exam 702 and state 3, the ids of the handed-in exam.
        assertTrue(web.getStringExtra("url").endsWith("testpaperid=603&monthexamid=702&state=3"));
    }

    @Test
    public void publishingAnExamPostsItAndTheListShowsIt() {
        // Skips the test when the real date is a month's last day.
        assumeFalse("the app publishes nothing on a month's last day", lastDayOfMonth());
        MainActivity main = ExamFlow.openMonthExams(TEACHER, true);
        PublishExamActivity publish = openPublish(main);
        click(publish.getBinding().tvClassName);
        assertShows(publish, "日语N3周末班（进行中）", "日语入门晚班");
        tap(publish, "日语入门晚班", R.id.tv_class_name);
        click(publish.getBinding().tvTestPaperName);
        assertShows(publish, "日语N3三月月考", "日语N3二月月考");
        tap(publish, "日语N3三月月考");
        // Picking the paper fills in its total score and duration.
        assertShows(publish, "日语入门晚班", "100.0分", "60分钟");

        // One hour ahead, well past the ten-minute minimum checked in the next test.
        Date at = new Date(System.currentTimeMillis() + 3_600_000L);
        pickTime(publish, at);
        // The deadline is three days (3 × 86,400,000 ms) after the publish time.
        String end = minute(new Date(at.getTime() + 3 * 86_400_000L));
        assertShows(publish, "发布时间|" + minute(at) + "|截止时间|" + end);

        tap(publish, "发布");
        assertEquals("添加成功", toast("添加成功"));
        assertTrue(publish.isFinishing());
        // Reads back the exam the server stored for class 302.
        JsonObject exam = examOfClass(302);
        assertEquals(601, exam.get("testPaperId").getAsInt());
        // The stored timestamps are formatted back to minute strings and compared with the picked
        // time and the derived deadline.
        assertEquals(minute(at), TimeUtils.millis2String(exam.get("pushTimeStamp").getAsLong(), "yyyy-MM-dd HH:mm:ss"));
        assertEquals(end, TimeUtils.millis2String(exam.get("validTimeStamp").getAsLong(), "yyyy-MM-dd HH:mm:ss"));
        assertShows(main, "日语N3三月月考|·待发布|班级：|日语入门晚班");   // PublishMonthExamEvent reloaded it
    }

    @Test
    public void publishingRefusesIncompleteInputTooEarlyATimeAndASecondExamInAMonth() {
        assumeFalse(lastDayOfMonth());
        MainActivity main = ExamFlow.openMonthExams(TEACHER, true);
        PublishExamActivity publish = openPublish(main);
        click(publish.getBinding().tvTestPaperName);
        // Each field is refused before the one it depends on: paper before class, time before
        // paper, publish before time.
        assertEquals("请选择班级", toast("请选择班级"));
        click(publish.getBinding().tvPublishTime);
        assertEquals("请选择试卷", toast("请选择试卷"));
        tap(publish, "发布");
        assertEquals("请选择发布时间", toast("请选择发布时间"));

        pick(publish, "日语入门晚班", "日语N3三月月考");
        tap(publish, "日语入门晚班", R.id.tv_class_name);  // another class drops the paper
        tap(publish, "日语N3周末班（进行中）", R.id.tv_class_name);
        assertShows(publish, "日语N3周末班|试卷|总分|考试时长|发布时间");
        assertFalse(shows(publish, "日语N3三月月考"));

        click(publish.getBinding().tvTestPaperName);
        tap(publish, "日语N3三月月考");
        // Five minutes ahead is under the required ten, so the toast shows and the time field
        // stays empty.
        pickTime(publish, new Date(System.currentTimeMillis() + 5 * 60_000L));
        assertEquals("发布时间必须晚于当前时间10分钟以上", toast("发布时间必须晚于当前时间10分钟以上"));
        assertEquals("", publish.getBinding().tvPublishTime.getText().toString());

        pickTime(publish, new Date(System.currentTimeMillis() + 3_600_000L));
        tap(publish, "发布");
        // That class already has an exam this month, so publishing is refused and the screen stays
        // open.
        assertEquals("该班级本月已发布月考", toast("该班级本月已发布月考"));
        assertFalse(publish.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "com.blankj.utilcode.util", shadows = LastDayOfMonth.class)
    public void nothingIsPublishedOnTheMonthsLastDay() {
        MainActivity main = ExamFlow.openMonthExams(TEACHER, true);
        PublishExamActivity publish = openPublish(main);
        pick(publish, "日语入门晚班", "日语N3三月月考");
        click(publish.getBinding().tvPublishTime);
        assertEquals("已超过当月有效发布时间，无法添加考试", toast("已超过当月有效发布时间，无法添加考试"));
        // No picker opened, so its cancel button is absent.
        assertNull("no picker", Screens.withText(publish, "取消"));
    }

    /** Today as the app reads it is the last day of the current month. */
    @Implements(TimeUtils.class)
    public static class LastDayOfMonth {
        @Implementation
        public static Date getNowDate() {
            // Keeps today's time of day and only moves the day to the month's last.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            return c.getTime();
        }
    }
}
