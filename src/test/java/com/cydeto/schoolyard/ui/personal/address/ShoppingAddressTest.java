/*
 * Robolectric tests of the shopping-address list and its edit screen, checked against the
 * addresses stored by the school server. The list test swipes rows to open a popup menu, makes the
 * second address the default and deletes both addresses. The adding test taps save once per
 * missing field, fills one field after each refusal, picks a region and checks the saved record.
 * The editing test loads an existing address, changes it and checks that the default flags stay as
 * they were. Each test gets its own server from setUp and tearDown.
 */
package com.cydeto.schoolyard.ui.personal.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaPersonalApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.personal.PersonalTesting;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Shopping addresses: the list with its swipe menus, adding with the region picker, editing. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingAddressTest {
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
     * Reads every stored address through JavaPersonalApi and keeps those whose userId matches, in
     * stored order; an unknown user gives an empty list.
     */
    private List<JsonObject> addressesOf(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : JavaPersonalApi.of(server.store()).read("addresses")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * Linear search by id that returns null when the id is absent; callers dereference the result.
     */
    private static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    /** Swipes the row left and taps the menu item with the text; returns the menu's texts. */
    private static List<String> swipeAndTap(RecyclerView list, int row, String item) {
        PersonalTesting.swipeLeft(list, list.getChildAt(row));
        // The swipe shows the menu as a PopupWindow, and the latest one is taken as this row's
        // menu.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ViewGroup items = (ViewGroup) menu.getContentView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView button = (TextView) items.getChildAt(i);
            texts.add(button.getText().toString());
            // Every button's text is collected even after the match is clicked, so the caller sees
            // the whole menu.
            if (item.contentEquals(button.getText())) button.performClick();
        }
        return texts;
    }

    @Test
    public void listSetsADefaultAndDeletes() {
        Screens.javaLogIn("13800000001", false);
        ShoppingAddressActivity screen = Robolectric.buildActivity(ShoppingAddressActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_address);
        // Account 1001 has two stored addresses, so two bound rows mean the list has loaded.
        Screens.awaitUi(() -> list.getChildCount() == 2);
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("王小明", "13800000001", "默认",
                "北京市 北京市 海淀区 中关村大街1号", "王大明", "上海市 上海市 徐汇区 漕溪北路88号")));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_add_address).getVisibility());

        // a row that is not the default offers both items
        assertEquals(List.of("设为默认", "删除"), swipeAndTap(list, 1, "设为默认"));
        // The server must mark 502 as default and 501 as not; after that, the list shows the new
        // default first.
        Screens.await(() -> byId(addressesOf(1001), 502).get("isDefault").getAsBoolean());
        assertFalse(byId(addressesOf(1001), 501).get("isDefault").getAsBoolean());
        Screens.awaitUi(() -> "王大明".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_consignee)).getText()));

        // the default row offers only 删除
        assertEquals(List.of("删除"), swipeAndTap(list, 0, "删除"));
        Screens.awaitUi(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1);
        assertEquals(1, addressesOf(1001).size());
        assertEquals(501, addressesOf(1001).get(0).get("id").getAsInt());

        // Deleting the last address switches the screen to its empty view, while the add button
        // stays visible.
        swipeAndTap(list, 0, "删除");
        Screens.awaitUi(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertTrue(addressesOf(1001).isEmpty());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_add_address).getVisibility());
    }

    @Test
    public void addingChecksTheFourFieldsInOrderThenSavesADefaultAddress() throws Exception {
        Screens.javaLogIn("13800000002", false);
        ShoppingAddressActivity screen = Robolectric.buildActivity(ShoppingAddressActivity.class).setup().get();
        View add = screen.findViewById(R.id.tv_add_address);
        Screens.awaitUi(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        Intent started = Screens.nextStarted(screen);
        // A new address is requested with addressId 0, and the editor shows the create title.
        assertEquals(0, started.getIntExtra("addressId", -1));
        EditAddressActivity edit = Screens.launch(started);
        assertEquals("新建地址", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());

        View save = edit.findViewById(R.id.tv_save);
        // Each save tap is refused with the message for the first field still missing. The phone
        // message appears twice because a phone made only of spaces counts as empty. The two
        // arrays run in step: refusal i is followed by fill i.
        String[] expected = {"收货人不能为空", "联系电话不能为空", "联系电话不能为空", "请选择所在区域", "请填写详细街道地址"};
        Runnable[] fill = {
                () -> ((EditText) edit.findViewById(R.id.et_consignee)).setText("李小红"),
                () -> ((EditText) edit.findViewById(R.id.et_phone_number)).setText("   "),
                () -> ((EditText) edit.findViewById(R.id.et_phone_number)).setText("13700000000"),
                () -> {
                    // Opens the region picker dialog. Its wheels are found through the title's
                    // grandparent, whose second child holds one wheel per level.
                    edit.findViewById(R.id.rl_area).performClick();
                    Dialog picker = ShadowDialog.getLatestDialog();
                    View title = Screens.withText(picker.getWindow().getDecorView(), "城市选择");
                    // The province wheel turned from 北京市 to 天津市, a province the shipped list once lacked.
                    ViewGroup wheels = (ViewGroup) ((ViewGroup) title.getParent().getParent()).getChildAt(1);
                    ((WheelView) wheels.getChildAt(0)).setCurrentItem(1);
                    // Wheel 0 is the province wheel. The other wheels are not touched, and after
                    // confirming the area reads 天津市 天津市 和平区 as checked below.
                    Screens.withText(picker.getWindow().getDecorView(), "确定").performClick();
                },
                () -> ((EditText) edit.findViewById(R.id.et_address_detail)).setText("王府井大街2号"),
        };
        for (int i = 0; i < expected.length; i++) {
            save.performClick();
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            // These empty waits run the UI loop, so the toast and the field change are processed
            // before the next step.
            Screens.awaitUi(() -> true);
            fill[i].run();
            Screens.awaitUi(() -> true);
        }
        assertEquals("天津市 天津市 和平区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        // None of the refused saves reached the server.
        assertTrue(addressesOf(1002).isEmpty());

        save.performClick();
        Screens.awaitUi(edit::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = addressesOf(1002).get(0);
        assertEquals("李小红", saved.get("collectUserName").getAsString());
        assertEquals("13700000000", saved.get("mobile").getAsString());
        // The picked district is stored as area code 120101, not as text.
        assertEquals(120101, saved.get("areaCode").getAsInt());
        assertEquals("王府井大街2号", saved.get("roadDetail").getAsString());
        // The switch was never touched, yet this account's first address is saved as the default.
        assertTrue(saved.get("isDefault").getAsBoolean());
    }

    @Test
    public void editingLoadsTheAddressAndSavesItWithTheDefaultSwitch() throws Exception {
        Screens.javaLogIn("13800000001", false);
        ShoppingAddressActivity screen = Robolectric.buildActivity(ShoppingAddressActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_address);
        Screens.awaitUi(() -> list.getChildCount() == 2);
        // Tapping a row body, rather than swiping it, opens the editor for that address.
        list.getChildAt(1).performClick();
        Intent started = Screens.nextStarted(screen);
        assertEquals(502, started.getIntExtra("addressId", 0));
        EditAddressActivity edit = Screens.launch(started);
        EditText detail = edit.findViewById(R.id.et_address_detail);
        // The fields are filled from the server after launch, so waiting for the detail text means
        // loading is done.
        Screens.awaitUi(() -> "漕溪北路88号".contentEquals(detail.getText()));
        assertEquals("编辑地址", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王大明", ((EditText) edit.findViewById(R.id.et_consignee)).getText().toString());
        assertEquals("上海市 上海市 徐汇区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());

        // The clear icon empties the consignee field; the name is typed back so that the save
        // passes the checks.
        edit.findViewById(R.id.iv_clear).performClick();
        assertEquals("", ((EditText) edit.findViewById(R.id.et_consignee)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_consignee)).setText("王大明");
        detail.setText("漕溪北路99号");
        Screens.awaitUi(() -> true);
        edit.findViewById(R.id.tv_save).performClick();
        Screens.awaitUi(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = byId(addressesOf(1001), 502);
        assertEquals("漕溪北路99号", saved.get("roadDetail").getAsString());
        assertFalse("the default switch stayed off", saved.get("isDefault").getAsBoolean());
        // Editing a non-default address leaves 501 as the default.
        assertTrue(byId(addressesOf(1001), 501).get("isDefault").getAsBoolean());
    }
}
