package com.cydeto.schoolyard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cydeto.schoolyard.server.SchoolServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the server stand-in, then the app as Android does (App, then
 * the LAUNCHER activity), follows the activities it starts, and prints what each screen shows;
 * a PNG of each screen goes to target/screens. A shown "同意" (the first-start consent) is tapped.
 * Its name keeps it out of the test run; it runs with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SchoolServer server = Screens.serve();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 1; intent != null && step <= 10; step++) {
            Activity activity = Screens.launch(intent);
            Screens.settle(1500);
            show(step + "", activity);
            View agree = Screens.withText(activity, "同意");
            if (agree != null) {
                System.out.println("[tap 同意]");
                agree.performClick();
            }
            Screens.settle(1500);
            intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    private static void show(String step, Activity activity) {
        System.out.println("== " + step + " " + activity.getClass().getSimpleName());
        for (String text : Screens.texts(activity)) {
            System.out.println("   " + text);
        }
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir,
                    step + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }
}
