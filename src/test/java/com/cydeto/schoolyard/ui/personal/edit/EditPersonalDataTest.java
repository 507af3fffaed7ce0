/*
 * Drives the profile editor against a local SchoolServer, logged in as 13800000001, and checks
 * both the screen and the server's stored user record with id 1001. openEditor fetches the user
 * info over HTTP and passes it in the way the personal page does. The child helper taps a row and
 * runs the nickname, school or signature screen that the tap started. It then feeds that screen's
 * result back through the Robolectric shadow, so the editor sees the same result path as on a
 * device. setUp logs in after serving, and tearDown logs out of ImSession before stopping the
 * server.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.db.University;
import com.cydeto.schoolyard.entity.response.UserInfoBean;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.campus.ImSession;
import com.cydeto.schoolyard.ui.home.MainActivity;
import com.cydeto.schoolyard.ui.personal.PersonalTesting;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Editing the profile: nickname, school (searched in the local university table), signature and
 * head picture (album or camera, uploaded at once), each saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPersonalDataTest {
    /**
     * Each test gets a new server from setUp, and user() reads its store directly, so the
     * assertions see what the server saved rather than what the screen shows.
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
        // Logs out before the server stops, the reverse of setUp's serve-then-login order.
        ImSession.logout();
        Screens.stop(server);
    }

    /**
     * Scans the users array for id 1001 and returns null if it is absent; callers chain get() on
     * the result, so a missing user would throw NullPointerException.
     */
    private JsonObject user() {
        for (JsonElement e : server.store().read("users").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == 1001) return e.getAsJsonObject();
        }
        return null;
    }

    /** The profile screen as the personal page opens it, with the user info it last fetched. */
    private EditPersonalDataActivity openEditor() {
        // Blocks on the first emission of getUserInfo, called with the stored user_token. The data
        // goes in as the userInfo extra, which is where the editor takes its starting values from.
        UserInfoBean info = HttpRetrofit.getInstance().httpService
                .getUserInfo(SPUtils.getInstance().getString("user_token")).blockingFirst().getData();
        Intent intent = new Intent(app, EditPersonalDataActivity.class).putExtra("userInfo", info);
        // setup() drives create, start and resume, so the returned screen is laid out and ready
        // for clicks.
        return Robolectric.buildActivity(EditPersonalDataActivity.class, intent).setup().get();
    }

    /**
     * Both overloads cast the found view to TextView, so the id must name a TextView or a subclass
     * such as EditText; an id missing from the layout throws NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the row, lets the child screen work, and hands its result back as Android does. */
    private static <T extends Activity> void child(EditPersonalDataActivity editor, int row, Class<T> type,
                                                   java.util.function.Consumer<T> work) throws Exception {
        Screens.awaitUi(() -> true);
        editor.findViewById(row).performClick();
        // getNextStartedActivityForResult removes the intent it returns from the shadow's queue,
        // so each child call consumes exactly the start that its own tap caused.
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Screens.launch(started);
        work.accept(screen);
        // The work passed in must leave the child finishing, as setResult plus finish does, or
        // there would be no result to hand back.
        assertTrue(screen.isFinishing());
        // Passing the original started intent lets the shadow match it to the request code of the
        // start, so the editor gets onActivityResult for the right row.
        shadowOf(editor).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void nicknameSchoolAndSignatureAreEditedThenSavedAndThePageShowsThem() throws Exception {
        // from the Java main screen's "me" page; the main screen fills the university table at start
        MainActivity main = PersonalTesting.openMeTab(server, "13800000001");
        View page = PersonalTesting.mePage(main);
        // Waits for both the page's nickname and the LitePal university table. The school screen
        // later searches that table and would find nothing while it is still empty.
        Screens.awaitUi(() -> text(page, R.id.tv_nickname).startsWith("小明")
                && !LitePal.where("universityName LIKE ?", "%大学%").find(University.class).isEmpty());
        Screens.settle(50);
        page.findViewById(R.id.tv_edit_personal_data).performClick();
        EditPersonalDataActivity editor = Screens.launch(Screens.nextStarted(main));
        assertEquals("小明", text(editor, R.id.tv_nickname));
        assertEquals("北京大学", text(editor, R.id.tv_school));
        assertEquals("13800000001", text(editor, R.id.tv_account));
        assertEquals("每天进步一点点", text(editor, R.id.tv_signature));
        // Save starts hidden because nothing differs yet from the fetched info.
        assertEquals(View.GONE, editor.findViewById(R.id.tv_save).getVisibility());

        // the same nickname back changes nothing
        child(editor, R.id.rl_nickname, EditNicknameActivity.class, nick -> {
            assertEquals("小明", ((EditText) nick.findViewById(R.id.et_nickname)).getText().toString());
            nick.findViewById(R.id.iv_back).performClick();
        });
        // Backing out with the name unchanged leaves Save hidden, so an identical result does not
        // count as a change.
        assertEquals(View.GONE, editor.findViewById(R.id.tv_save).getVisibility());

        child(editor, R.id.rl_nickname, EditNicknameActivity.class, nick -> {
            EditText field = nick.findViewById(R.id.et_nickname);
            field.setText("明明");
            // an editor action other than Done comes without a key event and changes nothing
            field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            assertFalse(nick.isFinishing());
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        });
        assertEquals("明明", text(editor, R.id.tv_nickname));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tv_save).getVisibility());

        child(editor, R.id.rl_school, EditSchoolActivity.class, school -> {
            EditText search = school.findViewById(R.id.et_school);
            search.setText("不存在");
            // A query with no match shows the empty-result text, with the query quoted inside it.
            assertEquals("没有找到“不存在”相关的学校", text(school, R.id.tv_no_result));
            search.setText("大学");
            RecyclerView rows = school.findViewById(R.id.rv_school);
            // "大学" matches three rows in the table, and the wait covers the list filling after the
            // text change.
            Screens.awaitUi(() -> rows.getChildCount() == 3);
            assertEquals(View.GONE, school.findViewById(R.id.tv_no_result).getVisibility());
            search.setText("清华");
            Screens.awaitUi(() -> rows.getChildCount() == 1);
            assertEquals("清华大学", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_school_name)).getText().toString());
            rows.getChildAt(0).performClick();
        });
        assertEquals("清华大学", text(editor, R.id.tv_school));

        child(editor, R.id.rl_signature, EditSignatureActivity.class, sign -> {
            // The counter shows the current length over a limit of 30: 每天进步一点点 is 7 characters,
            // and 新的签名 after the edit is 4.
            assertEquals("7/30", text(sign, R.id.tv_content_length));
            ((EditText) sign.findViewById(R.id.et_signature)).setText("新的签名");
            assertEquals("4/30", text(sign, R.id.tv_content_length));
            // The hardware back key also returns the edited signature, as the assertion after the
            // child shows.
            sign.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        });
        assertEquals("新的签名", text(editor, R.id.tv_signature));

        Screens.awaitUi(() -> true);
        editor.findViewById(R.id.tv_save).performClick();
        Screens.awaitUi(() -> "资料保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = user();
        assertEquals("明明", saved.get("cydetoNickName").getAsString());
        assertEquals("新的签名", saved.get("proclaim").getAsString());
        assertEquals("清华大学", saved.get("university").getAsString());
        // universityId is read as a string, 10002, the id saved together with the chosen school's
        // name.
        assertEquals("10002", saved.get("universityId").getAsString());
        assertFalse(editor.isFinishing());
        // The editor is not yet finishing right after the success toast; it finishes only once the
        // main looper has been advanced by 1.5 seconds, so the close is delayed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(editor.isFinishing());
        // the saved profile tells the page to load it again
        Screens.awaitUi(() -> text(page, R.id.tv_nickname).startsWith("明明"));
        assertEquals("新的签名", text(page, R.id.tv_signature));
    }

    /** The file the server serves at the URL (whichever part of the stand-in took the upload). */
    private static byte[] served(String url) throws Exception {
        // openStream throws IOException on a failed request, so an upload the server cannot serve
        // fails the test here.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aHeadPictureFromTheAlbumOrTheCameraIsUploadedAndSaved() throws Exception {
        EditPersonalDataActivity editor = openEditor();
        // Writes a real image into app-specific external pictures storage, so the picker returns a
        // file whose bytes can be compared with what the server serves after the upload.
        File picture = new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "head.png");
        picture.getParentFile().mkdirs();
        byte[] bytes = Files.readAllBytes(new File("src/main/res/mipmap/img_profile_photo.png").toPath());
        Files.write(picture.toPath(), bytes);
        // Grants both permissions up front, so neither the album path nor the camera path stops at
        // a permission request.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");

        String before = user().get("headImg").getAsString();
        editor.findViewById(R.id.civ_head).performClick();
        Screens.pick(editor, () -> Screens.withText(editor, "从相册选择").performClick(), picture);
        // The upload counts as done once headImg differs from its value before the pick. The file
        // served at the new URL must then equal the local picture byte for byte.
        Screens.awaitUi(() -> !before.equals(user().get("headImg").getAsString()));
        String album = user().get("headImg").getAsString();
        assertArrayEquals(bytes, served(album));
        Screens.awaitUi(() -> "资料保存成功".equals(ShadowToast.getTextOfLatestToast()));

        Screens.awaitUi(() -> true);
        editor.findViewById(R.id.iv_edit_head).performClick();
        // The camera path reuses the same picture file and must still produce a headImg different
        // from the album's.
        Screens.pick(editor, () -> Screens.withText(editor, "拍照").performClick(), picture);
        Screens.awaitUi(() -> !album.equals(user().get("headImg").getAsString()));
        assertArrayEquals(bytes, served(user().get("headImg").getAsString()));
    }

    @Test
    public void leavingAsksOnlyAfterAChangeAndADeniedAlbumSaysSo() throws Exception {
        EditPersonalDataActivity unchanged = openEditor();
        // With nothing changed, cancel finishes the screen at once, with no dialog.
        unchanged.findViewById(R.id.tv_cancel).performClick();
        assertTrue(unchanged.isFinishing());

        EditPersonalDataActivity editor = openEditor();
        // the album needs the storage permission: refused in its settings page, the screen says so
        // (Robolectric has no external storage volume until one is added; all-files access is refused)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // MODE_ERRORED on manage_external_storage makes the all-files access check fail, so
        // choosing the album opens a settings page instead of the picker.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode("android:manage_external_storage",
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        Screens.awaitUi(() -> true);
        editor.findViewById(R.id.civ_head).performClick();
        Screens.withText(editor, "从相册选择").performClick();
        Screens.awaitUi(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Coming back from settings with RESULT_CANCELED, while access is still refused, gives the
        // refusal toast.
        shadowOf(editor).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Screens.awaitUi(() -> "访问存储权限被禁止，打开后再试".equals(ShadowToast.getTextOfLatestToast()));

        child(editor, R.id.rl_signature, EditSignatureActivity.class, sign -> {
            ((EditText) sign.findViewById(R.id.et_signature)).setText("改了");
            sign.findViewById(R.id.iv_back).performClick();
        });
        Screens.awaitUi(() -> true);
        editor.findViewById(R.id.tv_cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(Screens.withText(ask.getWindow().getDecorView(), "资料已修改，确定放弃本次编辑吗？"));
        // The dialog's cancel button keeps the editor open; the back key then shows the same
        // question again, and its yes button discards the edit.
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(editor.isFinishing());
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(editor.isFinishing());
        // Discarding sent nothing to the server, so the original signature is still stored.
        assertEquals("每天进步一点点", user().get("proclaim").getAsString());
    }
}
