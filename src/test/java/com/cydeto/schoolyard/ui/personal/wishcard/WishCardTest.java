/*
 * Drives the wish card screens under Robolectric against a school server that setUp starts and
 * tearDown stops around each test, logged in as the account 13800000001. The list test checks the
 * rows, the explanation dialog and the intent that opens a detail. The detail test loads cards
 * 901, 902 and 903 in turn and checks how each status changes the detail screen. The application
 * test walks the submit checks in their order: WeChat must be installed, then an image must be
 * picked, then WeChat must answer the share. card reads the server store to see whether the card
 * was applied, and weChatAnswers plays WeChat's reply.
 */
package com.cydeto.schoolyard.ui.personal.wishcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaPersonalApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.wxapi.WXEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

/**
 * Wish cards: the list and its explanation, the detail by status, and the application, which
 * needs WeChat, an image and WeChat's word that the Timeline share went out.
 */
@RunWith(RobolectricTestRunner.class)
public class WishCardTest {
    /**
     * Set in setUp and passed to Screens.stop in tearDown; card reads the wish cards from its
     * store.
     */
    private SchoolServer server;
    private final Application app = RuntimeEnvironment.getApplication();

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
     * Scans the store's wishCards array for a matching id and returns null when none matches, so
     * callers that read status from a missing card fail with a NullPointerException.
     */
    private JsonObject card(int id) {
        for (JsonElement e : JavaPersonalApi.of(server.store()).read("wishCards")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The wait on the applicant label's prefix holds until the loaded card has been bound, so the
     * assertions that follow don't read the layout's default texts.
     */
    private static WishCardDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishCardDetailActivity.class)
                .putExtra("wishCardId", id);
        WishCardDetailActivity detail = Robolectric.buildActivity(WishCardDetailActivity.class, intent).setup().get();
        Screens.awaitUi(() -> text(detail, R.id.tv_apply_user).startsWith("申请人"));
        return detail;
    }

