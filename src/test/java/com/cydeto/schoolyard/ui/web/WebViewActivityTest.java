/*
 * Tests WebViewActivity opened by the "campus/common/web_view" route with a url extra. The test
 * finds the WebView inside the activity's container and drives page events through the
 * ShadowWebView's client. It checks the loaded url, the title taken from the page, the "bridge"
 * JavaScript object and its token, app id, title and orientation calls. It also checks that a page
 * of another site gets no token and cannot close the screen, and that back goes through page
 * history before finishing.
 */
package com.cydeto.schoolyard.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.app.UserManager;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.cydeto.schoolyard.ui.common.MainActivityTest;
import com.therouter.TheRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Searches the view tree depth first and returns the first WebView found, or null when none is
     * found; the WebView is created inside the container rather than given an id.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void routedPageLoadsTakesItsTitleAndAnswersTheBridge() {
        MainActivity main = MainActivityTest.logInToMain("13800000001");
        String page = "https://campus.example/#/notice";
        TheRouter.build("campus/common/web_view").withString("url", page).navigation(main);
        WebViewActivity web = MainActivityTest.open(main, WebViewActivity.class);
        WebView view = webView(web.getBinding().flWebViewContainer);
        ShadowWebView shadow = shadowOf(view);
        // The url given to the route is the one the WebView loaded.
        assertEquals(page, shadow.getLastLoadedUrl());

        // Robolectric's WebView loads nothing; the page starting and finishing is told as WebView tells it.
        shadow.getWebViewClient().onPageStarted(view, page, null);
        shadow.getWebViewClient().onPageFinished(view, page);
        // After the page finishes, the title bar shows the WebView's title.
        assertEquals(view.getTitle(), web.getBinding().titleBar.getTitle().toString());

        // The activity itself is registered as the "bridge" JavaScript object.
        assertSame(web, shadow.getJavascriptInterface("bridge"));
        assertFalse(web.getToken().isEmpty());
        // The token handed to the page is the logged-in user's token from UserManager.
        assertEquals(UserManager.Companion.getInstance().getToken(), web.getToken());
        assertEquals("com.cydeto.schoolyard", web.getAppId());
        web.setTitleText("学习协议");
        // The new title is checked only after Screens.settle has let 50 ms of posted work run.
        Screens.settle(50);
        assertEquals("学习协议", web.getBinding().titleBar.getTitle().toString());
        web.setLandscape();
        // setLandscape changes the activity's requested orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());

        // A page of another site, reached from the app's page, gets no token and cannot close the screen.
        shadow.getWebViewClient().onPageStarted(view, "https://beian.miit.gov.cn/", null);
        assertEquals("", web.getToken());
        web.backClick();
        assertFalse(web.isFinishing());

        // The back arrow goes back in the page history first, then leaves.
        shadow.setCanGoBack(true);
        web.getBinding().titleBar.getLeftView().performClick();
        // Back with page history goes back once in the page and keeps the screen open.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadow.setCanGoBack(false);
        web.getBinding().titleBar.getLeftView().performClick();
        // With no history left, back finishes the activity.
        assertTrue(web.isFinishing());
    }
}
