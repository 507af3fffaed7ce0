/*
 * Checks MyLevelExamActivity's result list as filled from the local server, logged in as
 * 13800000001. The first row is a pass with a green score and a pass badge, the second has no
 * score entered and no badge, and the third is a fail with the score hidden and a fail badge.
 * Tapping a row starts WebViewActivity with a result-page URL built from the server's base URL.
 */
package com.cydeto.schoolyard.ui.personal.levelexam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My level exam results: score and badge by the pass rule; a row opens the result page. */
@RunWith(RobolectricTestRunner.class)
public class MyLevelExamTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
        Screens.javaLogIn("13800000001", false);
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    @Test
    public void resultsShowScoreOrBadgeAndOpenTheirPage() {
        MyLevelExamActivity screen = Robolectric.buildActivity(MyLevelExamActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_level_exam);
        Screens.awaitUi(() -> list.getChildCount() == 3);

        View passed = list.getChildAt(0);
        assertEquals("日语能力考/N3", ((TextView) passed.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("考试时间：2024-07-07", ((TextView) passed.findViewById(R.id.tv_exam_time)).getText().toString());
        TextView score = passed.findViewById(R.id.tv_score);
        assertEquals("128.0", score.getText().toString());
        // A passing score is drawn in #09bb07, and the shadow drawable's source resource id shows
        // which badge image was set.
        assertEquals(Color.parseColor("#09bb07"), score.getCurrentTextColor());
        ImageView badge = passed.findViewById(R.id.iv_is_qualified);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(R.mipmap.img_passed_gradingtest, shadowOf(badge.getDrawable()).getCreatedFromResId());

        View notEntered = list.getChildAt(1);
        // With no score recorded the row shows 未录入, and the badge is hidden.
        assertEquals("未录入", ((TextView) notEntered.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(View.GONE, notEntered.findViewById(R.id.iv_is_qualified).getVisibility());

        View failed = list.getChildAt(2);
        assertEquals(View.GONE, failed.findViewById(R.id.tv_score).getVisibility());
        ImageView failedBadge = failed.findViewById(R.id.iv_is_qualified);
        assertEquals(R.mipmap.img_failed_gradingtest, shadowOf(failedBadge.getDrawable()).getCreatedFromResId());

        passed.performClick();
        Intent page = Screens.nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL replaces the school-plus/ segment of the base URL with the grade page path for
        // result 801, so the page comes from the same host.
        assertEquals(server.baseUrl().replace("school-plus/", "cydeto-school-plus/grade/page/801"), page.getStringExtra("url"));
    }
}
