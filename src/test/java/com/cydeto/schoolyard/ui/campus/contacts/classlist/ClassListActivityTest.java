/*
 * Logs a student in and opens the class list. It checks that both classes are listed and that the
 * empty-state view is hidden. It then taps a row with a real touch on the list and checks that
 * this starts the team chat for that class's account.
 */
package com.cydeto.schoolyard.ui.campus.contacts.classlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cydeto.imkit.business.session.activity.TeamMessageActivity;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.campus.ImSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassListActivityTest {
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Test
    public void classGroupsOpenTheirTeamChat() throws Exception {
        ImSession.login(im.server, "13800000001", 1);
        ClassListActivity classes = ImSession.open(ClassListActivity.class, null);
        // Rows appear only after the class data loads, so the first one is awaited before the
        // second is looked up at once.
        View row = Screens.await(() -> Screens.withText(classes, "日语N3周末班"));
        assertNotNull(Screens.withText(classes, "日语入门晚班"));
        assertEquals(View.GONE, classes.findViewById(R.id.ll_no_data).getVisibility());

        // The tap is sent to the list as touch events instead of clicking the row view, so it goes
        // through the list's own touch handling.
        tap(classes.findViewById(R.id.rv_class_list), row);
        Intent chat = Screens.nextStarted(classes);
        assertEquals(TeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        // 301 is the account of the tapped class's team.
        assertEquals("301", chat.getStringExtra("account"));
    }

    /** A finger tap on the list at the view's centre. */
    private static void tap(View list, View view) {
        int[] l = new int[2];
        int[] v = new int[2];
        list.getLocationInWindow(l);
        view.getLocationInWindow(v);
        // Coordinates are made relative to the list because it receives the events; for example, a
        // list at y 100 and a 200×50 row at (0, 300) give a touch at (100, 225).
        float x = v[0] - l[0] + view.getWidth() / 2f;
        float y = v[1] - l[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart with no movement between them, so the list sees a tap and
        // not a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
