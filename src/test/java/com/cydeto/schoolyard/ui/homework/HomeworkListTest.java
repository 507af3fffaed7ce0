/*
 * Tests the student's voice homework list and its two tabs, unfinished and finished. Each test
 * starts the local server and logs in before opening the list through Student.open. Unfinished
 * items are grouped under date headings and open the answer screen. Finished items show their
 * review state and open the read screen. The search popup only matches titles in the tab currently
 * shown, shows an empty view when nothing matches, and closes once a result is opened.
 */
package com.cydeto.schoolyard.ui.homework;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.ui.homework.Student.row;
import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.homework.Student.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.homework.answer.HomeworkAnswerActivity;
import com.cydeto.schoolyard.ui.homework.readed.HomeworkReadedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The student's voice homework list: its two tabs and the search over them. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkListTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        // Every test here needs the server running and a logged-in student before the list is
        // opened.
        server = Screens.serve();
        Screens.javaLogIn("13800000001", false);
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    private static HomeworkListActivity open() {
        // The list is opened the way another screen would start it, through its start method.
        return Student.open(HomeworkListActivity.class, HomeworkListActivity::start);
    }

    @Test
    public void unfinishedByDateAndFinishedWithTheirReviewStateOpenTheirScreens() {
        HomeworkListActivity list = open();
        // Waiting for the second unfinished title means both unfinished items are bound.
        awaitUi(() -> Screens.withText(list, "第4课 单词跟读") != null);
        List<String> texts = Screens.texts(list);
        // Position in the screen's texts stands in for layout order: the later item's title must
        // come four texts after this one.
        int day1 = texts.indexOf("第5课 朗读练习");
        assertTrue(texts.toString(), day1 > 0 && texts.get(day1 + 4).equals("第4课 单词跟读"));
        // The text just before the first title is its date heading, in yyyy-MM-dd form.
        assertTrue(texts.get(day1 - 1).matches("\\d{4}-\\d\\d-\\d\\d"));

        tap(row(text(list, "第4课 单词跟读")));
        Intent answer = Screens.nextStarted(list);
        assertEquals(HomeworkAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // Each row opens the answer screen with that homework's own submission id.
        assertEquals(9002, answer.getIntExtra("submitId", 0));

        // Tapping the finished label switches the pager to page 1.
        tap(text(list, "已完成"));
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_homework)).getCurrentItem());
        awaitUi(() -> Screens.withText(list, "第2课 会话练习") != null);
        texts = Screens.texts(list);
        // The review state is the text right after each finished title.
        assertEquals("已批阅", texts.get(texts.indexOf("第2课 会话练习") + 1));
        assertEquals("批阅中", texts.get(texts.indexOf("第1课 发音练习") + 1));
        tap(row(text(list, "第2课 会话练习")));
        Intent read = Screens.nextStarted(list);
        assertEquals(HomeworkReadedActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(9004, read.getIntExtra("submitId", 0));
    }

    @Test
    public void searchFindsByTitleInTheShownTabAndOpensTheFound() {
        HomeworkListActivity list = open();
        awaitUi(() -> Screens.withText(list, "第5课 朗读练习") != null);

        // This opens the search popup for the tab that is currently shown.
        tap(text(list, "搜索"));
        View results = search(list, "朗读");
        assertTrue(awaitUi(() -> (Screens.withText(results, "第5课 朗读练习") != null)));
        // Only titles containing the key are returned, so the other unfinished item is left out.
        assertFalse((Screens.withText(results, "第4课 单词跟读") != null));
        // This key matches only a finished title, so on the unfinished tab the search finds
        // nothing.
        search(list, "会话");
        // The empty view is a sibling of the results list, so it is found from their shared
        // parent.
        View empty = ((View) results.getParent()).findViewById(R.id.ll_no_data);
        awaitUi(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
        search(list, "朗读");
        awaitUi(() -> (Screens.withText(results, "第5课 朗读练习") != null));
        tap(row(text(results, "第5课 朗读练习")));
        // Opening a result closes the popup, which removes the results list from the window.
        awaitUi(() -> list.getWindow().getDecorView().findViewById(R.id.rv_search_result) == null);
        Intent answer = Screens.nextStarted(list);
        assertEquals(HomeworkAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(9001, answer.getIntExtra("submitId", 0));

        tap(text(list, "已完成"));
        tap(text(list, "搜索"));
        // On the finished tab, the same key now finds the finished item.
        View finished = search(list, "会话");
        awaitUi(() -> (Screens.withText(finished, "第2课 会话练习") != null));
        tap(row(text(finished, "第2课 会话练习")));
        Intent read = Screens.nextStarted(list);
        assertEquals(HomeworkReadedActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(9004, read.getIntExtra("submitId", 0));
    }

    /** Types the key into the shown search popup and presses the keyboard's search key. */
    private static View search(HomeworkListActivity list, String key) {
        // The popup's views are looked up from the activity window's decor view.
        EditText input = list.getWindow().getDecorView().findViewById(R.id.et_search_key);
        input.setText(key);
        // The search runs as if the keyboard's search key were pressed, without any real key
        // event.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return list.getWindow().getDecorView().findViewById(R.id.rv_search_result);
    }
}
