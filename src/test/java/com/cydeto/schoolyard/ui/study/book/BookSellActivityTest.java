/*
 * Tests giving books out to students, from the stock summary on the study page through the sale
 * list to the sale form, for the teacher account 13900000001 against a test server held by a rule.
 * The sale form is opened from the sale list's title bar; a book is picked through its popup, and
 * classes or students are ticked in a list whose class rows expand into student rows. The tests
 * check the stock left in the server store, the sale records, the refreshed summary, and the
 * refusals when no book is picked or no student is ticked. The last test posts sales straight to
 * the server to check paging by ten.
 */
package com.cydeto.schoolyard.ui.study.book;

import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest.tapRow;
import static com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.cydeto.schoolyard.databinding.ActivityBookSellBinding;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookSellActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Before
    public void setUp() throws Exception {
        Screens.await(() -> !com.therouter.router.RouteMapKt.isEmptyRouteMap());
    }

    /**
     * 0 while no adapter is attached, so counts can be polled before the first load.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String submit(BookSellActivity sell) {
        ShadowToast.reset();
        tap(sell.getBinding().tvSubmit);
        return Screens.await(ShadowToast::getTextOfLatestToast);
    }

    /**
     * The form is usable once its student list holds its 2 initial rows.
     */
    private static BookSellActivity openSell(BookSellManagerActivity manager) {
        manager.getBinding().titleBar.getRightView().performClick();
        Intent intent = Screens.nextStarted(manager);
        assertEquals(BookSellActivity.class.getName(), intent.getComponent().getClassName());
        BookSellActivity sell = Robolectric.buildActivity(BookSellActivity.class, intent).setup().get();
        Screens.await(() -> count(sell.getBinding().rvStudent) == 2);
        return sell;
    }

    /**
     * The picked book shows as the form's single book row.
     */
    private static void pickBook(BookSellActivity sell, String name) {
        tap(sell.getBinding().clAddBook);
        tapRow(sell, name, R.id.cl_root);
        tapText(sell, "确定");
        Screens.await(() -> count(sell.getBinding().rvBooks) == 1);
    }

    @Test
    public void booksSoldToTickedStudentsLeaveTheStockAndListTheSales() {
        // The stock summary starts at 17 books, and the sale list at 1 seeded sale.
        MainActivity main = TeacherBookFragmentTest.logInToStudy(true, "13900000001");
        TeacherBookFragment books = TeacherBookFragmentTest.page(main, TeacherBookFragment.class);
        Screens.await(() -> books.getBinding().tvMyStockCount.getText().toString().contains("17"));
        books.getBinding().llSellManagement.performClick();
        BookSellManagerActivity manager = Robolectric.buildActivity(BookSellManagerActivity.class,
                Screens.nextStarted(main)).setup().get();
        Screens.await(() -> count(manager.getBinding().rvSellRecord) == 1);
        assertTrue(Screens.texts(manager).contains("学员名称:李小红"));
        assertFalse(Screens.texts(manager).contains("学员："));

        BookSellActivity sell = openSell(manager);
        ActivityBookSellBinding b = sell.getBinding();
        pickBook(sell, "新版标准日本语 初级 上");
        // Tapping the class row adds its 2 student rows to the 2 rows shown before, which gives 4.
        tapRow(sell, "日语N3周末班(2)人", R.id.cl_root);
        Screens.await(() -> count(b.rvStudent) == 4);
        tapRow(sell, "王小明(13800000001)", R.id.cl_root);
        tapRow(sell, "李小红(13800000002)", R.id.cl_root);

        assertEquals("发放成功", submit(sell));
        assertTrue(sell.isFinishing());
        // After the sale of one copy to each of two students, stock entry 801 must be at 10.
        int left = 0;
        for (JsonElement s : school.server.store().read("stock").getAsJsonArray()) {
            if (s.getAsJsonObject().get("libraryStockId").getAsInt() == 801) {
                left = s.getAsJsonObject().get("currentStockCount").getAsInt();
            }
        }
        assertEquals(10, left);
        // SellBookSuccessEvent refreshes the sales and the stock.
        Screens.await(() -> count(manager.getBinding().rvSellRecord) == 3);
        assertEquals(3, count(manager.getBinding().rvSellRecord));
        assertEquals("(共计2种15本图书)", Screens.await(() -> {
            String t = books.getBinding().tvMyStockCount.getText().toString();
            return t.contains("15") ? t : null;
        }));
    }

    @Test
    public void nothingPickedOrNoStudentTickedIsRefused() {
        Screens.logIn("13900000001", true);
        BookSellManagerActivity manager = Robolectric.buildActivity(BookSellManagerActivity.class).setup().get();
        BookSellActivity sell = openSell(manager);
        ActivityBookSellBinding b = sell.getBinding();
        assertEquals("请选择图书", submit(sell));
        pickBook(sell, "新版标准日本语 初级 下");
        assertEquals("请至少选择一个学生", submit(sell));
        // Ticking a class ticks its students; ticking it again clears them.
        View classTick = b.rvStudent.getChildAt(1).findViewById(R.id.iv_select);
        tap(classTick);
        tap(b.rvStudent.getChildAt(1).findViewById(R.id.iv_select));
        assertEquals("请至少选择一个学生", submit(sell));
        // Deleting the only book brings back the first refusal.
        tap(b.rvBooks.getChildAt(0).findViewById(R.id.iv_delete));
        Screens.await(() -> count(b.rvBooks) == 0);
        assertEquals("请选择图书", submit(sell));
        assertFalse(sell.isFinishing());
        // Only the seeded sale remains, so no refused submit posted anything.
        assertEquals(1, school.server.store().read("sales").getAsJsonArray().size());
    }

    @Test
    public void tickingAClassSellsToEachOfItsStudents() {
        Screens.logIn("13900000001", true);
        BookSellActivity sell = openSell(Robolectric.buildActivity(BookSellManagerActivity.class).setup().get());
        pickBook(sell, "新版标准日本语 初级 上");
        // The tick is found through the parent of the class row's text; ticking the class alone is
        // enough to sell.
        tap(((View) Screens.withText(sell, "日语N3周末班(2)人").getParent()).findViewById(R.id.iv_select));
        assertEquals("发放成功", submit(sell));
        assertTrue(sell.isFinishing());
        assertEquals("one sale for each of the class's 2 students", 3,
                school.server.store().read("sales").getAsJsonArray().size());
    }

    @Test
    public void salesArePagedByTenAndPullingUpAddsTheRest() throws Exception {
        Screens.logIn("13900000001", true);
        OkHttpClient http = new OkHttpClient();
        // Each grant gives one book to the 2 students of class 301.
        String sale = "{\"libraryModels\":[{\"id\":501}],\"libraryGiveOutClassModels\":[{\"classId\":301,"
                + "\"libraryGiveOutClassStudentModels\":[{\"studentId\":1001},{\"studentId\":1002}]}]}";
        // Six grants of 2 sales each plus the seeded one make 13 sales: a first page of 10 and a
        // second page of 3, after which load more is refused.
        for (int i = 0; i < 6; i++) {
            Request request = new Request.Builder().url(school.server.baseUrl() + "libraryTeacher/sale/grant")
                    .header("Login-Token", UserManager.Companion.getInstance().getToken())
                    .post(RequestBody.create(sale, MediaType.get("application/json"))).build();
            try (Response response = http.newCall(request).execute()) {
                assertTrue(response.body().string().contains("\"code\":200"));
            }
        }
        BookSellManagerActivity manager = Robolectric.buildActivity(BookSellManagerActivity.class).setup().get();
        Screens.await(() -> count(manager.getBinding().rvSellRecord) == 10);
        assertEquals(10, count(manager.getBinding().rvSellRecord));
        manager.getBinding().refreshLayout.autoLoadMore();
        Screens.await(() -> count(manager.getBinding().rvSellRecord) == 13);
        assertEquals(13, count(manager.getBinding().rvSellRecord));
        Screens.settle(500);
        assertFalse(manager.getBinding().refreshLayout.autoLoadMore());
    }
}
