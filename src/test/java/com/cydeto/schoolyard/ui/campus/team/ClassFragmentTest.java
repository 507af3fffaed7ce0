/*
 * Hosts ClassFragment for the user with phone 13800000002 and opens the class session 日语N3周末班 in a
 * team chat. It checks the history count, the title and a member name. It then sends a text and
 * reads it back from the fake server's nimMessages store as a Team message addressed to 301.
 */
package com.cydeto.schoolyard.ui.campus.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.imkit.business.session.activity.TeamMessageActivity;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.campus.ImSession;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Test
    public void classSessionShowsTheGroupAndSendsToIt() throws Exception {
        ImSession.login(im.server, "13800000002", 1);
        FragmentActivity host = ImSession.open(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ClassFragment.newInstance()).commitNow();

        // Waits for the class row to render, then taps the parent of its name view.
        View name = Screens.await(() -> Screens.withText(host, "日语N3周末班"));
        ((View) name.getParent()).performClick();
        Intent intent = Screens.nextStarted(host);
        assertEquals(TeamMessageActivity.class.getName(), intent.getComponent().getClassName());

        TeamMessageActivity chat = ImSession.open(TeamMessageActivity.class, intent);
        // the group's history: a notice, two texts and the teacher's sign card
        RecyclerView list = chat.findViewById(R.id.nim_message_list);
        // Returning 4 or null keeps Screens.await polling until the four history items are in the
        // adapter.
        assertEquals(4, (int) Screens.await(() -> list.getAdapter().getItemCount() == 4 ? 4 : null));
        TextView title = chat.findViewById(R.id.nim_title);
        // The title may still be empty when the screen opens, so empty text counts as not ready
        // yet.
        assertEquals("日语N3周末班", Screens.await(() -> title.getText().length() > 0 ? title.getText().toString() : null));
        assertNotNull(Screens.await(() -> Screens.withText(chat, "张老师")));

        ((EditText) chat.findViewById(R.id.nim_edit_message)).setText("我周六请假一次。");
        chat.findViewById(R.id.nim_send).performClick();
        // Returns the first stored message with this content, or null while the send has not
        // reached the server.
        JsonObject sent = Screens.await(() -> {
            for (JsonElement e : im.server.store().read("nimMessages").getAsJsonArray()) {
                if ("我周六请假一次。".equals(e.getAsJsonObject().get("content").getAsString())) return e.getAsJsonObject();
            }
            return null;
        });
        // The stored message must be a Team message addressed to the group id 301, not to a
        // person.
        assertEquals("Team", sent.get("sessionType").getAsString());
        assertEquals("301", sent.get("to").getAsString());
    }
}
