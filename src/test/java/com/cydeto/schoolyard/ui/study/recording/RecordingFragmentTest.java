/*
 * UI test of the recording page on the study tab, at a fixed screen size, plus the openBook helper
 * that the play-screen tests share. The test checks that books appear under their language groups
 * in order, that a pull-down refresh refills a list emptied by hand, and that tapping a cover
 * starts the play screen titled with that book.
 */
package com.cydeto.schoolyard.ui.study.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest;
import com.drake.brv.BindingAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class RecordingFragmentTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Before
    public void setUp() throws Exception {
        Screens.await(() -> !com.therouter.router.RouteMapKt.isEmptyRouteMap());
    }

    /** Student login, study tab, the recording page; tapping the named cover gives the play screen. */
    public static RecordingPlayActivity openBook(MainActivity main, String shortName) {
        // Waits until the recording page is shown before searching for the book's name.
        TeacherBookFragmentTest.page(main, RecordingFragment.class);
        View name = Screens.await(() -> Screens.withText(main, shortName));
        ((View) name.getParent()).findViewById(R.id.iv_book_cover).performClick();
        Intent play = Screens.nextStarted(main);
        assertEquals(RecordingPlayActivity.class.getName(), play.getComponent().getClassName());
        return Robolectric.buildActivity(RecordingPlayActivity.class, play).setup().get();
    }

    @Test
    public void booksAreGroupedByLanguageRefreshAndOpenTheirPlayer() {
        MainActivity main = TeacherBookFragmentTest.logInToStudy(false, "13800000001");
        RecordingFragment page = TeacherBookFragmentTest.page(main, RecordingFragment.class);
        Screens.await(() -> Screens.withText(main, "新求精德语"));
        List<String> texts = Screens.texts(main);
        assertTrue(texts.containsAll(List.of("日语", "こんにちは", "标日初级上", "韩语", "안녕하세요",
                "韩国语初级1", "德语", "Deutsch", "新求精德语")));
        // Tree order gives the group order: 日语 before 韩语 before 德语.
        assertTrue(texts.indexOf("日语") < texts.indexOf("韩语") && texts.indexOf("韩语") < texts.indexOf("德语"));

        // A pull down loads the list again.
        BindingAdapter groups = (BindingAdapter) page.getBinding().rvRecordingList.getAdapter();
        // The list is emptied first, so getting three groups back can only come from the reload.
        groups.setModels(new ArrayList<>());
        page.getBinding().refreshLayout.autoRefresh();
        // Done only once all three groups are back and the refresh layout has returned to its idle
        // state.
        Screens.awaitUi(() -> groups.getItemCount() == 3
                && page.getBinding().refreshLayout.getState() == RefreshState.None);
        assertEquals(3, groups.getItemCount());

        RecordingPlayActivity player = openBook(main, "韩国语初级1");
        assertEquals("韩国语初级1", player.getBinding().titleBar.getTitle().toString());
    }
}
