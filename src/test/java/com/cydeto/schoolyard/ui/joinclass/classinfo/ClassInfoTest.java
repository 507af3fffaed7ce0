/*
 * Opens a class's detail screen for a class id and a product id, under different logged-in
 * students, and checks which parts show and where each button leads. setUp does no login; each
 * test logs in itself. The open helper waits until the member list has an adapter or the
 * not-joined block shows, since either one appears once details load. Button targets are read from
 * the next intent the screen started.
 */
package com.cydeto.schoolyard.ui.joinclass.classinfo;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.imkit.business.session.activity.P2PMessageActivity;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaClassApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.function.rating.student.StudentRatingActivity;
import com.cydeto.schoolyard.ui.function.record.RecordBookActivity;
import com.cydeto.schoolyard.ui.homework.HomeworkListActivity;
import com.cydeto.schoolyard.ui.homework.Student;
import com.cydeto.schoolyard.ui.joinclass.JoinClassActivity;
import com.cydeto.schoolyard.ui.joinclass.map.SchoolLocationActivity;
import com.cydeto.schoolyard.ui.joinclass.teacherinfo.TeacherInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A class's detail: what a member, a buyer and a visitor see, and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class ClassInfoTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    private static ClassInfoActivity open(int classId, int productId) {
        // Product id 0 is also passed through unchanged; the visitor case relies on it.
        ClassInfoActivity info = Student.open(ClassInfoActivity.class, c -> ClassInfoActivity.start(c, classId, productId));
        awaitUi(() -> ((RecyclerView) info.findViewById(R.id.rv_class_member)).getAdapter() != null
                || info.findViewById(R.id.ll_un_join_class).getVisibility() == View.VISIBLE);
        return info;
    }

    private static String started(ClassInfoActivity info, int button) {
        // Taps the button and returns the class name of the activity it started.
        tap(info.findViewById(button));
        return Screens.nextStarted(info).getComponent().getClassName();
    }

    @Test
    public void memberOfAClassInLessonsSeesMembersAndFunctionsButNoJoinBar() {
        Screens.javaLogIn("13800000001", false);
        ClassInfoActivity info = open(511, 7002);
        RecyclerView members = info.findViewById(R.id.rv_class_member);
        // Two member rows have to be laid out before names and counts are read.
        awaitUi(() -> members.getChildCount() == 2);
        assertTrue((Screens.withText(members, "王小明") != null) && (Screens.withText(members, "李小红") != null));
        ViewGroup count = (ViewGroup) info.findViewById(R.id.tv_class_current_student).getParent();
        // The two sibling texts are joined: the current count 2, then the limit 15, giving 2/15.
        assertEquals("2/15", ((TextView) count.getChildAt(0)).getText() + "" + ((TextView) count.getChildAt(1)).getText());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_function).getVisibility());
        // A member sees the function block but no bottom bar.
        assertEquals(View.GONE, info.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(R.mipmap.icon_class_learning,
                shadowOf(((ImageView) info.findViewById(R.id.iv_class_status)).getDrawable()).getCreatedFromResId());

        assertEquals(HomeworkListActivity.class.getName(), started(info, R.id.iv_homework));
        assertEquals(StudentRatingActivity.class.getName(), started(info, R.id.iv_ratting));
        tap(info.findViewById(R.id.rl_teacher));
        Intent teacher = Screens.nextStarted(info);
        assertEquals(TeacherInfoActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals(2001, teacher.getIntExtra("teacherId", 0));
        // From the class detail, enterType is false; from the chooser it is true.
        assertFalse(teacher.getBooleanExtra("enterType", true));
        tap(info.findViewById(R.id.tv_view_map));
        Intent map = Screens.nextStarted(info);
        assertEquals(SchoolLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("朝阳校区", map.getStringExtra("schoolName"));
        // The latitude is compared with a tolerance of 1e-9.
        assertEquals(39.9219, map.getDoubleExtra("latitude", 0), 1e-9);

        tap(info.findViewById(R.id.iv_more_function));
        // The record entry lives in the more-functions popup, so it is looked up in the decor view
        // after that popup opens.
        tap(info.getWindow().getDecorView().findViewById(R.id.rl_function_record));
        Intent record = Screens.nextStarted(info);
        assertEquals(RecordBookActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(1, record.getIntExtra("language", 0));
    }

    @Test
    public void joinBarNeedsABoughtProductAndAClassNotStartedAndAFullClassRefuses() {
        Screens.javaLogIn("13800000002", false);
        // This student's product 7003 is already tied to class 501, so the bottom bar offers to
        // choose again.
        ClassInfoActivity mine = open(501, 7003);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_re_choose_class).getVisibility());
        tap(mine.findViewById(R.id.tv_re_choose_class));
        Intent choose = Screens.nextStarted(mine);
        assertEquals(JoinClassActivity.class.getName(), choose.getComponent().getClassName());
        // Choosing again opens the chooser for the same product.
        assertEquals(7003, choose.getIntExtra("productId", 0));
        assertEquals(P2PMessageActivity.class.getName(), started(mine, R.id.tv_consult));

        ClassInfoActivity visitor = open(501, 0);
        // With product id 0 there is no bottom bar.
        assertEquals(View.GONE, visitor.findViewById(R.id.rl_bottom).getVisibility());

        ClassInfoActivity noTeacher = open(503, 7003);
        assertEquals(View.GONE, noTeacher.findViewById(R.id.tv_consult).getVisibility());
        // Class 503 has no teacher, so consult is hidden and the teacher row takes no taps.
        assertFalse(noTeacher.findViewById(R.id.rl_teacher).isClickable());

        ClassInfoActivity full = open(502, 7003);
        assertEquals(R.mipmap.icon_class_pending,
                shadowOf(((ImageView) full.findViewById(R.id.iv_class_status)).getDrawable()).getCreatedFromResId());
        tap(full.findViewById(R.id.tv_join_class));
        assertTrue(awaitUi(() -> "班级人数已满".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(full.isFinishing());
        // The refused join for full class 502 keeps the screen open and leaves product 7003 tied
        // to class 501.
        assertEquals(501, JavaClassApi.of(server.store()).classOfProduct(7003));
    }
}
