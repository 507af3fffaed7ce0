/*
 * Opens the record-book browser on the all-languages tab and checks that each language tab holds
 * its own BookListFragment. A fragment fetches its books only when its tab is shown. grid() looks
 * through the activity's fragments for the one whose language argument matches and whose view
 * exists, and returns that fragment's book grid. Tapping a cover starts RecordListActivity with
 * the chosen RecordBook as a serializable extra. ExamScreens.start serves the server and logs a
 * student in before each test.
 */
package com.cydeto.schoolyard.ui.function.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.function.exam.ExamScreens;
import com.cydeto.schoolyard.ui.function.record.player.RecordListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The record-book browser: a tab per language, each loading its books when shown; a cover opens the book. */
@RunWith(RobolectricTestRunner.class)
public class RecordBookTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = ExamScreens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    /** The book grid of a language tab, once the tab has loaded. */
    private static RecyclerView grid(RecordBookActivity books, int language) {
        // awaitUi keeps calling the supplier until it returns something other than null, and then
        // hands that value back. The supplier gives null until the wanted fragment is attached and
        // has built its view.
        return Screens.awaitUi(() -> {
            for (androidx.fragment.app.Fragment f : books.getSupportFragmentManager().getFragments()) {
                // getView() is null until the fragment has created its view, so the language match
                // alone is not enough.
                if (f instanceof BookListFragment && f.getArguments().getInt("language") == language && f.getView() != null) {
                    return f.getView().findViewById(R.id.rv_books);
                }
            }
            return null;
        });
    }

    @Test
    public void tabsListTheBooksOfTheirLanguageAndACoverOpensItsChapters() {
        RecordBookActivity books = Robolectric.buildActivity(RecordBookActivity.class,
                new Intent().putExtra("language", 0)).setup().get();
        RecyclerView all = grid(books, 0);
        // The all tab lists three books, one from each of the three language tabs named below.
        Screens.awaitUi(() -> all.getChildCount() == 3);
        List<String> texts = Screens.texts(books);
        assertTrue(texts.toString(), texts.containsAll(List.of("全部", "日语", "韩语", "汉语", "标日初级上", "韩国语初级1", "新求精德语")));
        // Nothing is playing, so the shortcut back to a playing book stays hidden.
        assertEquals(View.GONE, books.findViewById(R.id.iv_playing).getVisibility());

        Screens.withText(books, "韩语").performClick();
        // The tab labelled 韩语 is the fragment with language 2.
        RecyclerView korean = grid(books, 2);
        Screens.awaitUi(() -> korean.getChildCount() == 1);
        korean.getChildAt(0).findViewById(R.id.iv_cover).performClick();
        Intent open = Screens.nextStarted(books);
        assertEquals(RecordListActivity.class.getName(), open.getComponent().getClassName());
        // The started screen receives the whole RecordBook, not only its id.
        RecordBook book = (RecordBook) open.getSerializableExtra("book");
        assertEquals(2, book.bookId);
        assertEquals("韩国语初级1", book.bookName);
        // The language-1 fragment has a view because the pager built it, but its tab was never
        // selected, so it fetched nothing.
        assertEquals("a tab never shown loads nothing", 0, grid(books, 1).getAdapter().getItemCount());
    }
}
