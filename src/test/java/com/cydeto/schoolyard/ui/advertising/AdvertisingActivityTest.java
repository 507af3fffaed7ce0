/*
 * Starts the advert screen with the extras its launcher passes and checks both ways it ends. A tap
 * opens the link in the web view and posts a click record to the server, and the screen still
 * closes once its three-second duration runs out. The skip control closes it straight away.
 */
package com.cydeto.schoolyard.ui.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.JavaCoreApi;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The Java version's start advert: shown for its time, a tap opens its page and is reported. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /** The advert as the Java launcher starts it, from the server's appAdvertis/1. */
    private static Intent advert() {
        // The duration of 3 matches the three seconds the main looper is idled for below.
        return new Intent(RuntimeEnvironment.getApplication(), AdvertisingActivity.class)
                .putExtra("duration", 3).putExtra("title", "新学期课程上线")
                .putExtra("link", "https://campus.app.example/#/student/about")
                .putExtra("priUrl", "ad7.png").putExtra("advertisId", 7);
    }

    @Test
    public void tapOpensThePageAndIsReportedThenTheAdvertEnds() {
        AdvertisingActivity ad = Robolectric.buildActivity(AdvertisingActivity.class, advert()).setup().get();
        ad.findViewById(R.id.iv_activity).performClick();
        Intent page = Screens.nextStarted(ad);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://campus.app.example/#/student/about", page.getStringExtra("url"));
        // The click report reaches the server some time after the tap, so the test waits until the
        // store holds one record.
        JavaCoreApi state = JavaCoreApi.of(school.server.store());
        Screens.await(() -> !state.clicks.isEmpty());
        JsonObject click = state.clicks.get(0);
        assertEquals(7, click.get("advertisId").getAsInt());
        // The report carries the advert id from the extras and a type of 1.
        assertEquals(1, click.get("advertisType").getAsInt());

        // Running the clock past the duration shows the screen's timer still ends it after a tap
        // has opened the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void skipEndsTheAdvertAtOnce() {
        AdvertisingActivity ad = Robolectric.buildActivity(AdvertisingActivity.class, advert()).setup().get();
        ad.findViewById(R.id.cpb_skip).performClick();
        // Finishing only happens once the main looper has run its pending tasks, so the looper is
        // idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
    }
}
