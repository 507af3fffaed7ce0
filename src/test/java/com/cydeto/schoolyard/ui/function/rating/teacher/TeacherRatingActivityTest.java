/*
 * Logs a teacher in and checks the rating summary of the first class: its name, score, rated and
 * unrated counts, one level's count and bar, and the level tabs that filter the rating list.
 * TeacherRatingActivity.start is called from a bare Activity and Screens.open follows it. awaitUi
 * waits for the list to hold its one rating before any text is read. A new server is served for
 * each test.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.ui.function.JavaSignTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Java teacher rating summary: score and counts, level tabs, switching the class. */
@RunWith(RobolectricTestRunner.class)
public class TeacherRatingActivityTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryAndLevelTabs() throws Exception {
        Screens.javaLogIn("13900000001", true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes 0, which opens the summary on the class checked below.
        TeacherRatingActivity.start(from, 0);
        Activity screen = Screens.open(from, Activity.class);
        RecyclerView list = screen.findViewById(R.id.rv_teacher_rating);
        awaitUi(() -> list.getAdapter().getItemCount() == 1);

        // Class 301: one rating of 4 stars, one student's lesson not rated.
        assertEquals("日语N3周末班", text(screen, R.id.tv_current_class));
        // The only rating has 4 stars and the score reads 8.0, so on this screen stars count
        // double on a ten-point scale: 4 × 2 = 8.0.
        assertEquals("8.0", text(screen, R.id.tv_score));
        assertEquals("已评价1人 未评价1人", text(screen, R.id.tv_rating_count));
        assertEquals("1", text(screen, R.id.tv_four_count));
        // The bar is a percentage: one four-star rating against the two students counted above,
        // rated and unrated, gives 1 / 2 = 50.
        assertEquals(50, ((ProgressBar) screen.findViewById(R.id.progress_bar_four)).getProgress());
        // The rating row shows the rating student's nickname.
        assertNotNull(row(list, R.id.tv_nick, "李小红"));

        // The negative tab (1 to 3 stars) is empty; the satisfied one holds the rating.
        Screens.tap(Screens.withText(screen, "差评(0)"));
        // With no ratings of 1 to 3 stars, the tab shows the ll_no_rating placeholder instead of
        // the list.
        awaitUi(() -> screen.findViewById(R.id.ll_no_rating).isShown());
        Screens.withText(screen, "满意(1)").performClick();
        // Switching back to the tab with the rating shows the list again with its single entry.
        awaitUi(() -> list.getAdapter().getItemCount() == 1 && list.isShown());
    }
}