    /** WeChat answers the share the way it does: it starts the app's WXEntryActivity through the SDK's channel. */
    private void weChatAnswers(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.transaction = "share_wish_card_img";
        Bundle bundle = new Bundle();
        // toBundle writes errCode and transaction into the bundle that the channel delivers to the
        // app.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=WECHAT_APP_ID_PLACEHOLDER";
        args.bundle = bundle;
        // send must report success; the intent it starts is then taken from the application's
        // queue of started activities, checked to target WXEntryActivity and built, so that
        // activity receives the response with the given errCode.
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void listShowsTheCardsTheExplanationAndOpensADetail() {
        WishCardActivity screen = Robolectric.buildActivity(WishCardActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_wish_card);
        // The three seeded cards must be bound before the texts are read; the first row is card
        // 901, as the last assertion shows.
        Screens.awaitUi(() -> list.getChildCount() == 3);
        List<String> texts = Screens.texts(screen);
        // The seeded dates are relative to today, so the expected deadline is computed the same
        // way; the list of texts is the failure message, so a failure shows what was rendered.
        assertTrue(texts.toString(), texts.containsAll(List.of("2024春季-日语N3全程班", "心愿卡额度：￥500.00",
                "有效截止日期：" + LocalDate.now().plusDays(30), "2023夏季-韩语初级班")));

        // withText returns null when no shown view has the text, so the null check proves that the
        // close button dismissed the explanation.
        Screens.withText(screen, "活动说明").performClick();
        assertNotNull(Screens.withText(screen, "关闭"));
        Screens.withText(screen, "关闭").performClick();
        assertNull(Screens.withText(screen, "关闭"));

        list.getChildAt(0).performClick();
        Intent detail = Screens.nextStarted(screen);
        assertEquals(WishCardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(901, detail.getIntExtra("wishCardId", 0));
    }

    @Test
    public void detailsFollowTheCardStatus() {
        WishCardDetailActivity pending = open(901);
        assertEquals("待申请心愿卡", text(pending, R.id.tv_title));
        assertEquals("总学费：￥3980.00", text(pending, R.id.tv_total_fee));
        assertEquals("已交学费：￥3980.00", text(pending, R.id.tv_pay_fee));
        // The same quota is formatted two ways on the detail, one with one decimal place and one
        // with two, and both forms are pinned here.
        assertEquals("心愿卡额度：￥500.0", text(pending, R.id.tv_card_quota_1));
        assertEquals("心愿卡额度：￥500.00", text(pending, R.id.tv_card_quota_2));
        assertEquals("申请人：王小明", text(pending, R.id.tv_apply_user));
        assertEquals("有效截止日期：" + LocalDate.now().plusDays(30), text(pending, R.id.tv_closing_date));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_submit).getVisibility());
        // The pending card has no picture yet, so its single cell is the add cell; after a pick
        // the count becomes 2.
        assertEquals(1, ((RecyclerView) pending.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        // A long press copies the share text: the toast confirms it, and the clipboard must hold
        // exactly the text shown.
        pending.findViewById(R.id.tv_share_text).performLongClick();
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(pending, R.id.tv_share_text), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Card 902 is used, so the date row shows its use date, 60 days ago, and both submit and
        // share are hidden.
        WishCardDetailActivity used = open(902);
        assertEquals("已完成心愿卡", text(used, R.id.tv_title));
        assertEquals("使用时间：" + LocalDate.now().minusDays(60), text(used, R.id.tv_closing_date));
        assertEquals(View.GONE, used.findViewById(R.id.tv_submit).getVisibility());
        assertEquals(View.GONE, used.findViewById(R.id.tv_share_text).getVisibility());
        // the two images, read-only: no add cell
        assertEquals(2, ((RecyclerView) used.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        // Card 903 is invalid: the date row shows the invalidation date, 90 days ago, and submit,
        // images, the image label and the applicant are all hidden.
        WishCardDetailActivity invalid = open(903);
        assertEquals("已失效心愿卡", text(invalid, R.id.tv_title));
        assertEquals("失效时间：" + LocalDate.now().minusDays(90), text(invalid, R.id.tv_closing_date));
        for (int id : new int[]{R.id.tv_submit, R.id.rv_images, R.id.tv_image, R.id.tv_apply_user}) {
            assertEquals(View.GONE, invalid.findViewById(id).getVisibility());
        }
    }

    @Test
    public void applyingNeedsWeChatAnImageAndASuccessfulShare() throws Exception {
        WishCardDetailActivity detail = open(901);
        View submit = detail.findViewById(R.id.tv_submit);
        // No package for WeChat is installed yet, so submission stops at the first check.
        submit.performClick();
        assertEquals("您的设备未安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0123456789abcdef")};
        // Installing a package under WeChat's package name makes the app see WeChat; the empty
        // wait lets pending main-thread work run before the second tap.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Screens.awaitUi(() -> true);
        submit.performClick();
        // With WeChat present, submission stops at the next check, the missing image.
        assertEquals("请上传图片凭证再提交", ShadowToast.getTextOfLatestToast());

        // the proof picture, picked in the picture selector
        File picture = new File(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "receipt.png");
        picture.getParentFile().mkdirs();
        // The bytes of a resource image are kept so they can be compared with the stored upload at
        // the end.
        byte[] bytes = Files.readAllBytes(new File("src/main/res/mipmap/img_default_image.png").toPath());
        Files.write(picture.toPath(), bytes);
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        RecyclerView images = detail.findViewById(R.id.rv_images);
        Screens.pick(detail, () -> images.getChildAt(0).performClick(), picture);
        // Two cells after the pick: the picked image plus the add cell.
        Screens.awaitUi(() -> images.getAdapter().getItemCount() == 2);

        // the share goes to WeChat, which cannot answer here: nothing is uploaded or applied
        Screens.awaitUi(() -> true);
        submit.performClick();
        Screens.settle(500);
        // Status 1 is the pending state, and it stays 1 both while the share is unanswered and
        // after a cancelled answer.
        assertEquals(1, card(901).get("status").getAsInt());
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        Screens.settle(500);
        assertEquals(1, card(901).get("status").getAsInt());

        // Only an ERR_OK answer leads to the upload and the application.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Screens.awaitUi(() -> Screens.withText(detail, "心愿卡已申请，清注意查收~") != null);
        JsonObject applied = card(901);
        // Applying sets the status to 0 and stores the uploaded names joined by commas; one
        // picture gives one name, whose stored bytes must equal the picked file's bytes.
        assertEquals(0, applied.get("status").getAsInt());
        String[] names = applied.get("imageUrls").getAsString().split(",");
        assertEquals(1, names.length);
        assertArrayEquals(bytes, JavaPersonalApi.of(server.store()).uploaded(names[0]));
        assertNotNull(Screens.withText(detail, "温馨提示"));
        // Confirming the notice dialog finishes the detail, and the success message is then no
        // longer among its texts.
        Screens.withText(detail, "确定").performClick();
        assertTrue(detail.isFinishing());
        assertFalse(Screens.texts(detail).contains("心愿卡已申请，清注意查收~"));
    }
}
