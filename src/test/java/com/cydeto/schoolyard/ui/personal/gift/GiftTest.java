/*
 * Exercises the gift screens against the local server, logged in as 13800000001. GiftActivity
 * shows unreceived and received gifts on two tabs, and openDetail goes from a named row on a tab
 * to the ReceivedDetailActivity it starts. The tests check both the displayed fields and the gift
 * records in the server's store. Receiving depends on the user's default address, which the test
 * removes and adds again through the same HTTP service the app uses.
 */
package com.cydeto.schoolyard.ui.personal.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.server.JavaPersonalApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My gifts: the two tabs, the detail of each kind, receiving a gift, copying the tracking number. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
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

    /**
     * Scans the gifts array that JavaPersonalApi reads from the store for the given id, and
     * returns null when no gift matches.
     */
    private JsonObject gift(int id) {
        for (JsonElement e : JavaPersonalApi.of(server.store()).read("gifts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the gift page, shows the tab and taps the row whose name is given; returns the detail screen. */
    private static ReceivedDetailActivity openDetail(String tab, String name) throws Exception {
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class).setup().get();
        // The tab label and then the named row are each awaited, because the list fills from the
        // server after setup.
        Screens.awaitUi(() -> Screens.withText(gifts, tab) != null);
        Screens.withText(gifts, tab).performClick();
        Screens.awaitUi(() -> Screens.withText(gifts, name) != null);
        View row = Screens.withText(gifts, name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent started = Screens.nextStarted(gifts);
        return Screens.launch(started);
    }

    @Test
    public void tabsListTheUnreceivedAndTheReceivedGifts() {
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class).setup().get();
        List<androidx.fragment.app.Fragment> pages = gifts.getSupportFragmentManager().getFragments();
        // Both tab fragments already have views after setup, so each list can be read before its
        // tab is selected; Optional.get throws if either fragment is missing.
        View unreceived = pages.stream().filter(f -> f instanceof UnReceivedFragment).findFirst().get().getView();
        View received = pages.stream().filter(f -> f instanceof ReceivedFragment).findFirst().get().getView();
        Screens.awaitUi(() -> Screens.texts(unreceived).contains("日语学习笔记本"));
        // Passing the collected texts as the message prints them if 09:30 is absent.
        assertTrue(Screens.texts(unreceived).toString(), Screens.texts(unreceived).contains("09:30"));
        assertFalse(Screens.texts(received).contains("保温杯"));

        Screens.withText(gifts, "已领取").performClick();
        Screens.awaitUi(() -> Screens.texts(received).containsAll(List.of("保温杯", "帆布袋")));
        assertFalse(Screens.texts(received).contains("日语学习笔记本"));
    }

    @Test
    public void anUnreceivedGiftIsReceivedOnlyWithADefaultAddress() throws Exception {
        ReceivedDetailActivity detail = openDetail("未领取", "日语学习笔记本");
        assertEquals("未领取详情", text(detail, R.id.tv_title));
        assertEquals("￥0.00", text(detail, R.id.tv_current_price));
        assertEquals("￥59.00", text(detail, R.id.tv_original_price));
        assertEquals("精装笔记本\n附赠五十音图书签", text(detail, R.id.tv_gift_desc));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_address_info).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_receive_type).getVisibility());

        // without a default address the server refuses and the page stays
        String token = SPUtils.getInstance().getString("user_token");
        // Deletes addresses 501 and 502 so that the server's default-address check fails, as the
        // refusal toast below expects.
        HttpRetrofit.getInstance().httpService.deleteShoppingAddress(token, 501).blockingFirst();
        HttpRetrofit.getInstance().httpService.deleteShoppingAddress(token, 502).blockingFirst();
        detail.findViewById(R.id.tv_confirm).performClick();
        Screens.awaitUi(() -> "请先添加默认收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        // After the refusal the gift keeps state 1, the value it had while listed as unreceived; a
        // successful receive moves it to 2.
        assertEquals(1, gift(701).get("state").getAsInt());

        ReqAddAddress address = new ReqAddAddress();
        address.collectUserName = "王小明";
        address.mobile = "13800000001";
        address.province = "北京市";
        address.provinceCode = 110000;
        address.city = "北京市";
        address.cityCode = 110100;
        address.area = "朝阳区";
        address.areaCode = 110105;
        address.roadDetail = "建国路3号";
        address.isDefault = true;
        // Adding an address with isDefault true is what lets the retry succeed, and the gift then
        // records this address's roadDetail.
        HttpRetrofit.getInstance().httpService.addShoppingAddress(token, address).blockingFirst();
        detail.findViewById(R.id.tv_confirm).performClick();
        Screens.awaitUi(detail::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        JsonObject received = gift(701);
        assertEquals(2, received.get("state").getAsInt());
        assertEquals("建国路3号", received.get("roadDetail").getAsString());
        assertEquals(1, received.get("receiveType").getAsInt());
    }

    @Test
    public void receivedDetailsShowTheDeliveryAndCopyTheTrackingNumber() throws Exception {
        ReceivedDetailActivity shipped = openDetail("已领取", "保温杯");
        assertEquals("已领取详情", text(shipped, R.id.tv_title));
        assertEquals("王小明 13800000001", text(shipped, R.id.tv_contact));
        assertEquals("中关村大街1号", text(shipped, R.id.tv_address_detail));
        assertEquals("已领取", text(shipped, R.id.tv_receive_status));
        assertEquals("顺丰速运 SF1234567890", text(shipped, R.id.tv_receive_type));
        assertEquals(View.GONE, shipped.findViewById(R.id.tv_confirm).getVisibility());
        // Copy shows a toast and puts only the tracking number, without the carrier name, on the
        // clipboard.
        shipped.findViewById(R.id.iv_copy_code).performClick();
        assertEquals("已复制单号", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.awaitUi(() -> true);
        ReceivedDetailActivity pickedUp = openDetail("已领取", "帆布袋");
        assertEquals("自取", text(pickedUp, R.id.tv_receive_type));
        // A self-pickup gift has no tracking number, so its copy icon is hidden.
        assertEquals(View.GONE, pickedUp.findViewById(R.id.iv_copy_code).getVisibility());
    }
}
