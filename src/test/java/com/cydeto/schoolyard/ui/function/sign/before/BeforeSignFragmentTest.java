/*
 * Hosts the "before" sign tab for class 301 and checks that a make-up sign of its one ended lesson
 * works. After the sign, the row leaves the list, a toast confirms it, and the empty view appears.
 * The server's stored attendance is marked as a make-up.
 */
package com.cydeto.schoolyard.ui.function.sign.before;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.ui.function.JavaSignTests.row;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.server.JavaSignApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.function.JavaSignTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Java "before" sign tab: a make-up sign of an ended lesson leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class BeforeSignFragmentTest {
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
    public void makeUpSignRemovesTheLesson() throws Exception {
        Screens.javaLogIn("13800000001", false);
        // The tab is built for class 301 and attached to a host activity, which gives it a window
        // whose views can be found.
        AppCompatActivity host = JavaSignTests.host(BeforeSignFragment.newInstance(301));
        RecyclerView list = host.findViewById(R.id.rv_before_course);
        // The ended lessons load from the server, so the test waits for the single row before
        // tapping it.
        awaitUi(() -> list.getAdapter().getItemCount() == 1);

        row(list, R.id.tv_course_name, "第4课").findViewById(R.id.tv_supplement_sign).performClick();
        // Success is seen as the row leaving the list, not as a label changing.
        awaitUi(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("补签成功", ShadowToast.getTextOfLatestToast());
        // With no rows left, the fragment shows its empty view.
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_no_data).getVisibility());
        // The server stored the sign as a make-up (signAfter 1) for this student and lesson.
        assertEquals(1, JavaSignApi.of(server.store()).attend(1001, 4003).get("signAfter").getAsInt());
    }
}
