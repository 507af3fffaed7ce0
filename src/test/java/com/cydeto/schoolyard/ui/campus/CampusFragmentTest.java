/*
 * Logs a student into the app and IM, opens the main screen and checks the campus tab's unread
 * marks. It covers the total badge, the dots on the personal and class entries, marking all
 * notifications read, opening contacts, and clearing a session's count by dragging its badge away.
 * Every activity goes through ImSession.open, so the rule's teardown closes them before IM is
 * logged out.
 */
package com.cydeto.schoolyard.ui.campus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cydeto.imkit.common.ui.drop.DropFake;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.campus.contacts.AddressBookActivity;
import com.cydeto.schoolyard.ui.campus.notification.NotificationActivity;
import com.cydeto.schoolyard.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampusFragmentTest {
    /**
     * ImSession.Server closes the opened activities and logs out of IM before the server stops.
     */
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Test
    public void campusTabShowsUnreadMarksAndOpensNotificationsAndContacts() throws Exception {
        ImSession.login(im.server, "13800000001", 1);
        MainActivity main = ImSession.open(MainActivity.class, null);
        DropFake badge = main.findViewById(R.id.drag_view);
        // The badge is filled in once IM data arrives, so the test waits for both its text and its
        // visibility.
        Screens.await(() -> "2".equals(badge.getText()) && badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText());
        // both the personal and the class sessions hold unread messages
        View personal = ((View) Screens.withText(main, "个人").getParent()).findViewById(R.id.v_icon);
        View team = ((View) Screens.withText(main, "班级").getParent()).findViewById(R.id.v_icon);
        Screens.await(() -> personal.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, personal.getVisibility());

        main.findViewById(R.id.iv_system_notification).performClick();
        Intent notifications = Screens.nextStarted(main);
        assertEquals(NotificationActivity.class.getName(), notifications.getComponent().getClassName());
        NotificationActivity list = ImSession.open(NotificationActivity.class, notifications);
        // The list is waited on until a notification has loaded, so the all-read tap has something
        // to mark.
        Screens.await(() -> Screens.withText(list, "教室调整"));
        list.findViewById(R.id.tv_all_read).performClick();
        Screens.await(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, badge.getVisibility());

        Screens.settle(50);
        main.findViewById(R.id.iv_contacts).performClick();
        assertEquals(AddressBookActivity.class.getName(), Screens.nextStarted(main).getComponent().getClassName());
        // Marking notifications read leaves the class entry's dot shown, because that session
        // still holds unread messages.
        assertEquals(View.VISIBLE, team.getVisibility());

        // pulling the teacher session's unread badge off reads the session
        ((ViewPager) main.findViewById(R.id.vp_campus)).setCurrentItem(1, false);
        View name = Screens.await(() -> Screens.withText(main, "张老师"));
        DropFake unread = ((View) name.getParent()).findViewById(R.id.unread_number_tip);
        assertEquals("14", unread.getText());
        // A 600 px diagonal drag pulls the teacher session's badge off; the personal dot then
        // goes, showing that this session held the personal unread count.
        drag(unread, 600);
        Screens.await(() -> personal.getVisibility() == View.GONE);
        assertEquals(View.GONE, personal.getVisibility());
    }

    /** A finger presses the view and moves away by the distance before letting go. */
    private static void drag(View view, float by) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + by, y + by, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + by, y + by, 0));
    }
}
