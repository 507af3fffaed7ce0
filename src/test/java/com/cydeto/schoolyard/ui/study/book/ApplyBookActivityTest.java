/*
 * Tests the book application form, which is opened from the title bar of the application list, for
 * the teacher account 13900000001 against a test server held by a rule. The first test fills every
 * field through its popups, submits, and then reads the new record in the server store and waits
 * for the list to show its order number. The second test submits after each step and expects the
 * check for the first missing field, until a zero count is refused. popupInput finds the popup's
 * text field by walking the view tree, and submit resets the toasts so that it returns the toast
 * from its own tap.
 */
package com.cydeto.schoolyard.ui.study.book;

import static com.cydeto.schoolyard.Screens.tap;
import static com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest.tapRow;
import static com.cydeto.schoolyard.ui.study.book.TeacherBookFragmentTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.databinding.ActivityApplyBookBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyBookActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    @Before
    public void setUp() throws Exception {
        // Navigation goes through the router, so its route map must be filled before any screen is
        // opened.
        Screens.await(() -> !com.therouter.router.RouteMapKt.isEmptyRouteMap());
        Screens.logIn("13900000001", true);
    }

    /** The EditText of the shown input popup (any EditText but the given one). */
    static EditText popupInput(Activity activity, View except) {
        return Screens.await(() -> editText(activity.getWindow().getDecorView(), except));
    }

    /**
     * Depth-first, in child order: returns the first shown EditText other than except, or null, so
     * Screens.await keeps polling until a popup shows one. The form's own reason field is passed
     * as except because it is shown too.
     */
    private static EditText editText(View v, View except) {
        if (v instanceof EditText && v != except && v.isShown()) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i), except);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private ApplyBookActivity open(BookApplyManagerActivity manager) {
        // The title bar's right view starts the form; the intent is checked to target
        // ApplyBookActivity and is then built into the activity.
        manager.getBinding().titleBar.getRightView().performClick();
        Intent intent = Screens.nextStarted(manager);
        assertEquals(ApplyBookActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ApplyBookActivity.class, intent).setup().get();
    }

    private static String submit(ApplyBookActivity apply) {
        // Resetting first keeps an earlier toast from being taken as the answer to this tap.
        ShadowToast.reset();
        tap(apply.getBinding().tvSubmit);
        return Screens.await(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void filledFormIsPostedAndTheApplicationListRefreshes() {
        BookApplyManagerActivity manager = Robolectric.buildActivity(BookApplyManagerActivity.class).setup().get();
        Screens.await(() -> Screens.withText(manager, "SQ202403120002"));
        ApplyBookActivity apply = open(manager);
        ActivityApplyBookBinding b = apply.getBinding();

        // The picks map to the ids the store checks: 上海分校 becomes regionId 2, 续班 becomes
        // classCategory 1 and 中级 becomes classLevel 2. The date picker is confirmed with its
        // default date.
        tap(b.tvRegion);
        tapText(apply, "上海分校");
        tap(b.tvClassCategory);
        tapText(apply, "续班");
        tap(b.tvLevel);
        tapText(apply, "中级");
        tap(b.tvUseDate);
        tapText(apply, "确定");
        b.etApplyReason.setText("暑期班用书");
        tap(b.ivAddBook);
        tapRow(apply, "新版标准日本语 初级 下", R.id.cl_root);
        tapText(apply, "确定");
        // The book row appears only after the picker closes, so the test waits for exactly one row
        // before opening its count popup and setting the count to 3.
        tap(Screens.await(() -> b.rvBooks.getChildCount() == 1 ? b.rvBooks.getChildAt(0) : null)
                .findViewById(R.id.tv_apply_count));
        popupInput(apply, b.etApplyReason).setText("3");
        tapText(apply, "确定");
        assertEquals("上海分校", b.tvRegion.getText().toString());

        assertEquals("申请成功", submit(apply));
        assertTrue(apply.isFinishing());
        // The new application is appended, so it is the last entry of applies; its first detail
        // carries the picked book's libraryId 502 and the count 3.
        JsonArray applies = school.server.store().read("applies").getAsJsonArray();
        JsonObject made = applies.get(applies.size() - 1).getAsJsonObject();
        assertEquals("暑期班用书", made.get("purpose").getAsString());
        assertEquals(2, made.get("regionId").getAsInt());
        assertEquals(1, made.get("classCategory").getAsInt());
        assertEquals(2, made.get("classLevel").getAsInt());
        JsonObject detail = made.getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals(502, detail.get("libraryId").getAsInt());
        assertEquals(3, detail.get("libraryApplyCount").getAsInt());
        // ApplyBookSuccessfulEvent reloads the list: the new application comes first.
        String number = made.get("orderNumber").getAsString();
        assertTrue(Screens.await(() -> Screens.withText(manager, number)) != null);
    }

    @Test
    public void missingFieldsAndZeroCountsAreRefusedInFormOrder() {
        BookApplyManagerActivity manager = Robolectric.buildActivity(BookApplyManagerActivity.class).setup().get();
        ApplyBookActivity apply = open(manager);
        ActivityApplyBookBinding b = apply.getBinding();
        // The store starts with 3 applications, and the last assertion proves that none of the
        // refused submits posted one.
        assertEquals("请选择分校", submit(apply));
        tap(b.tvRegion);
        tapText(apply, "北京分校");
        assertEquals("请选择班级分类", submit(apply));
        tap(b.tvClassCategory);
        tapText(apply, "续班");
        assertEquals("请选择班级级别", submit(apply));
        // Another category needs no level: the level row goes.
        tap(b.tvClassCategory);
        tapText(apply, "高考班");
        assertFalse(b.clClassLevel.isShown());
        assertEquals("请选择用书日期", submit(apply));
        tap(b.tvUseDate);
        tapText(apply, "确定");
        assertEquals("请填写申请用途", submit(apply));
        b.etApplyReason.setText("补货");
        assertEquals("请选择申请图书", submit(apply));
        tap(b.ivAddBook);
        tapRow(apply, "新版标准日本语 初级 上", R.id.cl_root);
        tapText(apply, "确定");
        tap(Screens.await(() -> b.rvBooks.getChildCount() == 1 ? b.rvBooks.getChildAt(0) : null)
                .findViewById(R.id.tv_apply_count));
        // With every field filled, the only error left is the count of 0, entered in the popup.
        popupInput(apply, b.etApplyReason).setText("0");
        tapText(apply, "确定");
        assertEquals("申请数量不能为0，请更正", submit(apply));
        assertFalse(apply.isFinishing());
        assertEquals(3, school.server.store().read("applies").getAsJsonArray().size());
    }
}
