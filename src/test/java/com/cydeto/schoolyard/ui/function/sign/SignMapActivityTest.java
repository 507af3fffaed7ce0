/*
 * Tests the map sign screen, with a fake device position supplied through two system properties.
 * Inside the sign point's 200 m circle, the sign button is enabled. Tapping it first shows the
 * lesson's questionnaire; once that is answered, a second tap signs at the latest fix. The test
 * then checks the stored answers and position. Outside the circle, or with no fix, the button
 * stays disabled, and the screen gives the distance to the circle's edge in m or km.
 */
package com.cydeto.schoolyard.ui.function.sign;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static com.cydeto.schoolyard.ui.function.JavaSignTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.server.JavaSignApi;
import com.cydeto.schoolyard.server.SchoolServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Java map sign: the position against the sign point's radius, the questionnaire, the sign. */
@RunWith(RobolectricTestRunner.class)
public class SignMapActivityTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
        Screens.javaLogIn("13800000001", false);
    }

    @After
    public void tearDown() {
        Screens.stop(server);
        // Both properties are cleared so that no position carries over into a later test; the
        // no-fix test relies on starting without one.
        System.clearProperty("schoolyard.latitude");
        System.clearProperty("schoolyard.longitude");
    }

    /**
     * Sets the position the map screen reads as its current fix. It takes effect at the next
     * location, so a change during a test needs the relocate button.
     */
    private static void at(double latitude, double longitude) {
        System.setProperty("schoolyard.latitude", String.valueOf(latitude));
        System.setProperty("schoolyard.longitude", String.valueOf(longitude));
    }

    /** The map sign of lesson 4001 (class 301, teachbase 11) as the sign list opens it. */
    private static SignMapActivity openMap() {
        // A bare activity calls start the way the sign list would, and Screens.open then gives
        // back the map screen it started.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SignMapActivity.start(list, 4001, 11, 1, 301, 1001301, "王小明");
        return Screens.open(list, SignMapActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the option with that text in a question row. */
    private static void choose(View question, String option) {
        // Searches the question row's option buttons for an exact text match and clicks the first
        // match. An option that is missing fails the test rather than passing silently.
        ViewGroup options = question.findViewById(R.id.ll_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            CompoundButton b = (CompoundButton) options.getChildAt(i);
            if (option.contentEquals(b.getText())) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    @Test
    public void insideTheAreaSignsAfterTheQuestionnaire() {
        // This is about 67 m north and 34 m east of the sign point (0.0006° and 0.0004° at
        // latitude 39.92°), roughly 75 m in all. That lies well inside the 200 m circle.
        at(39.9225, 116.4440);
        SignMapActivity map = openMap();
        awaitUi(() -> "已进入签到范围".equals(text(map, R.id.tv_enter_area)));
        assertEquals("签到点:301教室", text(map, R.id.tv_sign_address));
        assertTrue(map.findViewById(R.id.rl_sign).isEnabled());

        // The lesson asks its questionnaire first.
        map.findViewById(R.id.rl_sign).performClick();
        View decor = map.getWindow().getDecorView();
        // The questions are in a dialog attached to the window, so the check looks through the
        // decor view. It waits until the dialog exists and holds all three questions.
        awaitUi(() -> decor.findViewById(R.id.rv_questions) != null
                && ((RecyclerView) decor.findViewById(R.id.rv_questions)).getAdapter().getItemCount() == 3);
        RecyclerView questions = decor.findViewById(R.id.rv_questions);
        View confirm = decor.findViewById(R.id.iv_confirm);
        choose(row(questions, R.id.tv_question_title, "1. 本节课老师的讲解是否清楚？"), "非常清楚");
        choose(row(questions, R.id.tv_question_title, "2. 你希望增加哪些练习？（多选）"), "听力");
        choose(row(questions, R.id.tv_question_title, "2. 你希望增加哪些练习？（多选）"), "口语");
        // Two questions are answered but the text question is still empty, so confirm stays
        // disabled.
        assertFalse(confirm.isEnabled());
        ((EditText) row(questions, R.id.tv_question_title, "3. 对本节课的建议").findViewById(R.id.et_answer))
                .setText("多一些会话练习");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        awaitUi(() -> decor.findViewById(R.id.rl_gift).isShown());
        assertEquals("提交成功，感谢作答！", ShadowToast.getTextOfLatestToast());
        assertEquals("恭喜抽中“7天免费延长卡”", ((TextView) decor.findViewById(R.id.tv_title)).getText().toString());
        JsonObject answer = JavaSignApi.of(server.store()).surveyAnswers.get(0);
        // Choices are stored as comma-terminated option numbers, and the text answer is stored as
        // written. Here the single choice is "1," and the two-option choice is "1,2,".
        assertEquals("[\"1,\",\"1,2,\",\"多一些会话练习\"]", answerTexts(answer));
        // A second tap on the same confirm view moves past the gift before signing is tried again.
        confirm.performClick();

        // Then the sign goes through, at the position of the latest fix.
        map.findViewById(R.id.rl_sign).performClick();
        awaitUi(() -> "已签到".equals(text(map, R.id.tv_sign_text)));
        assertEquals("签到成功", text(map, R.id.tv_enter_area));
        JsonObject attend = JavaSignApi.of(server.store()).attend(1001, 4001);
        // The stored latitude must equal the injected fix, so only floating-point noise is
        // tolerated.
        assertEquals(39.9225, attend.get("latitude").getAsDouble(), 1e-9);
    }

    /**
     * Picks out each question's answer field, in server order, as a JSON array string that can be
     * compared in one assertion.
     */
    private static String answerTexts(JsonObject answer) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : answer.getAsJsonArray("surveyLibraryModels")) {
            out.add(e.getAsJsonObject().get("answer"));
        }
        return out.toString();
    }

    @Test
    public void outsideTheAreaTheSignStaysOffAndTellsTheDistance() {
        // No fix at all: nothing is measured, and the sign stays off.
        SignMapActivity map = openMap();
        // Waiting on the sign point's address shows the lesson has loaded even though no fix
        // exists.
        awaitUi(() -> "签到点:301教室".equals(text(map, R.id.tv_sign_address)));
        // This gives time for a fix that never comes. The area text stays empty because nothing
        // has been measured.
        Screens.settle(1500);
        assertEquals("", text(map, R.id.tv_enter_area));
        assertFalse(map.findViewById(R.id.rl_sign).isEnabled());

        // 1700 m north of the sign point, 1500 m from the edge of its 200 m circle.
        at(39.9219 + 0.01529, 116.4436);
        map.findViewById(R.id.iv_re_location).performClick();
        // The wait is on the unit suffix because the text changes only once the relocated fix has
        // been measured.
        awaitUi(() -> text(map, R.id.tv_enter_area).endsWith("km"));
        assertEquals("未进入签到范围，距离1.5km", text(map, R.id.tv_enter_area));
        assertFalse(map.findViewById(R.id.rl_sign).isEnabled());

        // 600 m away: in metres.
        at(39.9219 + 0.0072, 116.4436);
        map.findViewById(R.id.iv_re_location).performClick();
        // The wait also excludes km, because a text ending in "km" also ends in "m" and the
        // previous text would otherwise pass at once.
        awaitUi(() -> text(map, R.id.tv_enter_area).endsWith("m") && !text(map, R.id.tv_enter_area).endsWith("km"));
        assertEquals("未进入签到范围，距离601m", text(map, R.id.tv_enter_area));
    }
}
