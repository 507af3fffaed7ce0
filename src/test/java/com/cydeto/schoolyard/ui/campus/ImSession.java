package com.cydeto.schoolyard.ui.campus;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.entity.response.NIMTokenBean;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.server.SchoolServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper for the IM screens: logs this app in as the Java login does (token under
 * "user_token", IM token from refreshToken, NimUIKit.login), and plays another client of the
 * server (an app login, then the IM endpoints) that sends messages.
 */
public final class ImSession {
    /** md5(md5("123456")), the seed users' password as the app sends it. */
    private static final String PASSWORD = "14e1b600b1fd579f47433b88e8d85291";
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private ImSession() {
    }

    /** Logs the app in as the user with this phone (identity 1 student, 2 teacher), IM included. */
    public static void login(SchoolServer server, String phone, int identity) throws IOException {
        Screens.javaLogIn(phone, identity == 2);
        HttpResult<NIMTokenBean> nim = HttpRetrofit.getInstance().httpService
                .getNimToken(SPUtils.getInstance().getString("user_token")).blockingFirst();
        NimUIKit.login(new LoginInfo(nim.getData().account, nim.getData().token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
            }

            @Override
            public void onFailed(int code) {
                throw new AssertionError("IM login failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                throw new AssertionError(exception);
            }
        });
        Screens.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    /** Starts an activity; logout() closes it, so no observer of it outlives the test. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** The server of one test (Screens.Server); afterwards the IM is logged out before the server stops. */
    public static final class Server extends Screens.Server {
        @Override
        protected void after() {
            logout();
            super.after();
        }
    }

    /** Closes the activities open() started, logs the app out of IM and forgets the Java login. */
    public static void logout() {
        for (ActivityController<?> c : OPENED) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        OPENED.clear();
        NIMClient.getService(AuthService.class).logout();
        SPUtils.getInstance().remove("user_token");
    }

    /** Another client (another device) logs phone in to IM; returns its IM session. */
    public static String loginFromOtherClient(SchoolServer server, String phone, int identity) throws IOException {
        String token = appToken(server, phone, identity);
        JsonObject nim = call(server, new Request.Builder()
                .url(root(server) + "cydeto-school-plus/wangyiCloud/im/refreshToken").header("Login-Token", token));
        JsonObject session = call(server, new Request.Builder().url(server.baseUrl() + "nim/login")
                .post(new FormBody.Builder().add("accid", nim.get("accid").getAsString())
                        .add("token", nim.get("token").getAsString()).build()));
        return session.get("session").getAsString();
    }

    /** Another client: logs phone in to IM (its own session) and sends a text. */
    public static void sendFromOtherClient(SchoolServer server, String phone, int identity, String to,
                                           String sessionType, String text) throws IOException {
        String session = loginFromOtherClient(server, phone, identity);
        JsonObject body = new JsonObject();
        body.addProperty("sessionId", to);
        body.addProperty("sessionType", sessionType);
        body.addProperty("msgType", "text");
        body.addProperty("content", text);
        call(server, new Request.Builder().url(server.baseUrl() + "nim/send")
                .header("NIM-Session", session)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))));
    }

    private static String appToken(SchoolServer server, String phone, int identity) throws IOException {
        return call(server, new Request.Builder().url(server.baseUrl() + (identity == 2 ? "login/teacher" : "login/"))
                .post(new FormBody.Builder().add("loginKey", phone).add("password", PASSWORD).build()))
                .getAsString();
    }

    private static String root(SchoolServer server) {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /** The data of a code-200 envelope. */
    private static <T extends com.google.gson.JsonElement> T call(SchoolServer server, Request.Builder request)
            throws IOException {
        try (Response r = HTTP.newCall(request.build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            if (o.get("code").getAsInt() != 200) throw new IOException(o.toString());
            @SuppressWarnings("unchecked") T data = (T) o.get("data");
            return data;
        }
    }
}
