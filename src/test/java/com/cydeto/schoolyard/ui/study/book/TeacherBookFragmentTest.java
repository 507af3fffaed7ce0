/*
 * Robolectric tests of the teacher's book page on the study tab, plus static helpers that the
 * recording tests reuse. Each test runs against a Screens.Server rule, and setUp waits until
 * TheRouter's route map is filled before any screen is built. logInToStudy builds MainActivity
 * from the intent Screens.logIn returns and clicks the study tab. page then searches the fragment
 * tree for a shown fragment of the wanted type, and tapRow and tapText find a text and tap it or
 * its row. The two tests check the stock totals, that each management button starts its screen,
 * and that the flow route opens an empty flow screen.
 */
package com.cydeto.schoolyard.ui.study.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.databinding.FragmentTeacherBookBinding;
import com.cydeto.schoolyard.ui.account.LoginActivity;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.therouter.TheRouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeacherBookFragmentTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Before
    public void setUp() throws Exception {
        // The tests start screens through buttons and a route path, so they must not run before
        // routes are registered; waiting until the route map is no longer empty holds them back
        // until then.
        Screens.await(() -> !com.therouter.router.RouteMapKt.isEmptyRouteMap());
    }

    /** Logs in through LoginActivity, opens MainActivity as it is started and taps the study tab. */
    public static MainActivity logInToStudy(boolean teacher, String phone) {
        // setup() takes the activity through create, start and resume, so its tab bar exists
        // before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.logIn(phone, teacher)).setup().get();
        main.getBinding().tabBar.llStudy.performClick();
        return main;
    }

    /** Taps the row (the enclosing view with the given id) that shows the text; waits for the text. */
    public static void tapRow(Activity activity, String text, int rowId) {
        View v = Screens.await(() -> Screens.withText(activity, text));
        // Climbs the parent chain from the text's view until it reaches the row; rowId must be the
        // id of an ancestor of that text.
        while (v.getId() != rowId) {
            v = (View) v.getParent();
        }
        Screens.tap(v);
    }

    /** Waits for a shown view with the text and taps it. */
    public static void tapText(Activity activity, String text) {
        Screens.tap(Screens.await(() -> Screens.withText(activity, text)));
    }

    /** The shown fragment of the given type inside MainActivity (the study tab's first page). */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // The fragment may not be attached or laid out yet, so the search is repeated through
        // Screens.await until it returns a fragment.
        return Screens.await(() -> find(main.getSupportFragmentManager().getFragments(), type));
    }

    /**
     * Depth-first search: a fragment counts only when it has the type and its view already exists,
     * so one that is created but not yet inflated is passed over. Otherwise its child fragments
     * are searched before its siblings, and null comes back when nothing matches.
     */
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void stockListShowsTotalsAndButtonsOpenManagers() {
        MainActivity main = logInToStudy(true, "13900000001");
        TeacherBookFragment books = page(main, TeacherBookFragment.class);
        FragmentTeacherBookBinding b = books.getBinding();
        // The totals line fills in after loading, so the test waits for the exact text before
        // asserting it.
        Screens.await(() -> "(共计2种17本图书)".contentEquals(b.tvMyStockCount.getText()));
        assertEquals("(共计2种17本图书)", b.tvMyStockCount.getText().toString());
        assertTrue(Screens.texts(main).contains("新版标准日本语 初级 上"));
        assertTrue(Screens.texts(main).contains("库存数量:12"));

        // started(main) reads the next started intent, so each click has to be followed straight
        // away by its check to pair the button with its screen.
        b.llApplyManagement.performClick();
        assertEquals(BookApplyManagerActivity.class.getName(), started(main));
        b.llSellManagement.performClick();
        assertEquals(BookSellManagerActivity.class.getName(), started(main));
        b.clHistoryBook.performClick();
        // The whole intent is kept, not just its class name, so the history screen can be built
        // from it below.
        Intent history = Screens.nextStarted(main);
        assertEquals(BookApplyHistoryRecordActivity.class.getName(), history.getComponent().getClassName());
        // It only shows its title over an empty list; nothing is loaded.
        Activity shown = Robolectric.buildActivity(BookApplyHistoryRecordActivity.class, history).setup().get();
        assertTrue(Screens.texts(shown).contains("历史申请记录"));
    }

    @Test
    public void bookFlowOpensThroughItsRouteAsAnEmptyScreen() {
        Activity from = Robolectric.buildActivity(BookApplyHistoryRecordActivity.class).setup().get();
        // Navigates by route path from an existing activity; the started intent is then read from
        // that same activity.
        TheRouter.build("campus/teacher/book/book_flow_record").navigation(from);
        Intent flow = Screens.nextStarted(from);
        assertEquals(BookFlowActivity.class.getName(), flow.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(BookFlowActivity.class, flow).setup().get();
        // Exact list equality: the flow screen shows its title and the empty-list text and nothing
        // else.
        assertEquals(java.util.Arrays.asList("图书流转", "暂无流转记录"), Screens.texts(shown));
    }

    /**
     * Class name of the next activity the given activity started.
     */
    private static String started(Activity activity) {
        return Screens.nextStarted(activity).getComponent().getClassName();
    }
}
