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
    public static boolean awaitUi(java.util.function.BooleanSupplier condition) {
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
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
            startProviders();
            server = com.cydeto.schoolyard.server.SchoolServer.start(0);
            System.setProperty("schoolyard.server", server.baseUrl());
        }

        @Override
        protected void after() {
            if (server != null) server.stop();
            System.clearProperty("schoolyard.server");
        }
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
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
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
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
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
}
