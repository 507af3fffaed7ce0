/*
 * Checks that the timetable tab lists only upcoming lesson days. The test logs in as the student
 * phone and hosts a `TimeTableFragment` in a bare `FragmentActivity`, with an `ImSession.Server`
 * rule behind it. It then looks for shown texts that begin with ISO dates.
 */
package com.cydeto.schoolyard.ui.timetable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.campus.ImSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class TimeTableFragmentTest {
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Test
    public void timetableTabShowsTheComingLessonDays() throws Exception {
        Screens.javaLogIn("13800000001", false);
        FragmentActivity host = ImSession.open(FragmentActivity.class, null);
        // `commitNow` attaches the fragment at once, so its view exists before the checks below
        // start waiting.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TimeTableFragment.newInstance()).commitNow();

        // today's lessons of both classes, the lesson in three days; not the one two days ago
        String today = LocalDate.now().toString();
        // `LocalDate.toString` gives yyyy-MM-dd, so any text starting with it belongs to that
        // day's group.
        assertNotNull(Screens.await(() -> Screens.texts(host).stream().filter(t -> t.startsWith(today)).findFirst().orElse(null)));
        assertNotNull(Screens.withText(host, "日语入门晚班"));
        assertNotNull(Screens.await(() -> Screens.texts(host).stream()
                .filter(t -> t.startsWith(LocalDate.now().plusDays(3).toString())).findFirst().orElse(null)));
        // This check does not wait: it runs after the waits above, when the list has loaded, and
        // fails if a group for the day two days ago shows.
        assertTrue(Screens.texts(host).stream().noneMatch(t -> t.startsWith(LocalDate.now().minusDays(2).toString())));
    }
}
