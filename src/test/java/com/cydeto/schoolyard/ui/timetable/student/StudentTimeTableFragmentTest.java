/*
 * Tests the student's timetable tab on the main screen. A `Screens.Server` rule supplies the
 * server, and its store is read to check the attendance records kept. Each test logs in as the
 * student and finds lesson rows and their sign buttons. It taps them and checks the toast, the
 * button's text and enabled state, and the stored record. The first test reads the calendar's dots
 * under LEGACY graphics. The second signs from two screens and on other days picked in the
 * calendar. The third seeds signs over HTTP and pages the sign records.
 */
package com.cydeto.schoolyard.ui.timetable.student;

import static com.cydeto.schoolyard.ui.timetable.TimetableTests.logIn;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.markedDays;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.page;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.row;
import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.tap;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.tapDay;
import static com.cydeto.schoolyard.ui.timetable.TimetableTests.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The student's timetable tab: the month, the day's lessons, sign-in and the sign records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone's height: on Robolectric's default 470dp screen the month leaves the day's list no room
@Config(qualifiers = "w411dp-h891dp")
public class StudentTimeTableFragmentTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Finds the list row titled with the lesson and returns its sign status view. The tests look
     * it up again after each tap rather than keep an earlier view.
     */
    private static TextView signButton(MainActivity main, String lesson) {
        return row(main, lesson).findViewById(R.id.tv_sign_status);
    }

    /**
     * Scans the store's attends for the record of that class table by user 1001. It returns null
     * when there is none, which the first test uses to prove no sign was kept.
     */
    private JsonObject attend(int classTableId) {
        for (JsonElement a : school.server.store().read("attends").getAsJsonArray()) {
            JsonObject o = a.getAsJsonObject();
            if (o.get("classTableId").getAsInt() == classTableId && o.get("userId").getAsInt() == 1001) {
                return o;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // markedDays reads the circles the LEGACY canvas records
    public void studentSeesTheMarkedMonthAndTodaysLessonsAndSignsIn() {
        MainActivity main = logIn("13800000001", false);
        CalendarView calendar = page(main, StudentTimeTableFragment.class).getBinding().calendar;
        LocalDate today = LocalDate.now();
        assertEquals("签到", signButton(main, "日语N3周末班(第5课)").getText().toString());
        assertTrue(Screens.texts(main).contains("日语入门晚班(第2课)"));
        // The marks may not be drawn yet, so an empty set is turned into null to keep waiting.
        Set<LocalDate> marked = Screens.await(() -> markedDays(calendar).isEmpty() ? null : markedDays(calendar));
        for (LocalDate day : new LocalDate[]{today.minusDays(2), today.plusDays(7)}) {
            // A day is expected dotted exactly when it lies in today's month. For example, on the
            // 1st, today-2 falls in the previous month and must be absent.
            assertEquals(day.toString(), YearMonth.from(day).equals(YearMonth.from(today)), marked.contains(day));
        }
        // The lesson on today+3 is the cancelled one of the next test and gets no dot.
        assertFalse(marked.contains(today.plusDays(3)));

        assertEquals("签到成功", toastOf(signButton(main, "日语N3周末班(第5课)")));
        TextView signed = signButton(main, "日语N3周末班(第5课)");
        assertEquals("已签到", signed.getText().toString());
        assertFalse(signed.isEnabled());
        // An on-time sign is stored with `signAfter` 0; the make-up sign in the next test stores
        // 1.
        assertEquals(0, attend(4001).get("signAfter").getAsInt());

        // the agreement of class 302 is not signed yet: the contract page opens, no sign is kept
        tap(signButton(main, "日语入门晚班(第2课)"));
        Intent web = Screens.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The contract page's url carries the class id and the student product id of class 302.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("classid=302&studentProductId=SP1001302"));
        assertNull(attend(4002));
    }

    @Test
    public void pastLessonsTakeAMakeUpSignCancelledOnesNoneAndASecondSignIsARepeat() {
        MainActivity main = logIn("13800000001", false);
        // A second screen for the same student signs first, while `main` still shows 签到, so
        // `main`'s own tap is answered as a repeat.
        MainActivity other = logIn("13800000001", false);
        assertEquals("签到成功", toastOf(signButton(other, "日语N3周末班(第5课)")));
        assertEquals("重复签到", toastOf(signButton(main, "日语N3周末班(第5课)")));
        assertEquals("已签到", signButton(main, "日语N3周末班(第5课)").getText().toString());

        CalendarView calendar = page(main, StudentTimeTableFragment.class).getBinding().calendar;
        LocalDate today = LocalDate.now();
        // Tapping a past day lists its lessons, and a past unsigned lesson offers a make-up sign.
        tapDay(calendar, today.minusDays(2));
        assertEquals("补签", signButton(main, "日语N3周末班(第4课)").getText().toString());
        assertEquals("签到成功", toastOf(signButton(main, "日语N3周末班(第4课)")));
        assertEquals("已补签", signButton(main, "日语N3周末班(第4课)").getText().toString());
        assertEquals(1, attend(4003).get("signAfter").getAsInt());

        tapDay(calendar, today.plusDays(3));
        // The public lesson on today+3 is cancelled: its button reads 已取消 and cannot be tapped.
        TextView cancelled = signButton(main, "日语N3周末班(公开课)");
        assertEquals("已取消", cancelled.getText().toString());
        assertFalse(cancelled.isEnabled());
    }

    /**
     * Posts the body to the server path with the login token header and returns the body text;
     * try-with-resources closes the response.
     */
    private String call(String token, String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(school.server.baseUrl() + path).header("Login-Token", token)
                .post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void signRecordsOpenFromTheTimetableAndPageByTen() throws Exception {
        // eleven signs: the teacher publishes ten online half hours today, the student signs them and 4001
        logIn("13900000001", true);
        String teacher = UserManager.Companion.getLastLoginUserToken();
        MainActivity main = logIn("13800000001", false);
        String student = UserManager.Companion.getLastLoginUserToken();
        TextView sign = signButton(main, "日语N3周末班(第5课)");
        int signs = 0;
        // Tries half-hour slots from 00:00 until ten lessons are made; minute 1350 gives
        // 22:30-23:00, the last slot under the 23*60 bound. Slots the server refuses are skipped
        // and not counted.
        for (int minute = 0; signs < 10 && minute < 23 * 60; minute += 30) {
            String lesson = String.format("{\"classId\":301,\"classType\":1,\"isOnline\":true,\"date\":\"%s\","
                    + "\"beginTime\":\"%02d:%02d\",\"endTime\":\"%02d:%02d\"}", LocalDate.now(),
                    minute / 60, minute % 60, (minute + 30) / 60, (minute + 30) % 60);
            JsonObject made = JsonParser.parseString(call(teacher, "classTableTeacher/arrangeSingleCourse/",
                    RequestBody.create(lesson, MediaType.get("application/json")))).getAsJsonObject();
            // Only code 200 counts; its data is the new class table id, which the student then
            // signs with attend type 1.
            if (made.get("code").getAsInt() == 200) {
                call(student, "attend/", new FormBody.Builder().add("classTableId", made.get("data").getAsString())
                        .add("attendType", "1").build());
                signs++;
            }
        }
        // The eleventh sign is made through the app, on lesson 4001.
        assertEquals("签到成功", toastOf(sign));

        tap(page(main, StudentTimeTableFragment.class).getBinding().ivSignRecord);
        SignRecordActivity records = Screens.open(main, SignRecordActivity.class);
        // The first page of records holds ten rows.
        Screens.await(() -> records.getBinding().rvSignRecord.getAdapter().getItemCount() == 10);
        // The first record shown is lesson 4001's, and its place shows as 朝阳校区-301教室.
        assertEquals("日语N3周末班(第5课)", Screens.texts(records).get(1));
        assertTrue(Screens.texts(records).contains("签到地点:朝阳校区-301教室"));
        records.getBinding().refreshLayout.autoLoadMore();
        // Loading more brings the eleventh record, and the footer then reads No More Data.
        Screens.await(() -> records.getBinding().rvSignRecord.getAdapter().getItemCount() == 11);
        assertEquals(11, records.getBinding().rvSignRecord.getAdapter().getItemCount());
        assertTrue(Screens.texts(records).contains("No More Data"));
    }
}
