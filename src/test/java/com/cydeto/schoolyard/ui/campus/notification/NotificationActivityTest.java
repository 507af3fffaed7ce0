/*
 * Opens the notification list for a logged-in user and checks that tapping one notice, and then
 * the mark-all-read button, lowers user 1001's unread count in the fake server's sysMsgs store
 * from 2 to 1 to 0.
 */
package com.cydeto.schoolyard.ui.campus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.campus.ImSession;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Test
    public void notificationsAreListedAndMarkedRead() throws Exception {
        Screens.javaLogIn("13800000001", false);
        NotificationActivity screen = ImSession.open(NotificationActivity.class, null);
        // Waits for the unread notice to render; the tap below goes to the parent of its text
        // view.
        View unread = Screens.await(() -> Screens.withText(screen, "教室调整"));
        assertNotNull(Screens.withText(screen, "开学通知"));
        assertEquals(2, unread(1001));

        ((View) unread.getParent()).performClick();
        // The read state reaches the server store later, so the count is polled before it is
        // asserted.
        Screens.await(() -> unread(1001) == 1);
        assertEquals(1, unread(1001));

        screen.findViewById(R.id.tv_all_read).performClick();
        Screens.await(() -> unread(1001) == 0);
        assertEquals(0, unread(1001));
    }

    /**
     * Counts the sysMsgs entries for this user whose readState is 0. It reads the server store
     * fresh on every call, so it reflects the latest writes.
     */
    private int unread(int userId) {
        int n = 0;
        for (JsonElement e : im.server.store().read("sysMsgs").getAsJsonArray()) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId
                    && e.getAsJsonObject().get("readState").getAsInt() == 0) n++;
        }
        return n;
    }
}
