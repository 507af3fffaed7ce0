package com.cydeto.schoolyard.ui.function;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.server.SchoolServer;

import org.robolectric.Robolectric;

/** Shared steps of the Java sign-in and rating tests: the server, the login, waiting and tapping. */
public final class JavaSignTests {
    private JavaSignTests() {
    }

    /**
     * Stops the server. The main looper runs first, so that ButterKnife's click debouncing (a
     * static flag reset by a posted task) lets the next test's clicks through.
     */
    public static void stopServer(SchoolServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("schoolyard.server");
    }

    /**
     * Logged in as the Java login screen leaves it (password 123456): the token under
     * "user_token". A teacher logs in at login/teacher of the same server.
     */
    public static void login(String phone, boolean teacher) throws Exception {
        String md5 = EncryptUtils.encryptMD5ToString("123456");
        String hash = EncryptUtils.encryptMD5ToString(md5.toLowerCase()).toLowerCase();
        String token;
        if (teacher) {
            okhttp3.HttpUrl url = okhttp3.HttpUrl.get(System.getProperty("schoolyard.server")).resolve("/cydeto-school-plus/login/teacher");
            okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                    .post(new okhttp3.FormBody.Builder().add("loginKey", phone).add("password", hash).build()).build();
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                token = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").getAsString();
            }
        } else {
            token = HttpRetrofit.getInstance().httpService.login(phone, hash, md5, null, 1).blockingFirst().getData();
        }
        SPUtils.getInstance().put("user_token", token);
    }

    /** Creates the activity that the given one started, as Android would. */
    public static Activity open(Activity from) {
        Intent intent = Screens.nextStarted(from);
        assertNotNull("no activity started", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A page of the other version shown in an activity of its own, as a pager would show it. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The row of the list whose view textId shows the text (the list laid out first), or null. */
    public static View row(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View v = row.findViewById(textId);
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
                return row;
            }
        }
        return null;
    }
}
