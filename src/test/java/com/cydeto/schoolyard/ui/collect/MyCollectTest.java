/*
 * Runs MyCollectActivity against the fake school server. A user with two collections sees both,
 * deletes one and opens the remaining article. With no login the screen shows the expiry toast,
 * while a login made on the Kotlin LoginActivity is accepted. A user with no collections gets the
 * empty view.
 */
package com.cydeto.schoolyard.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaCoreApi;
import com.cydeto.schoolyard.ui.web.ReadArticleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The Java version's collection list: the user's collected articles, deleting one, opening one. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Before
    public void setUp() throws Exception {
        // Clears any user id left by an earlier test, so each test starts logged out unless it
        // logs in itself.
        com.cydeto.schoolyard.app.UserManager.Companion.getInstance().setUserId(null);
    }

    @Test
    public void listShowsCollectionsDeletesOneAndOpensAnother() {
        Screens.javaLogIn("13800000001", false);
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.rv_collect);
        // Waits for both the adapter count and the laid-out children, because the clicks below use
        // getChildAt(0) and need real row views.
        Screens.awaitUi(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        List<String> texts = Screens.texts(collect);
        assertTrue(texts.toString(), texts.contains("春季游学活动报名开始") && texts.contains("期中考试安排"));

        View first = list.getChildAt(0);
        // The delete icon only reveals the confirm view; the deletion itself happens on the second
        // click.
        first.findViewById(R.id.iv_menu_delete).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.rl_confirm_delete).getVisibility());
        first.findViewById(R.id.rl_confirm_delete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Reads collections straight from the server store, so the check does not depend on the
        // list. After the delete, only article 35 remains for user 1001.
        JavaCoreApi state = JavaCoreApi.of(school.server.store());
        Screens.await(() -> state.collectedBy(1001).size() == 1);
        assertEquals(List.of(35), state.collectedBy(1001));
        assertFalse(Screens.texts(collect).contains("春季游学活动报名开始"));

        // Runs pending main-thread work so the list is laid out without the deleted row before
        // child 0 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.rl_content).performClick();
        Intent read = Screens.nextStarted(collect);
        assertEquals(ReadArticleActivity.class.getName(), read.getComponent().getClassName());
        // The reader receives the article id in the int extra named id; 0 would mean the extra is
        // missing.
        assertEquals(35, read.getIntExtra("id", 0));
    }

    @Test
    public void theKotlinVersionsLoginIsTheJavaScreensLoginAndNoLoginIsRefused() {
        // With no user set, the screen's load is refused. The toast reports that the login
        // expired, and the no-data view stays hidden, so the screen does not claim the list is
        // empty.
        MyCollectActivity anonymous = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Screens.awaitUi(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, anonymous.findViewById(R.id.ll_no_data).getVisibility());

        com.cydeto.schoolyard.ui.account.LoginActivity login =
                Robolectric.buildActivity(com.cydeto.schoolyard.ui.account.LoginActivity.class).setup().get();
        login.getBinding().etPhoneNumber.setText("13800000001");
        login.getBinding().etPassword.setText("123456");
        login.getBinding().checkbox.setChecked(true);
        // Logs in on the Kotlin LoginActivity with the agreement checkbox ticked. The screen it
        // starts is taken but not built; only the login it leaves behind matters here.
        login.getBinding().tvLogin.performClick();
        Screens.nextStarted(login);
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.rv_collect);
        Screens.awaitUi(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void noCollectionsShowsTheEmptyView() {
        // 13800000002 has no collections on the server, so the list is hidden and the no-data view
        // shows.
        Screens.javaLogIn("13800000002", false);
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        View empty = collect.findViewById(R.id.ll_no_data);
        Screens.awaitUi(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, collect.findViewById(R.id.rv_collect).getVisibility());
    }
}
