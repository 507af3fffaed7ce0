/*
 * Opens the contacts screen for a logged-in student and expands its first two groups. It then
 * checks that tapping the teacher row starts a one-to-one chat with that account, and that the
 * class header opens the class list.
 */
package com.cydeto.schoolyard.ui.campus.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.cydeto.imkit.business.session.activity.P2PMessageActivity;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.campus.ImSession;
import com.cydeto.schoolyard.ui.campus.contacts.classlist.ClassListActivity;
import com.cydeto.schoolyard.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressBookActivityTest {
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Test
    public void contactGroupsOpenAChatAndTheClassList() throws Exception {
        ImSession.login(im.server, "13800000001", 1);
        AddressBookActivity book = ImSession.open(AddressBookActivity.class, null);
        // The groups load after the screen opens, so the test waits for one group title before
        // expanding any group.
        assertNotNull(Screens.await(() -> Screens.withText(book, "同学")));
        ExpandableListView list = book.findViewById(R.id.list_address_book);
        list.expandGroup(0);
        list.expandGroup(1);
        // names come from the IM accounts' infos
        View teacher = Screens.await(() -> Screens.withText(book, "张老师"));
        assertNotNull(Screens.await(() -> Screens.withText(book, "李小红")));
        // performItemClick needs the position in the flattened list; this is the first child of
        // the first group, where the teacher row is expected.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick((View) teacher.getParent(), flat, 0);
        Intent chat = Screens.nextStarted(book);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // 2001 is the user id the teacher phone gets in LoginActivityTest, and MainActivity is
        // passed as the chat's backToClass extra.
        assertEquals("2001", chat.getStringExtra("account"));
        assertEquals(MainActivity.class, chat.getSerializableExtra("backToClass"));

        View header = Screens.withText(book, "我的班级");
        while (!header.hasOnClickListeners()) header = (View) header.getParent();
        header.performClick();
        assertEquals(ClassListActivity.class.getName(), Screens.nextStarted(book).getComponent().getClassName());
    }
}
