/*
 * Starts the image preview screen directly with an intent that holds a list of image URLs and a
 * start index, with the images served by a local server. The page indicator is checked before and
 * after the pager moves. The save action is driven through the context-menu handler with an item
 * titled with the save string. A second preview, whose URL uses a path the server does not serve,
 * checks the failure toast.
 */
package com.cydeto.schoolyard.ui.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Java version's image preview: paging through the pictures and saving the one shown. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MultiImagePreviewTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        Screens.startProviders();
        // The server is started on port 0 here rather than through Screens.serve, and URLs take
        // the real port from server.port().
        server = SchoolServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MultiImagePreviewActivity open(List<String> images, int index) {
        // The screen reads its extras under the keys images and index. setup() runs the activity
        // up to resumed and visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImagePreviewActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(images)).putExtra("index", index);
        return Robolectric.buildActivity(MultiImagePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void pagesShowTheirNumberAndTheShownPictureIsSaved() {
        String root = "http://127.0.0.1:" + server.port() + "/cydeto-school-plus/image/";
        MultiImagePreviewActivity preview = open(List.of(root + "a.png", root + "b.png"), 0);
        TextView indicator = preview.findViewById(R.id.tv_indicator);
        // Index 0 of two pictures shows as 1/2.
        assertEquals("1/2", indicator.getText().toString());
        ((ViewPager) preview.findViewById(R.id.vp_images)).setCurrentItem(1);
        // Idling the main looper lets the page change reach the indicator.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", indicator.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        RoboMenuItem save = new RoboMenuItem();
        save.setTitle(preview.getString(R.string.save_img));
        // The handler receives a fake item whose title equals the save string, with no long-press
        // menu shown.
        preview.onContextItemSelected(save);
        // Saving finishes later, so the test waits until the success toast is the latest one.
        Screens.await(() -> preview.getString(R.string.save_image_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(preview.getString(R.string.save_image_success), ShadowToast.getTextOfLatestToast());

        // The /nothing/ path is not served, so the download fails and the failure toast follows.
        open(List.of(root.replace("/image/", "/nothing/") + "c.png"), 0).onContextItemSelected(save);
        Screens.await(() -> preview.getString(R.string.image_download_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(preview.getString(R.string.image_download_failed), ShadowToast.getTextOfLatestToast());
    }
}
