/*
 * Tests the teacher's publish forms opened from the timetable tab's menu. Each test logs in as the
 * teacher and picks a form kind, then fills fields through popups and the date and time pickers.
 * It taps publish or apply and checks the toast, the return to the main screen, and the rows in
 * the server's store. Later checks cover the calendar, the cycle preview and confirm, and the
 * order in which missing or wrong fields are refused.
 */
package com.cydeto.schoolyard.ui.timetable.teacher;

import static com.cydeto.schoolyard.ui.timetable.TimetableTests.logIn;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.markedDays;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.page;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.pickDate;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.pickTime;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.row;
import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.tap;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.tapDay;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** Publishing from the teacher's timetable: the five forms, their pickers and refusals, the cycle preview. */
@RunWith(RobolectricTestRunner.class)
// a phone's height: on Robolectric's default 470dp screen the month leaves the day's list no room
@Config(qualifiers = "w411dp-h891dp")
public class PublishTimetableActivityTest {
    /**
     * Lessons go on tomorrow. On a month's last day tomorrow lies in the next month, which the
     * calendar check of the first test allows for.
     */
    private final LocalDate TOMORROW = LocalDate.now().plusDays(1);
    @Rule
    public final Screens.Server school = new Screens.Server();

    /** Opens the publish menu of the timetable tab and the form of that kind. */
    private static Activity publish(MainActivity main, String kind) {
        // Opens the publish menu, taps the form kind, and takes the activity it starts; the form
        // must show the kind's name.
        tap(page(main, TeacherTimetableFragment.class).getBinding().ivPublishTimetable);
        tap(main, kind);
        Activity form = Screens.open(main, Activity.class);
        assertTrue(Screens.texts(form).contains(kind));
        return form;
    }

    /**
     * Taps the field, then each choice in order in the popups that follow. With no choices it only
     * opens a picker.
     */
    private static void choose(Activity form, int id, String... choices) {
        tap(form.findViewById(id));
        for (String choice : choices) {
            tap(form, choice);
        }
    }

    /**
     * Sets date, start and end in that order, because the form refuses a start time before a date
     * and an end time before a start.
     */
    private static void times(Activity form, LocalDate day, String begin, String end) {
        choose(form, R.id.tv_start_date);
        pickDate(form, day);
        choose(form, R.id.tv_start_time);
        pickTime(form, begin);
        choose(form, R.id.tv_end_time);
        pickTime(form, end);
    }

