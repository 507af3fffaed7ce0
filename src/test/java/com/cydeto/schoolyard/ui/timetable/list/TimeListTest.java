/*
 * Tests the timetable axis screen against a school server started before each test and stopped
 * after it. The axis dates are read from the adapter's parent list. First load shows today, +3 and
 * +7. Loading more adds nothing. Refreshing puts today-2 in front. After each step the layout must
 * refuse a further load or refresh.
 */
package com.cydeto.schoolyard.ui.timetable.list;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.homework.Student;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The timetable axis: lessons by date from today, later dates on loading more, earlier on refreshing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TimeListTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    /**
     * Collects `courseDate` of each parent row in adapter order, so the list is the axis as shown,
     * top to bottom.
     */
    private static List<String> dates(TimeListActivity axis) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = axis.findViewById(R.id.rv_timetable_list);
        for (TimeTableDate d : ((TimeTableListAdapter) rv.getAdapter()).getParentList()) out.add(d.courseDate);
        return out;
    }

    @Test
    public void axisStartsTodayLoadsLaterDatesThenEarlierOnes() {
        Screens.javaLogIn("13800000001", false);
        TimeListActivity axis = Student.open(TimeListActivity.class, TimeListActivity::start);
        LocalDate today = LocalDate.now();
        // Loading is asynchronous, so the test waits for all three dates before comparing them.
        awaitUi(() -> dates(axis).size() == 3);
        assertEquals(List.of(today.toString(), today.plusDays(3).toString(), today.plusDays(7).toString()), dates(axis));
        List<String> texts = Screens.texts(axis);
        // The label two texts after today's date must read 今天. Both lesson names must also show.
        assertTrue(texts.toString(), texts.get(texts.indexOf(today.toString()) + 2).equals("今天")
                && texts.contains("日语入门晚班") && texts.contains("公开课"));

        SmartRefreshLayout refresh = axis.findViewById(R.id.refresh_layout);
        // Waits until the layout is idle again before asking it to load, then expects the call to
        // start one.
        awaitUi(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        awaitUi(() -> refresh.getState() == RefreshState.None);
        // Loading more finds no dates after today+7, so the list stays at three and the next
        // `autoLoadMore` returns false.
        assertEquals(3, dates(axis).size());
        assertFalse(refresh.autoLoadMore());

        assertTrue(refresh.autoRefresh());
        awaitUi(() -> refresh.getState() == RefreshState.None);
        // Refreshing adds the earlier lesson day: today-2 becomes the first of four dates, and a
        // second refresh is not started.
        assertEquals(today.minusDays(2).toString(), dates(axis).get(0));
        assertEquals(4, dates(axis).size());
        assertFalse(refresh.autoRefresh());
    }
}
