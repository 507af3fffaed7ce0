/*
 * Tests ReadArticleActivity against the fake server after Screens.javaLogIn for phone 13800000001.
 * An article opens by its "id" extra and shows its title. The "more" popup's collect row toggles
 * collection, which is checked in JavaCoreApi's view of the store. Stopping the screen reports a
 * read time, and an id the server lacks gives a toast.
 */
package com.cydeto.schoolyard.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaCoreApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Java version's article reader: the article, collecting it, the read time. */
@RunWith(RobolectricTestRunner.class)
public class ReadArticleTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Before
    public void setUp() throws Exception {
        // The shared UserManager's user id is cleared before the login each test makes.
        com.cydeto.schoolyard.app.UserManager.Companion.getInstance().setUserId(null);
        Screens.javaLogIn("13800000001", false);
    }

    /**
     * Opens the reader for one article id and runs setup, so the screen is created, started and
     * resumed and its request sent.
     */
    private static ActivityController<ReadArticleActivity> open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadArticleActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ReadArticleActivity.class, intent).setup();
    }

    @Test
    public void articleShowsAndIsCollectedAndItsReadTimeReported() {
        ActivityController<ReadArticleActivity> controller = open(36);
        ReadArticleActivity article = controller.get();
        TextView title = article.findViewById(R.id.tv_title);
        Screens.await(() -> "口语角每周三开放".equals(title.getText().toString()));
        assertEquals("口语角每周三开放", title.getText().toString());

        // The popup is shown by a click, then the main looper is idled so Robolectric has it as
        // the latest popup.
        article.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = more.getContentView();
        // The row reads "收藏" because article 36 is not yet collected; for a collected article it
        // reads "取消收藏".
        assertEquals("收藏", ((TextView) content.findViewById(R.id.tv_collect)).getText().toString());
        content.findViewById(R.id.rl_collect).performClick();
        Screens.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // JavaCoreApi reads the collections and read times from the same store the server writes
        // to.
        JavaCoreApi state = JavaCoreApi.of(school.server.store());
        assertEquals(Integer.valueOf(36), state.collectedBy(1001).get(0));

        // The read time is reported when the screen is paused and stopped, not while it is open.
        controller.pause().stop();
        Screens.await(() -> !state.readTimes.isEmpty());
        // The report names the article as "recordId", and the time in "ms" is never negative.
        assertEquals(36, state.readTimes.get(0).get("recordId").getAsInt());
        assertTrue(state.readTimes.get(0).get("ms").getAsLong() >= 0);
    }

    @Test
    public void collectedArticleOffersUncollectAndMissingArticleSaysSo() {
        ReadArticleActivity article = open(34).get();
        Screens.await(() -> "春季游学活动报名开始".equals(((TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        article.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("取消收藏", ((TextView) content.findViewById(R.id.tv_collect)).getText().toString());
        content.findViewById(R.id.rl_collect).performClick();
        Screens.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // After uncollecting 34 only 35 remains, so user 1001 had both collected beforehand.
        assertEquals(java.util.List.of(35), JavaCoreApi.of(school.server.store()).collectedBy(1001));

        // No article 99 exists on the server; the screen reports it with a toast.
        open(99);
        Screens.await(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }
}
