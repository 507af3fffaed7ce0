/*
 * Drives a class's sign list against a local test server and walks one student through three of
 * its rows. One row is a make-up sign that is confirmed in a popup. One row has an unsigned
 * product agreement, so it opens a web page. One row is a current lesson, which opens the map sign
 * with its lesson, teacher, class and product ids. The server starts before each test and stops
 * after it. The test reads its store back to check what the screen sent.
 */
package com.cydeto.schoolyard.ui.function.sign;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.ui.function.JavaSignTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaSignApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.function.sign.record.SignRecordActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Java sign list of a class: make-up after confirming, the agreement page, the map sign, the records. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    /**
     * Holds the running test server between setUp and tearDown, so the test can read its store.
     */
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    /** Taps a row's sign button; a make-up of a new-style course is confirmed in the popup first. */
    private static void sign(SignInActivity screen, View row) {
        row.findViewById(R.id.tv_sign).performClick();
        View yes = screen.getWindow().getDecorView().findViewById(R.id.tv_yes);
        // A row that needs no popup leaves the confirm view absent or hidden. Checking both cases
        // means the tap goes only to a popup that is actually on screen.
        if (yes != null && yes.isShown()) {
            yes.performClick();
        }
    }

    @Test
    public void signsMakesUpOpensTheAgreementAndTheMap() throws Exception {
        Screens.javaLogIn("13800000001", false);
        // The permission is granted before the screen is built, because the map row further down
        // expects it to be held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("classId", 0);
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_courses);
        // Rows arrive from the server asynchronously, so the lookups by name wait until all three
        // rows are bound.
        awaitUi(() -> list.getAdapter().getItemCount() == 3);

        // The lesson two days ago: 补签, confirmed in the popup, then marked signed.
        View past = row(list, R.id.tv_course_name, "第4课");
        assertEquals("补签", ((TextView) past.findViewById(R.id.tv_sign)).getText().toString());
        // The button is tapped directly rather than through sign(), so the popup's question can be
        // checked before it is confirmed.
        past.findViewById(R.id.tv_sign).performClick();
        assertNotNull(Screens.withText(screen, "确定签到吗？"));
        screen.getWindow().getDecorView().findViewById(R.id.tv_yes).performClick();
        // The row is found again by name inside the wait, because the list may rebind its views
        // after the sign and the earlier view could then show another item.
        awaitUi(() -> row(list, R.id.tv_course_name, "第4课").findViewById(R.id.iv_sign_successful).isShown());
        assertTrue(row(list, R.id.tv_course_name, "第4课").findViewById(R.id.iv_sign_successful).isShown());
        // Reads the attendance record the server stored for this student and lesson. A signAfter
        // of 1 marks it as a make-up sign.
        JsonObject attend = JavaSignApi.of(server.store()).attend(1001, 4003);
        assertEquals(1, attend.get("signAfter").getAsInt());

        // The evening lesson's product agreement is not signed: its agreement page opens.
        sign(screen, row(list, R.id.tv_course_name, "第2课"));
        // The agreement URL carries both the row's class id and its student product id.
        Intent web = Screens.nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://campus.app.example/#/agreement?type=1&classid=302&studentProductId=1001302",
                web.getStringExtra("url"));

        // The lesson now is signed on the map, where the location permission is held.
        sign(screen, row(list, R.id.tv_course_name, "第5课"));
        Intent map = Screens.nextStarted(screen);
        assertEquals(SignMapActivity.class.getName(), map.getComponent().getClassName());
        // These extras are everything the map screen signs with: lesson 4001, teacher base 11,
        // class 301 and product 1001301.
        assertEquals(4001, map.getIntExtra("classTableId", 0));
        assertEquals(11, map.getIntExtra("teacherBaseId", 0));
        assertEquals(301, map.getIntExtra("classId", 0));
        assertEquals(1001301, map.getIntExtra("studentProductId", 0));
        assertEquals("王小明", map.getStringExtra("studentName"));

        // The records entry at the top of the list opens the records screen.
        screen.findViewById(R.id.tv_sign_in_record).performClick();
        assertEquals(SignRecordActivity.class.getName(), Screens.nextStarted(screen).getComponent().getClassName());
    }
}
