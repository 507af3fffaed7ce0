/*
 * Tests the class chooser that opens for a bought product. It has a class page and a teacher page
 * held as fragments of one activity, and runs against a local server with a student logged in.
 * Tests find a page's root view by fragment type, tap list rows through Student.row, and follow
 * each started intent by launching it as the next screen. A join is verified in the server store
 * through JavaClassApi, and by the intent back to the product list and its flags.
 */
package com.cydeto.schoolyard.ui.joinclass;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.ui.homework.Student.row;
import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.homework.Student.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cydeto.imkit.business.session.activity.P2PMessageActivity;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaClassApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.homework.Student;
import com.cydeto.schoolyard.ui.joinclass.classinfo.ClassInfoActivity;
import com.cydeto.schoolyard.ui.joinclass.classlist.JoinClassListFragment;
import com.cydeto.schoolyard.ui.joinclass.teacherinfo.TeacherInfoActivity;
import com.cydeto.schoolyard.ui.joinclass.teahcerlist.JoinClassTeacherListFragment;
import com.cydeto.schoolyard.ui.me.student.MyProductActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Choosing a class for a bought product: by class or by teacher, filtered by teaching base, and joining. */
@RunWith(RobolectricTestRunner.class)
public class JoinClassTest {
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

    private static JoinClassActivity open(int productId) {
        return Student.open(JoinClassActivity.class, c -> JoinClassActivity.start(c, productId));
    }

    /**
     * Returns the root view of the first attached fragment of the type. If that page is not
     * attached, the test fails with the type name.
     */
    private static View page(JoinClassActivity choose, Class<? extends Fragment> type) {
        for (Fragment f : choose.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getName());
    }

    @Test
    public void openClassesOfTheProductLeadToTheClassWhichTheStudentJoins() {
        JoinClassActivity choose = open(7001);
        View classes = page(choose, JoinClassListFragment.class);
        awaitUi(() -> (Screens.withText(classes, "日语N2晚班") != null));
        List<String> texts = Screens.texts(choose);
        int weekend = texts.indexOf("日语N2周末班");
        // weekend > 0 means the weekend class text is not the first text on screen. The summer
        // class must not be shown at all.
        assertTrue(texts.toString(), weekend > 0 && texts.contains("19") && texts.contains("开班日期：  2024-09-07")
                && texts.contains("上课地点：  朝阳校区") && texts.contains("日语N2晚班") && !texts.contains("日语N2暑期班"));

        tap(row(text(classes, "日语N2周末班")));
        Intent info = Screens.nextStarted(choose);
        // The row tap starts the class detail for class 501 and passes product 7001 along.
        assertEquals(501, info.getIntExtra("classId", 0));
        assertEquals(7001, info.getIntExtra("productId", 0));
        ClassInfoActivity detail = Screens.launch(info);
        awaitUi(() -> Screens.withText(detail, "张老师") != null);
        assertEquals("[日]日语N2周末班", ((CollapsingToolbarLayout) detail.findViewById(R.id.coordinator)).getTitle().toString());
        // Before joining, both the not-joined block and the bottom bar with the join button are
        // visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_un_join_class).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());

        tap(detail.findViewById(R.id.tv_join_class));
        assertTrue(awaitUi(() -> "已加入日语N2周末班".equals(ShadowToast.getTextOfLatestToast())));
        JavaClassApi api = JavaClassApi.of(server.store());
        // After the join, the store links product 7001 to class 501 and lists student 1001 in it.
        assertEquals(501, api.classOfProduct(7001));
        assertTrue(api.studentsOf(501).contains(1001));
        Intent products = Screens.nextStarted(detail);
        assertEquals(MyProductActivity.class.getName(), products.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP and SINGLE_TOP, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, products.getFlags());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void chosenTeachingBasesFilterTheClasses() {
        JoinClassActivity choose = open(7001);
        View classes = page(choose, JoinClassListFragment.class);
        awaitUi(() -> (Screens.withText(classes, "日语N2晚班") != null));

        tap(text(choose, "筛选校区"));
        AlertDialog dialog = (AlertDialog) Screens.await(ShadowAlertDialog::getLatestAlertDialog);
        // The dialog lists three bases, and index 1 is the one picked.
        assertEquals(3, dialog.getListView().getCount());
        assertEquals("海淀校区", dialog.getListView().getItemAtPosition(1));
        shadowOf(dialog).clickOnItem(1);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the dialog reloads the list with only the chosen base: the evening class
        // stays, while the weekend and small classes go.
        assertTrue(awaitUi(() -> !(Screens.withText(classes, "日语N2周末班") != null)));
        assertTrue((Screens.withText(classes, "日语N2晚班") != null));
        assertFalse((Screens.withText(classes, "日语N2精品小班") != null));

        // a pull to refresh keeps the chosen bases
        SmartRefreshLayout refresh = classes.findViewById(R.id.refresh_layout);
        // The test waits until the layout's state is back to None, meaning the reload has ended.
        assertTrue(refresh.autoRefresh());
        awaitUi(() -> refresh.getState() == RefreshState.None);
        assertTrue((Screens.withText(classes, "日语N2晚班") != null));
        assertFalse((Screens.withText(classes, "日语N2周末班") != null));
    }

    @Test
    public void teachersOfTheProductShowTheirProfileAndOpenClasses() {
        JoinClassActivity choose = open(7001);
        tap(text(choose, "按老师"));
        View teachers = page(choose, JoinClassTeacherListFragment.class);
        awaitUi(() -> (Screens.withText(teachers, "铃木老师") != null));
        // The teacher row shows one class waiting to open.
        assertTrue((Screens.withText(teachers, "待开班级：1") != null));
        tap(row(text(teachers, "铃木老师")));
        Intent start = Screens.nextStarted(choose);
        assertEquals(2003, start.getIntExtra("teacherId", 0));
        // From the chooser, enterType is true; from the class detail it is false.
        assertTrue(start.getBooleanExtra("enterType", false));

        TeacherInfoActivity teacher = Screens.launch(start);
        awaitUi(() -> Screens.withText(teacher, "13900000003") != null && Screens.withText(teacher, "日语N2晚班") != null);
        List<String> texts = Screens.texts(teacher);
        assertTrue(texts.toString(), texts.contains("铃木老师") && texts.contains("母语外教，地道口语")
                && texts.contains("情景会话") && texts.contains("老师主页") && texts.contains("待开班级"));
        tap(text(teacher, "待开班级"));
        // Tapping the tab text moves the teacher pager to page 1.
        assertEquals(1, ((ViewPager) teacher.findViewById(R.id.vp_teacher_info)).getCurrentItem());
        tap(row(text(teacher, "日语N2晚班")));
        Intent info = Screens.nextStarted(teacher);
        assertEquals(ClassInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(502, info.getIntExtra("classId", 0));
        // The product id is carried from the chooser through the teacher screen into the class
        // detail.
        assertEquals(7001, info.getIntExtra("productId", 0));

        tap(teacher.findViewById(R.id.tv_send_message));
        assertEquals(P2PMessageActivity.class.getName(), Screens.nextStarted(teacher).getComponent().getClassName());
        // Sending a message starts the chat screen and finishes the teacher screen.
        assertTrue(teacher.isFinishing());
    }
}