    /**
     * Compares each row's value as a string with `String.valueOf`, so an int like 4, a `LocalDate`
     * (ISO text) or "18:00" all match.
     */
    private List<JsonObject> rows(String part, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : school.server.store().read(part).getAsJsonArray()) {
            if (e.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    @Test
    public void aSingleLessonIsPublishedAndShowsOnItsDay() {
        MainActivity main = logIn("13900000001", true);
        Activity form = publish(main, "单节排课");
        choose(form, R.id.tv_class_name, "日语N3周末班");
        // Choosing the class fills in the logged-in teacher.
        assertEquals("张老师", ((TextView) form.findViewById(R.id.tv_teacher_name)).getText().toString());
        choose(form, R.id.tv_teacher_name);
        Screens.await(() -> Screens.withText(form, "铃木老师"));
        // The teacher list offers 铃木老师 but not 田中老师.
        assertFalse(Screens.texts(form).contains("田中老师"));
        tap(form, "张老师");
        times(form, TOMORROW, "10:00", "11:30");
        choose(form, R.id.tv_address, "朝阳校区");
        choose(form, R.id.tv_class_room_name, "301教室");
        assertEquals("排课成功", toastOf(form.findViewById(R.id.tv_publish)));
        // A successful publish starts the main screen.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(form).getComponent().getClassName());
        JsonObject made = rows("classTables", "date", TOMORROW).stream()
                .filter(t -> t.get("beginTime").getAsString().equals("10:00")).findFirst().get();
        assertEquals(301, made.get("classId").getAsInt());
        assertEquals("11:30", made.get("endTime").getAsString());
        // 301教室 is stored as classroom 111; 302教室 in the apply test is 112.
        assertEquals(111, made.get("classroomId").getAsInt());

        // the timetable tab heard of it: the day is marked and lists the lesson
        CalendarView calendar = page(main, TeacherTimetableFragment.class).getBinding().calendar;
        // The month shown first is the current one, so the dot is checked only when tomorrow falls
        // in it.
        if (YearMonth.from(TOMORROW).equals(YearMonth.now())) {
            assertTrue(Screens.await(() -> markedDays(calendar).contains(TOMORROW)));
        }
        tapDay(calendar, TOMORROW);
        // The row is found by its title 日语N3周末班(), as it stands.
        TextView time = row(main, "日语N3周末班()").findViewById(R.id.tv_course_time);
        assertEquals("10:00-11:30", time.getText().toString());
    }

    @Test
    public void anOnlinePublicBenefitLessonIsPublished() {
        MainActivity main = logIn("13900000001", true);
        Activity form = publish(main, "公益班排课");
        choose(form, R.id.tv_course_style, "线上");
        // Choosing online hides the address block.
        assertEquals(View.GONE, form.findViewById(R.id.cl_address).getVisibility());
        choose(form, R.id.tv_class_name, "日语入门晚班");
        times(form, TOMORROW, "20:00", "21:00");
        assertEquals("排课成功", toastOf(form.findViewById(R.id.tv_publish)));
        // The public-benefit lesson is stored with class type 4.
        JsonObject made = rows("classTables", "classType", 4).get(0);
        assertEquals(302, made.get("classId").getAsInt());
        assertTrue(made.get("isOnline").getAsBoolean());
        assertEquals(TOMORROW.toString(), made.get("date").getAsString());
    }

    @Test
    public void publicAndPreachCoursesAreAppliedFor() {
        MainActivity main = logIn("13900000001", true);
        String[] kinds = {"申请公开课", "申请宣讲课"};
        for (int i = 0; i < kinds.length; i++) {
            Activity form = publish(main, kinds[i]);
            choose(form, R.id.tv_class_name, "日语N3周末班");
            times(form, TOMORROW, "15:00", "16:00");
            choose(form, R.id.tv_address, "朝阳校区");
            choose(form, R.id.tv_class_room_name, "302教室");
            assertEquals("申请成功", toastOf(form.findViewById(R.id.tv_apply)));
            assertEquals(MainActivity.class.getName(), Screens.nextStarted(form).getComponent().getClassName());
            // The apply type follows the loop index plus two: 申请公开课 is 2, 申请宣讲课 is 3.
            JsonObject applied = rows("courseApplies", "applyType", i + 2).get(0);
            assertEquals(TOMORROW.toString(), applied.get("classDate").getAsString());
            assertEquals(112, applied.get("classroomId").getAsInt());
        }
    }

    @Test
    public void aCycleIsPreviewedThenConfirmed() {
        MainActivity main = logIn("13900000001", true);
        Activity form = publish(main, "周期排课");
        choose(form, R.id.tv_course_style, "线上");
        choose(form, R.id.tv_class_name, "日语入门晚班");
        choose(form, R.id.tv_start_date);
        pickDate(form, TOMORROW);
        choose(form, R.id.tv_end_date);
        pickDate(form, TOMORROW.plusDays(13));
        // `getValue` runs 1 for Monday to 7 for Sunday, so Monday picks 一 and Sunday picks 日.
        // Picking tomorrow's weekday over tomorrow..+13 yields two lessons.
        choose(form, R.id.tv_cycle, "星期" + "一二三四五六日".charAt(TOMORROW.getDayOfWeek().getValue() - 1));
        choose(form, R.id.tv_start_time);
        pickTime(form, "18:00");
        choose(form, R.id.tv_end_time);
        pickTime(form, "19:30");
        tap(form.findViewById(R.id.tv_preview));
        Activity preview = Screens.open(form, Activity.class);
        Screens.await(() -> Screens.withText(preview, "上课时间：18:00-19:30  老师：张老师"));
        // The preview lists both lessons with the same time and teacher line.
        assertEquals(2, Screens.texts(preview).stream().filter("上课时间：18:00-19:30  老师：张老师"::equals).count());
        assertTrue(Screens.texts(preview).contains(TOMORROW.getYear() + "年" + TOMORROW.getMonthValue() + "月"));

        // choosing the class again offers the waiting preview, where it is confirmed
        choose(form, R.id.tv_class_name, "日语入门晚班");
        tap(form, "检测到该班级已有预排课数据，是否前往查看？");
        tap(form, "确定");
        Activity again = Screens.open(form, Activity.class);
        assertEquals("排课成功", toastOf(Screens.await(() -> Screens.withText(again, "确认发布"))));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(again).getComponent().getClassName());
        List<JsonObject> made = rows("classTables", "beginTime", "18:00");
        assertEquals(2, made.size());
        assertEquals(TOMORROW.toString(), made.get(0).get("date").getAsString());
        // The two stored lessons are tomorrow and tomorrow+7, in that order.
        assertEquals(TOMORROW.plusDays(7).toString(), made.get(1).get("date").getAsString());
    }

    @Test
    public void formsRefuseMissingOrWrongFieldsInOrderAndShowTheServersRefusal() {
        MainActivity main = logIn("13900000001", true);
        Activity form = publish(main, "单节排课");
        // Tapping a field before the ones it needs gives a toast naming what is missing, checked
        // here step by step.
        assertEquals("请选择结束日期", toastOf(form.findViewById(R.id.tv_publish)));
        assertEquals("请选择班级", toastOf(form.findViewById(R.id.tv_teacher_name)));
        assertEquals("请选择老师", toastOf(form.findViewById(R.id.tv_start_date)));
        choose(form, R.id.tv_class_name, "日语N3周末班");
        assertEquals("请选择上课日期", toastOf(form.findViewById(R.id.tv_start_time)));
        choose(form, R.id.tv_start_date);
        pickDate(form, LocalDate.now());
        assertEquals("请选择开始时间", toastOf(form.findViewById(R.id.tv_end_time)));
        choose(form, R.id.tv_start_time);
        pickTime(form, "19:00");
        // An end 15 minutes after the start and one 30 minutes before it are both refused. The
        // toast is cleared first because this step is not done through `toastOf`.
        for (String end : new String[]{"19:15", "18:30"}) {
            ShadowToast.reset();
            choose(form, R.id.tv_end_time);
            pickTime(form, end);
            assertEquals("计划时间必须在30-300分钟内", Screens.await(ShadowToast::getTextOfLatestToast));
        }
        // The refused ends leave the end time empty.
        assertEquals("请选择结束时间", toastOf(form.findViewById(R.id.tv_address)));
        choose(form, R.id.tv_end_time);
        pickTime(form, "20:00");
        assertEquals("请选择教室", toastOf(form.findViewById(R.id.tv_publish)));
        choose(form, R.id.tv_address, "朝阳校区");
        choose(form, R.id.tv_class_room_name, "301教室");
        // 19:00 today the teacher gives lesson 4002
        String clash = toastOf(form.findViewById(R.id.tv_publish));
        // The teacher already gives lesson 4002 at 19:00 today, so publishing is refused with a
        // clash naming today, and no 19:00 lesson is stored in room 111.
        assertTrue(clash, clash.startsWith("与" + LocalDate.now()) && clash.endsWith("的课程时间冲突"));
        assertTrue(rows("classTables", "classroomId", 111).stream().noneMatch(t -> t.get("beginTime").getAsString().equals("19:00")));

        Activity cycle = publish(main, "周期排课");
        choose(cycle, R.id.tv_class_name, "日语N3周末班");
        assertEquals("请选择开始日期", toastOf(cycle.findViewById(R.id.tv_end_date)));
        choose(cycle, R.id.tv_start_date);
        pickDate(cycle, TOMORROW.plusDays(5));
        assertEquals("请选择结束日期", toastOf(cycle.findViewById(R.id.tv_cycle)));
        ShadowToast.reset();
        choose(cycle, R.id.tv_end_date);
        pickDate(cycle, TOMORROW);
        // A start of tomorrow+5 with an end of tomorrow is refused.
        assertEquals("结束日期不得早于开始日期", Screens.await(ShadowToast::getTextOfLatestToast));
        choose(cycle, R.id.tv_end_date);
        pickDate(cycle, TOMORROW.plusDays(6));
        // An end of tomorrow+6 is accepted, so the next thing missing is the cycle.
        assertEquals("请选择周期", toastOf(cycle.findViewById(R.id.tv_start_time)));
    }
}
