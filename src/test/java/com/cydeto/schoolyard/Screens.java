package com.cydeto.schoolyard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Test helper: reads and taps what an activity's window shows, and waits for background work. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper with its clock going on until the condition holds (refreshes start after their animation). */
    public static <T> T awaitUi(Supplier<T> condition) {
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.get();
        });
    }

    /**
     * The server stand-in of one test, the app pointed at it (manifest providers created first);
     * stopped afterwards unless the test stopped it and left null.
     */
    public static class Server extends org.junit.rules.ExternalResource {
        public com.cydeto.schoolyard.server.SchoolServer server;

        @Override
        protected void before() throws Exception {
            server = serve();
        }

        @Override
        protected void after() {
            if (server != null) stop(server);
            System.clearProperty("schoolyard.server");
        }
    }

    /** Starts the server stand-in and points the app at it, as a new start of the app (no one logged in). */
    public static com.cydeto.schoolyard.server.SchoolServer serve() throws Exception {
        // a test before this one may have ended before ButterKnife turned its clicks back on
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        lastTapClock = -1;
        startProviders();
        com.cydeto.schoolyard.server.SchoolServer server = com.cydeto.schoolyard.server.SchoolServer.start(0);
        System.setProperty("schoolyard.server", server.baseUrl());
        com.cydeto.schoolyard.app.UserManager.Companion.getInstance().setUserId(null);
        return server;
    }

    /** Stops the server once the main looper has run (ButterKnife turns its clicks back on in a posted task). */
    public static void stop(com.cydeto.schoolyard.server.SchoolServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("schoolyard.server");
    }

    /**
     * Does what Android does at a process start and Robolectric leaves out: creates the content
     * providers that the manifest declares (TheRouter starts itself from one).
     */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(
                    (Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** The texts of every shown TextView under the activity's window, in tree order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of every shown TextView under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text equals the given one, or null. */
    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The shown view under root whose text equals the given one, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper and waits up to ten seconds for the condition (background threads go on);
     * fails, naming the line that waited, when it never holds.
     */
    public static <T> T await(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited 10 s in vain for " + caller());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The line (file:number and its source) that called await. */
    private static String caller() {
        StackTraceElement at = java.util.Arrays.stream(new Throwable().getStackTrace())
                .filter(f -> !f.getClassName().startsWith(Screens.class.getName())).findFirst().get();
        java.nio.file.Path source = java.nio.file.Paths.get("src/test/java",
                at.getClassName().replaceFirst("\\.[^.]*$", "").replace('.', '/'), at.getFileName());
        try {
            return at + ": " + java.nio.file.Files.readAllLines(source).get(at.getLineNumber() - 1).trim();
        } catch (Exception e) {
            return at.toString();
        }
    }

    /** Runs the main looper for the given time while background work goes on. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the next activity that the given one starts. */
    public static Intent nextStarted(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A person's pick in the PictureSelector screen that the tap makes the activity start (the
     * library takes an open within 0.8 s of the last for a double tap, so the tap waits that long):
     * the screen opens, then hands the picked pictures back to the app's listener and closes, as
     * the library does.
     * Its grid lists pictures through MediaStore, which Robolectric does not fill, so the test
     * names the pick: for each file, what the library carries on Android 10 and later (a content
     * URI as the path, the file as the real path; with cropping, the crop's file as the cut path).
     */
    public static void pick(Activity activity, Runnable tap, java.io.File... files) {
        settle(800);
        tap.run();
        Intent intent = nextStarted(activity);
        String screen = intent.getComponent().getClassName();
        if (!screen.startsWith("com.luck.picture.lib.")) {
            throw new AssertionError("not a picture selector screen: " + screen);
        }
        Activity picker = launch(intent);
        boolean crop = PictureSelectionConfig.getInstance().enableCrop;
        List<LocalMedia> picked = new ArrayList<>();
        for (java.io.File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath("content://media/external/images/media/" + (picked.size() + 1));
            media.setRealPath(file.getPath());
            media.setMimeType("image/png");
            media.setCut(crop);
            media.setCutPath(crop ? file.getPath() : null);
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
        picker.finish();
    }

    /** Creates the activity that the given one starts next, as Android would; fails when it is not of the type. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Activity started = launch(nextStarted(from));
        if (!type.isInstance(started)) throw new AssertionError("started " + started.getClass().getName());
        return type.cast(started);
    }

    /** Creates and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static final java.util.Map<View, Long> LAST_TAP = new java.util.WeakHashMap<>();
    private static long lastTapClock = -1;

    /**
     * Taps the view as a person does: not within the app's click guards (a second on the main
     * looper's clock since the last tap, ButterKnife's next frame; a repeated tap of the same view
     * also waits a second of real time), then the main looper runs.
     */
    public static void tap(View view) {
        if (view == null) throw new AssertionError("nothing to tap");
        long since = lastTapClock < 0 ? 0 : Math.max(0, android.os.SystemClock.uptimeMillis() - lastTapClock);
        if (since < 1100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100 - since));
        }
        Long last = LAST_TAP.get(view);
        long wait = last == null ? 0 : last + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        LAST_TAP.put(view, System.currentTimeMillis());
        lastTapClock = android.os.SystemClock.uptimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the (Kotlin) login screen with password 123456; the intent of the screen it starts. */
    public static Intent logIn(String phone, boolean teacher) {
        com.cydeto.schoolyard.ui.account.LoginActivity login =
                Robolectric.buildActivity(com.cydeto.schoolyard.ui.account.LoginActivity.class).setup().get();
        com.cydeto.schoolyard.databinding.ActivityLoginBinding b = login.getBinding();
        if (teacher) {
            b.clTeacherLogin.performClick();
        }
        b.etPhoneNumber.setText(phone);
        b.etPassword.setText("123456");
        b.checkbox.setChecked(true);
        b.tvLogin.performClick();
        return nextStarted(login);
    }

    /**
     * Logged in as the Java login screen leaves it (password 123456): the token of login/ or, for a
     * teacher, login/teacher under "user_token".
     */
    public static void javaLogIn(String phone, boolean teacher) {
        String hash = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(
                com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString("123456").toLowerCase()).toLowerCase();
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(System.getProperty("schoolyard.server"))
                .resolve(teacher ? "/cydeto-school-plus/login/teacher" : "/cydeto-school-plus/login/");
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .post(new okhttp3.FormBody.Builder().add("loginKey", phone).add("password", hash).build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            com.blankj.utilcode.util.SPUtils.getInstance().put("user_token", com.google.gson.JsonParser
                    .parseString(response.body().string()).getAsJsonObject().get("data").getAsString());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
