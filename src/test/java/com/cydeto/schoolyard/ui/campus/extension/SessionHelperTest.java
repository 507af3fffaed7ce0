/*
 * Drives the IM chat screens against the fake server from ImSession.Server and checks that tapping
 * each custom message card starts the expected activity. SessionHelper.init runs before the IM
 * login, in the same order the launcher uses. chat builds a P2P or team chat screen from the
 * intent that startChatting fires from a bare host. opens finds a card by its text, taps it and
 * compares the next started intent with the allowed classes.
 */
package com.cydeto.schoolyard.ui.campus.extension;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.imkit.business.session.activity.BaseMessageActivity;
import com.cydeto.imkit.business.session.activity.P2PMessageActivity;
import com.cydeto.imkit.business.session.activity.TeamMessageActivity;
import com.cydeto.imkit.impl.NimUIKitImpl;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.campus.ImSession;
import com.cydeto.schoolyard.ui.function.exam.MonthExamActivity;
import com.cydeto.schoolyard.ui.function.exam.OutExamActivity;
import com.cydeto.schoolyard.ui.function.rating.student.StudentRatingActivity;
import com.cydeto.schoolyard.ui.function.sign.SignInActivity;
import com.cydeto.schoolyard.ui.homework.answer.HomeworkAnswerActivity;
import com.cydeto.schoolyard.ui.homework.readed.HomeworkReadedActivity;
import com.cydeto.schoolyard.ui.joinclass.classinfo.ClassInfoActivity;
import com.cydeto.schoolyard.ui.web.ReadArticleActivity;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {
    /**
     * A JUnit rule applies around each test, and its server field is the one that ImSession.login
     * and the store checks talk to.
     */
    @Rule
    public final ImSession.Server im = new ImSession.Server();

    @Test
    public void customMessageCardsShowAndOpenTheirTargets() throws Exception {
        // as the launcher does before the IM login
        SessionHelper.init();
        ImSession.login(im.server, "13800000001", 1);
        // This is the P2P chat with account 2001. The test expects every card below to be in its
        // history, and each opens call scans that history from the newest message.
        BaseMessageActivity chat = chat("2001", SessionTypeEnum.P2P);
        opens(chat, "春季游学活动报名开始", 0, ReadArticleActivity.class);
        opens(chat, "课程评价", 0, StudentRatingActivity.class);
        // The exam-results card is tapped on its image view rather than on the whole card, so
        // viewId selects that child.
        opens(chat, "考级成绩", R.id.iv_image, WebViewActivity.class);
        opens(chat, "日语N2周末班", 0, ClassInfoActivity.class);
        // A homework card may start either the answer screen or the already-read screen, so both
        // classes are accepted.
        opens(chat, "第5课 朗读练习", 0, HomeworkAnswerActivity.class, HomeworkReadedActivity.class);
        opens(chat, "第4课 单词跟读已点评", 0, HomeworkReadedActivity.class);
        opens(chat, "第3课 课文背诵即将截止", 0, HomeworkAnswerActivity.class, HomeworkReadedActivity.class);
        opens(chat, "春季朗读比赛", 0, WebViewActivity.class);
        opens(chat, "协议签署提醒", 0, WebViewActivity.class);
        opens(chat, "基础协议提醒", 0, WebViewActivity.class);
        opens(chat, "分层考试成绩", 0, WebViewActivity.class);
        opens(chat, "三月月考已开始", 0, MonthExamActivity.class);
        opens(chat, "校外考试报名开始", 0, OutExamActivity.class);

        // The sign-in card is in team session 301, so a second chat screen is built for it.
        BaseMessageActivity team = chat("301", SessionTypeEnum.Team);
        opens(team, "课堂签到", 0, SignInActivity.class);
    }

    /**
     * Builds a chat screen the way the app does. startChatting is called from a bare host
     * activity, and the intent it starts is then opened as the matching message activity.
     */
    private static BaseMessageActivity chat(String id, SessionTypeEnum type) {
        FragmentActivity host = ImSession.open(FragmentActivity.class, null);
        // P2P and team sessions each get their own common customization from NimUIKitImpl.
        NimUIKit.startChatting(host, id, type, type == SessionTypeEnum.P2P
                ? NimUIKitImpl.getCommonP2PSessionCustomization() : NimUIKitImpl.getCommonTeamSessionCustomization(), null, null);
        // Takes the intent that startChatting started from the host. It is replayed below into
        // P2PMessageActivity or TeamMessageActivity.
        Intent intent = Screens.nextStarted(host);
        return type == SessionTypeEnum.P2P ? ImSession.open(P2PMessageActivity.class, intent)
                : ImSession.open(TeamMessageActivity.class, intent);
    }

    /** Scrolls to the card showing text, taps it (or its view of that id) and checks the screen it starts. */
    @SafeVarargs
    private static void opens(Activity chat, String text, int viewId, Class<? extends Activity>... expected) {
        RecyclerView list = chat.findViewById(R.id.nim_message_list);
        // Waits until the adapter holds at least one message; before that, the scan below would
        // have no positions to visit.
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        View card = null;
        // Scans backwards from the newest item, scrolling each position into view because a
        // RecyclerView only creates views for items near the screen. With 15 items it tries 14,
        // then 13, and so on, and stops at the first position where the text appears.
        for (int p = list.getAdapter().getItemCount() - 1; p >= 0 && card == null; p--) {
            list.scrollToPosition(p);
            Screens.settle(20);
            card = Screens.withText(chat, text);
        }
        // The found view is usually a text inside the card, so the next line climbs the parents
        // until it reaches the enclosing message_item_content view. A viewId of 0 then clicks that
        // whole card; any other id clicks the child with that id.
        assertNotNull("card " + text, card);
        while (card.getId() != R.id.message_item_content) card = (View) card.getParent();
        (viewId == 0 ? card : card.findViewById(viewId)).performClick();
        // The tap's effect is read as the next activity the chat started; null means the card
        // opened nothing.
        Intent started = Screens.nextStarted(chat);
        assertNotNull(text + " opens a screen", started);
        // Compares by class name because the started intent carries only a ComponentName. Any one
        // of the expected names passes.
        List<String> names = Arrays.stream(expected).map(Class::getName).collect(java.util.stream.Collectors.toList());
        assertTrue(text + " opens " + started.getComponent().getClassName(),
                names.contains(started.getComponent().getClassName()));
    }
}
