/*
 * Logs the IM client in, hosts PersonalFragment in a bare activity and follows the teacher's
 * session into a P2P chat. The test checks the unread badge before and after the chat opens, and
 * the number of loaded history items. It checks that a typed text reaches the server's nimMessages
 * store with sender 1001 and receiver 2001. It also checks that a message sent from a second
 * client appears in the open chat.
 */
package com.cydeto.schoolyard.ui.campus.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.imkit.business.session.activity.P2PMessageActivity;
import com.cydeto.imkit.common.ui.drop.DropFake;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.campus.ImSession;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Test
    public void personalSessionOpensAChatWhereTextsGoBothWays() throws Exception {
        ImSession.login(im.server, "13800000001", 1);
        FragmentActivity host = ImSession.open(FragmentActivity.class, null);
        // commitNow attaches the fragment synchronously, so its views exist before the waits
        // below.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PersonalFragment.newInstance()).commitNow();

        // the teacher's session, with the unread messages the teacher sent (1 text, 13 cards)
        View name = Screens.await(() -> Screens.withText(host, "张老师"));
        assertEquals("14", badge(host).getText());
        ((View) name.getParent()).performClick();
        Intent intent = Screens.nextStarted(host);
        assertEquals(P2PMessageActivity.class.getName(), intent.getComponent().getClassName());

        P2PMessageActivity chat = ImSession.open(P2PMessageActivity.class, intent);
        // the session's history (2 texts, 13 cards) under the teacher's name
        assertNotNull(Screens.await(() -> Screens.withText(chat, "张老师")));
        RecyclerView list = chat.findViewById(R.id.nim_message_list);
        // Passing 15 or null keeps Screens.await polling until all 15 messages are in the adapter,
        // and returns the count for the assertion.
        assertEquals(15, (int) Screens.await(() -> list.getAdapter().getItemCount() == 15 ? 15 : null));
        // opening the session read it
        Screens.await(() -> badge(host).getVisibility() == View.GONE);
        assertEquals(View.GONE, badge(host).getVisibility());

        ((EditText) chat.findViewById(R.id.nim_edit_message)).setText("老师，明天几点上课？");
        chat.findViewById(R.id.nim_send).performClick();
        // Polls the server store until the sent text is recorded there, then checks from and to.
        JsonObject sent = Screens.await(() -> last(im.server, "老师，明天几点上课？"));
        assertEquals("1001", sent.get("from").getAsString());
        assertEquals("2001", sent.get("to").getAsString());

        // Sends as the teacher from a second client with phone 13900000001 to account 1001, so the
        // open chat must receive it through the server.
        ImSession.sendFromOtherClient(im.server, "13900000001", 2, "1001", "P2P", "九点，别迟到。");
        assertNotNull(Screens.await(() -> Screens.withText(chat, "九点，别迟到。")));
    }

    /**
     * Finds the unread-count view in the same row as the teacher's name. badge is called again on
     * each poll, so it always finds the current row.
     */
    private static DropFake badge(FragmentActivity host) {
        return ((View) Screens.withText(host, "张老师").getParent()).findViewById(R.id.unread_number_tip);
    }

    /** The server's message with this text, or null. */
    static JsonObject last(SchoolServer server, String text) {
        for (JsonElement e : server.store().read("nimMessages").getAsJsonArray()) {
            if (text.equals(e.getAsJsonObject().get("content").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
