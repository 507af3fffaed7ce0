/*
 * Walks the student side of lesson ratings against a served SchoolServer. A lesson is rated from
 * the to-rate list, then found on the rated tab, opened in its details and changed. A rating whose
 * edit time is over is refused. Each test logs in its own student with Screens.javaLogIn, starts
 * the first screen through its static start method from a bare Activity, and follows every started
 * screen with Screens.open. rate() serves both publishing and altering, because both screens carry
 * the same rating bar, tag list, text field and submit button. Stored results are checked through
 * JavaSignApi on the server store.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.ui.function.JavaSignTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.server.JavaSignApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.function.rating.student.details.RatingDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Java student ratings: rate a lesson, see it rated, its details, change it; the edit time limit. */
@RunWith(RobolectricTestRunner.class)
public class StudentRatingActivityTest {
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

    /** Picks the stars, a tag and a review on the publish screen and submits. */
    private static void rate(Activity publish, int stars, String tag, String review) {
        ((RatingBar) publish.findViewById(R.id.ratingBar)).setRating(stars);
        // The tags are rows of a RecyclerView. row() finds the row whose tv_shortcut shows the
        // given text, and the click goes to that text view itself.
        RecyclerView tags = publish.findViewById(R.id.rv_shortcut);
        row(tags, R.id.tv_shortcut, tag).findViewById(R.id.tv_shortcut).performClick();
        ((EditText) publish.findViewById(R.id.et_content)).setText(review);
        publish.findViewById(R.id.tv_submit).performClick();
        // Submitting finishes the screen. Waiting on isFinishing means the rating is stored before
        // the caller reads it back from the server.
        awaitUi(publish::isFinishing);
    }

    @Test
    public void ratesALessonThenChangesTheRating() throws Exception {
        Screens.javaLogIn("13800000001", false);
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the rating screen for class 301.
        StudentRatingActivity.start(menu, 301);
        Activity screen = Screens.open(menu, Activity.class);
        RecyclerView toRate = screen.findViewById(R.id.rv_wait_rating);
        // The student has exactly one lesson waiting for a rating.
        awaitUi(() -> toRate.getAdapter().getItemCount() == 1);

        row(toRate, R.id.tv_course_info, "第4课").findViewById(R.id.tv_rating).performClick();
        Activity publish = Screens.open(screen, Activity.class);
        // The label starts at 非常满意 and reads 满意 once four stars are set, so the label follows the
        // star count.
        assertEquals("非常满意", text(publish, R.id.tv_rating_text));
        rate(publish, 4, "讲解清楚", "讲得很清楚");
        assertEquals("满意", text(publish, R.id.tv_rating_text));
        // comment(1001, 4003) returns the stored rating of student 1001 for lesson 4003. level
        // holds the stars, and discussTagList holds the picked tag's text as a JSON array.
        JsonObject c = JavaSignApi.of(server.store()).comment(1001, 4003);
        assertEquals(4, c.get("level").getAsInt());
        assertEquals("[\"讲解清楚\"]", c.get("discussTagList").toString());
        // A rated lesson leaves the to-rate list, which is then empty.
        awaitUi(() -> toRate.getAdapter().getItemCount() == 0);
        View page = toRate;
        // The empty placeholder sits in the page around the list, not in the list. This walks up
        // the parents until a view that contains it is reached.
        while (page.findViewById(R.id.ll_no_data) == null) {
            page = (View) page.getParent();
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());

        // The rated tab: the lesson's times and the stars given.
        ((ViewPager) screen.findViewById(R.id.vp_rating)).setCurrentItem(1);
        RecyclerView rated = screen.findViewById(R.id.rv_rated);
        // The lesson just rated is the only entry on the rated tab.
        awaitUi(() -> rated.getAdapter().getItemCount() == 1);
        View ratedRow = row(rated, R.id.tv_course_info, "第4课");
        // The date text ends with the lesson's time range, whatever date comes before it.
        assertTrue(((TextView) ratedRow.findViewById(R.id.tv_course_datetime)).getText().toString().endsWith("09:00-11:00"));
        assertEquals(4f, ((RatingBar) ratedRow.findViewById(R.id.ratingBar)).getRating(), 0f);

        ratedRow.performClick();
        Activity details = Screens.open(screen, Activity.class);
        // Details load from the server, so the label is awaited before the review text is checked.
        awaitUi(() -> "满意".equals(text(details, R.id.tv_rating_text)));
        assertEquals("讲得很清楚", text(details, R.id.tv_rating_content));
        details.findViewById(R.id.rl_alter_rating).performClick();
        Activity alter = Screens.open(details, Activity.class);
        // The alter screen opens filled with the current stars label and review, and rate() then
        // overwrites them.
        assertEquals("满意", text(alter, R.id.tv_rating_text));
        assertEquals("讲得很清楚", text(alter, R.id.et_content));
        rate(alter, 5, "收获很大", "收获很大，谢谢老师");
        assertEquals(5, JavaSignApi.of(server.store()).comment(1001, 4003).get("level").getAsInt());
        // The rated row shows five stars only after the list reloads, once the alter screen has
        // submitted.
        awaitUi(() -> ((RatingBar) row(rated, R.id.tv_course_info, "第4课").findViewById(R.id.ratingBar)).getRating() == 5f);
    }

    @Test
    public void aRatingPastItsEditTimeCannotBeChanged() throws Exception {
        // This student's rating of lesson 4003 is past its edit time.
        Screens.javaLogIn("13800000002", false);
        Activity rated = Robolectric.buildActivity(Activity.class).setup().get();
        RatingDetailsActivity.start(rated, 4003, 0);
        Activity details = Screens.open(rated, Activity.class);
        awaitUi(() -> "满意".equals(text(details, R.id.tv_rating_text)));
        // The stored rating has two tags and one image, and the details show all of them.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_shortcut)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        details.findViewById(R.id.rl_alter_rating).performClick();
        assertEquals("已过期，不能修改", ShadowToast.getTextOfLatestToast());
        // The refusal is a toast only. No alter screen is started.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
