/*
 * Tests class playback against the local server, logged in as 13800000001. PlayBackActivity holds
 * a PlayBackFragment for each course type, told apart by its type argument. A course row opens
 * VideoListActivity with that course's joinKey, and a recording row starts a Jzvd player in full
 * screen. The second test stops the server mid-session to check that a failed pull-to-refresh
 * still returns to idle and keeps the list already shown. tearDown releases every Jzvd player
 * first, because CURRENT_JZVD is static and would otherwise outlast the test.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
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

import java.time.LocalDate;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * Class playback: the two course tabs from the webcast service (reached through the server
 * setting), a course's recordings, and the full-screen player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBackTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
        Screens.javaLogIn("13800000001", false);
    }

    @After
    public void tearDown() {
        Jzvd.releaseAllVideos();
        Screens.stop(server);
    }

    /**
     * Returns the view of the fragment whose type argument matches, or null before it exists;
     * callers therefore wait on a non-null result.
     */
    private static View page(PlayBackActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayBackFragment && f.getArguments().getInt("type") == type) return f.getView();
        }
        return null;
    }

    @Test
    public void tabsListEndedCoursesAndACourseOpensItsRecordings() throws Exception {
        PlayBackActivity screen = Robolectric.buildActivity(PlayBackActivity.class).setup().get();
        Screens.awaitUi(() -> page(screen, 3) != null && page(screen, 1) != null
                && Screens.texts(page(screen, 3)).contains("日语N3 第1讲")
                && Screens.texts(page(screen, 1)).contains("五十音图答疑"));
        List<String> university = Screens.texts(page(screen, 3));
        // Dates are computed relative to today, so the seeded lecture is expected six days back at
        // 19:00 to 20:30.
        String day = LocalDate.now().minusDays(6).toString();
        assertTrue(university.toString(), university.containsAll(List.of("日语N3 第2讲", "主讲老师：张老师",
                "上课日期：" + day + " 19:00 - 20:30")));
        assertFalse(university.contains("日语N3 第3讲"));
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).containsAll(List.of("大学课程", "临时课程")));

        RecyclerView courses = page(screen, 3).findViewById(R.id.rv_courses);
        courses.getChildAt(1).performClick();
        Intent started = Screens.nextStarted(screen);
        // The started intent carries the course's joinKey and type 1, even though the course came
        // from the tab with type 3.
        assertEquals("room-3001", started.getStringExtra("joinKey"));
        assertEquals(1, started.getIntExtra("type", 0));

        VideoListActivity videos = Screens.launch(started);
        RecyclerView list = videos.findViewById(R.id.rv_videos);
        Screens.awaitUi(() -> list.getChildCount() == 2);
        List<String> texts = Screens.texts(videos);
        // The recordings begin seven days back, one day before the course date shown on the tab,
        // and the two rows last 45 and 44 minutes.
        String begin = LocalDate.now().minusDays(7) + " 19:00:00";
        assertTrue(texts.toString(), texts.containsAll(List.of("上课时间：" + begin, "回放时长：45:00", "回放时长：44:00")));

        list.getChildAt(0).performClick();
        Screens.awaitUi(() -> Jzvd.CURRENT_JZVD != null);
        assertNotNull(Jzvd.CURRENT_JZVD);
        String url = Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString();
        // The player URL is the first recording of room-3001, served under cloud-webcast on the
        // same host.
        assertEquals(server.baseUrl().replace("school-plus/", "cloud-webcast/vod/room-3001-a.mp4"), url);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, Jzvd.CURRENT_JZVD.screen);

        // back leaves the player first, the list stays
        videos.onBackPressed();
        assertFalse(videos.isFinishing());
    }

    @Test
    public void aRefreshThatFailsEndsThePull() {
        PlayBackActivity screen = Robolectric.buildActivity(PlayBackActivity.class).setup().get();
        Screens.awaitUi(() -> page(screen, 3) != null && Screens.texts(page(screen, 3)).contains("日语N3 第1讲"));
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = page(screen, 3).findViewById(R.id.refresh_layout);
        // Stopping the server makes the refresh request fail while the list is already on screen.
        Screens.stop(server);
        assertTrue(pull.autoRefresh());
        Screens.awaitUi(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // Even after the failure toast, the refresh layout must return to the None state, and the
        // rows loaded earlier must stay.
        Screens.awaitUi(() -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertTrue(Screens.texts(page(screen, 3)).contains("日语N3 第1讲"));
    }
}
