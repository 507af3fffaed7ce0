/*
 * Tests the book application list for the teacher account 13900000001 against a test server held
 * by a rule. openManager sets the manager field that rows, tab and firstRow read, so it has to run
 * first in each test. The first test moves through the state tabs: it copies an order number by
 * long press, opens a detail, is refused a withdrawal on a sent application and withdraws a
 * pending one. The second test posts nine applications straight to the server and then checks
 * paging by ten.
 */
package com.cydeto.schoolyard.ui.study.book;

import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookApplyManagerActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Set only by openManager.
     */
    private BookApplyManagerActivity manager;

    @Before
    public void setUp() throws Exception {
        Screens.await(() -> !com.therouter.router.RouteMapKt.isEmptyRouteMap());
        Screens.logIn("13900000001", true);
    }

    private BookApplyManagerActivity openManager() {
        manager = Robolectric.buildActivity(BookApplyManagerActivity.class).setup().get();
        Screens.await(() -> rows() > 0);
        return manager;
    }

    /**
     * 0 while the adapter is not yet attached, so polling can start before the first load ends.
     */
    private int rows() {
        RecyclerView.Adapter<?> a = manager.getBinding().rvApplyRecord.getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** Taps a tab and waits for the list of that state (the first row's order number). */
    private void tab(String title, String firstOrder) {
        tapText(manager, title);
        Screens.await(() -> Screens.withText(manager, firstOrder));
    }

    private View firstRow(int id) {
        // The first row is awaited because the list is rebound after each tab change or load.
        return Screens.await(() -> manager.getBinding().rvApplyRecord.getChildAt(0)).findViewById(id);
    }

    private String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        return Screens.await(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void tabsByStateCopyGrantDetailsAndWithdraw() {
        openManager();
        // The all tab holds the 3 seeded applications, and no row shows the level label.
        assertEquals(3, rows());
        assertFalse(Screens.texts(manager).contains("级别："));

        // The sent tab has the single application SQ202403050001.
        tab("已发书", "SQ202403050001");
        assertEquals(1, rows());
        assertEquals("已复制到剪切板", toastAfter(() -> firstRow(R.id.tv_serial_number).performLongClick()));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SQ202403050001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(firstRow(R.id.tv_detail));
        // The detail shows the operator and the quantity sent.
        assertNotNull(Screens.await(() -> Screens.withText(manager, "操作员：库管王")));
        assertNotNull(Screens.withText(manager, "本次发放数量：10"));

        // An application some books were sent for cannot be withdrawn.
        manager.getOnBackPressedDispatcher().onBackPressed();
        tap(firstRow(R.id.iv_more));
        assertEquals("只有待发书的申请可以撤回", toastAfter(() -> tapText(manager, "撤回")));

        // SQ202403120002 is the pending one with id 902: withdrawing it empties the tab and
        // removes it from the store.
        tab("待发书", "SQ202403120002");
        tap(firstRow(R.id.iv_more));
        assertEquals("撤回成功", toastAfter(() -> tapText(manager, "撤回")));
        Screens.await(() -> rows() == 0);
        for (JsonElement a : school.server.store().read("applies").getAsJsonArray()) {
            assertTrue(a.getAsJsonObject().get("id").getAsInt() != 902);
        }
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilAShortOne() throws Exception {
        OkHttpClient http = new OkHttpClient();
        String body = "{\"regionId\":1,\"classCategory\":2,\"bookUseDate\":\"2026-09-01\",\"purpose\":\"p\","
                + "\"libraryApplyDetailModels\":[{\"libraryId\":501,\"libraryApplyCount\":1}]}";
        // Each post carries the logged-in token and must answer with code 200; with the 3 seeded
        // applications this makes 12.
        for (int i = 0; i < 9; i++) {
            Request request = new Request.Builder().url(school.server.baseUrl() + "libraryTeacher/apply")
                    .header("Login-Token", UserManager.Companion.getInstance().getToken())
                    .post(RequestBody.create(body, MediaType.get("application/json"))).build();
            try (Response response = http.newCall(request).execute()) {
                assertTrue(response.body().string().contains("\"code\":200"));
            }
        }
        openManager();
        // 12 split into pages of 10 and 2: the first load shows 10, and one load more adds 2.
        assertEquals(10, rows());
        manager.getBinding().refreshLayout.autoLoadMore();
        Screens.await(() -> rows() == 12);
        assertEquals(12, rows());
        // The short page ends loading: no more pages are asked for.
        Screens.settle(500);
        // The short page ends paging, so a further load more request is refused.
        assertFalse(manager.getBinding().refreshLayout.autoLoadMore());
    }
}
