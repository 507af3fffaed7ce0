/*
 * Logs in through the login screen and drives MainActivity's tab bar for a student and a teacher.
 * It checks which fragment is shown and which tab is selected, and checks that a second back press
 * exits. The static helpers logInToMain, shown and open are shared with other tests such as
 * PermissionDescPopupTest. shown searches the whole fragment tree because the study page nests its
 * own pages.
 */
package com.cydeto.schoolyard.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.databinding.LayoutMainTabBarBinding;
import com.cydeto.schoolyard.ui.me.MeFragment;
import com.cydeto.schoolyard.ui.study.StudyFragment;
import com.cydeto.schoolyard.ui.study.book.TeacherBookFragment;
import com.cydeto.schoolyard.ui.study.exam.student.StudentMonthExamFragment;
import com.cydeto.schoolyard.ui.study.exam.teacher.TeacherMonthExamFragment;
import com.cydeto.schoolyard.ui.study.recording.RecordingFragment;
import com.cydeto.schoolyard.ui.timetable.student.StudentTimeTableFragment;
import com.cydeto.schoolyard.ui.timetable.teacher.TeacherTimetableFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /** Logs in through the login screen (password 123456; 139… is a teacher) and opens the main screen it starts. */
    public static MainActivity logInToMain(String phone) {
        // Screens.logIn returns the intent the login screen started; phones starting with 139 take
        // the teacher login.
        Intent main = Screens.logIn(phone, phone.startsWith("139"));
        // Waits until TheRouter's route map is no longer empty before MainActivity is built from
        // that intent.
        Screens.await(() -> !com.therouter.router.RouteMapKt.isEmptyRouteMap());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Screens.settle(300);
        return activity;
    }

    /** The page the main screen (or the study page inside it) shows now: the resumed fragment of the type. */
    public static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        return Screens.await(() -> {
            // Walks the fragment tree breadth-first. The list grows while it is iterated by index,
            // so children of children are reached too, for example MainActivity, then
            // StudyFragment, then RecordingFragment.
            List<Fragment> fragments = new ArrayList<>(main.getSupportFragmentManager().getFragments());
            for (int i = 0; i < fragments.size(); i++) {
                fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
            }
            for (Fragment f : fragments) {
                // A fragment counts only when it is resumed and its view is actually on screen, so
                // a hidden page of the same type does not match.
                if (type.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown()) {
                    return type.cast(f);
                }
            }
            // Null means the page is not shown yet, which lets Screens.await try again.
            return null;
        });
    }

    /** Opens the activity that the given one starts next, checking its type. */
    public static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> type) {
        T activity = Screens.open(from, type);
        Screens.settle(200);
        return activity;
    }

    /**
     * Exactly the given tab must be selected, and the other two must not be.
     */
    private static void assertSelected(LayoutMainTabBarBinding tab, View selected) {
        for (View v : new View[]{tab.tvTimetable, tab.tvStudy, tab.tvMe}) {
            assertEquals(v == selected, v.isSelected());
        }
    }

    @Test
    public void studentTabsShowTimetableStudyAndMe() {
        MainActivity main = logInToMain("13800000001");
        LayoutMainTabBarBinding tab = main.getBinding().tabBar;
        assertNotNull(shown(main, StudentTimeTableFragment.class));
        assertSelected(tab, tab.tvTimetable);

        tab.llStudy.performClick();
        assertNotNull(shown(main, StudyFragment.class));
        assertNotNull("the student's first study page is the recordings", shown(main, RecordingFragment.class));
        assertSelected(tab, tab.tvStudy);
        // The study page switches to its exam page through the tab labelled 月考.
        Screens.withText(main, "月考").performClick();
        assertNotNull(shown(main, StudentMonthExamFragment.class));

        tab.llMe.performClick();
        assertNotNull(shown(main, MeFragment.class));
        assertSelected(tab, tab.tvMe);
        tab.llTimetable.performClick();
        assertNotNull(shown(main, StudentTimeTableFragment.class));
    }

    @Test
    public void teacherTabsShowTeacherTimetableBooksAndExams() {
        MainActivity main = logInToMain("13900000001");
        LayoutMainTabBarBinding tab = main.getBinding().tabBar;
        assertNotNull(shown(main, TeacherTimetableFragment.class));

        tab.llStudy.performClick();
        StudyFragment study = shown(main, StudyFragment.class);
        assertNotNull(shown(main, TeacherBookFragment.class));
        // The title bar's right button stays invisible on the teacher's book page, and the
        // assertion below expects it to be visible on the teacher exam page.
        assertEquals(View.INVISIBLE, study.getBinding().titleBar.getRightView().getVisibility());
        Screens.withText(main, "月考").performClick();
        assertNotNull(shown(main, TeacherMonthExamFragment.class));
        assertEquals("the publish button shows on the teacher's exam page",
                View.VISIBLE, study.getBinding().titleBar.getRightView().getVisibility());

        tab.llMe.performClick();
        assertNotNull(shown(main, MeFragment.class));
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() {
        MainActivity main = logInToMain("13800000001");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A device has been up for a while; Robolectric's clock starts near zero.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // The first back press is consumed and only shows the warning toast; the activity keeps
        // running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The second press calls System.exit. A SecurityManager is therefore installed that
        // records the exit status and throws instead of ending the JVM. Its checkPermission allows
        // everything else.
        SecurityManager previous = System.getSecurityManager();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // The clock is not advanced again, so this press falls within the warning window and
            // triggers the exit.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
            // AppUtils.exitApp() ends the process after finishing every activity.
        } finally {
            // The previous manager is restored whether or not the exit was reached, so later tests
            // are unaffected.
            System.setSecurityManager(previous);
        }
        // Status 0 shows that an exit was requested; -1 would mean it never was. isFinishing shows
        // the activity was finished before the exit.
        assertEquals(0, exitStatus[0]);
        assertTrue(main.isFinishing());
    }
}
