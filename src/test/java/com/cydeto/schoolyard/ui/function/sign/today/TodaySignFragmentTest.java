/*
 * Hosts the "today" sign tab and checks its two lessons. A row with an unsigned agreement opens a
 * no-title web page. A current lesson opens the map sign, carrying the lesson id, the student's
 * product id and the student's name. The empty view stays hidden because the list has rows.
 */
package com.cydeto.schoolyard.ui.function.sign.today;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.ui.function.JavaSignTests.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.function.JavaSignTests;
import com.cydeto.schoolyard.ui.function.sign.SignMapActivity;
import com.cydeto.schoolyard.ui.web.WebViewNoTitleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Java "today" sign tab: today's lessons, the agreement page, the map sign with the student's product. */
@RunWith(RobolectricTestRunner.class)
public class TodaySignFragmentTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    @Test
    public void todaysLessonsOpenTheAgreementAndTheMap() throws Exception {
        Screens.javaLogIn("13800000001", false);
        // Both location permissions are granted before the tab is built, so the map row can open
        // the map sign.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The tab is hosted in an activity so its list and empty view can be found from the host.
        AppCompatActivity host = JavaSignTests.host(TodaySignFragment.newInstance(0));
        RecyclerView list = host.findViewById(R.id.rv_today_course);
        // Today's lessons load from the server, so the test waits until both rows are bound.
        awaitUi(() -> list.getAdapter().getItemCount() == 2);

        row(list, R.id.tv_course_name, "第2课").findViewById(R.id.tv_sign).performClick();
        Intent web = Screens.nextStarted(host);
        assertEquals(WebViewNoTitleActivity.class.getName(), web.getComponent().getClassName());
        // Unlike the full sign list, this tab's agreement URL carries only the class id, and it
        // opens the no-title web activity.
        assertEquals("https://campus.app.example/#/agreement?type=1&classid=302", web.getStringExtra("url"));

        row(list, R.id.tv_course_name, "第5课").findViewById(R.id.tv_sign).performClick();
        Intent map = Screens.nextStarted(host);
        assertEquals(SignMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(4001, map.getIntExtra("classTableId", 0));
        // The product id comes from the student's product for that class and is passed on to the
        // map sign.
        assertEquals(1001301, map.getIntExtra("studentProductId", 0));
        assertEquals("王小明", map.getStringExtra("studentName"));
        // With rows present, the empty view must stay gone.
        assertEquals(View.GONE, host.findViewById(R.id.ll_no_data).getVisibility());
    }
}
