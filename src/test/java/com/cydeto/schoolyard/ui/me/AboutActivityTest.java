/*
 * Robolectric test that reaches the About screen from the Me tab and checks the version and the
 * filing text. It then taps the two agreement rows and the clickable span in the query-link text.
 * Each time it reads the web-page address from the intent that the tap started. The Server rule
 * supplies the backend that the login needs.
 */
package com.cydeto.schoolyard.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.cydeto.schoolyard.ui.common.MainActivityTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    /**
     * Takes the next intent the activity started and requires it to target the web-view screen. It
     * returns the intent's url extra, so each tap is checked by the page it would open.
     */
    private static String webUrl(AboutActivity about) {
        Intent web = Screens.nextStarted(about);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() {
        MeFragment me = MeFragmentTest.openMe("13800000001");
        me.getBinding().clAboutUs.performClick();
        AboutActivity about = MainActivityTest.open(me.requireActivity(), AboutActivity.class);
        assertEquals("4.1.8", about.getBinding().tvVersion.getText().toString());
        assertTrue(Screens.texts(about).contains("ICP备案号：暂无"));

        about.getBinding().clUserProtocol.performClick();
        assertEquals("https://app.example/#/teacher/user-agereement", webUrl(about));
        about.getBinding().clPrivacyProtocol.performClick();
        assertEquals("https://app.example/#/teacher/privacyprotocol", webUrl(about));
        Spanned icp = (Spanned) about.getBinding().tvIcpQueryUrl.getText();
        assertEquals("查询链接：https://beian.miit.gov.cn/", icp.toString());
        // The query URL is a ClickableSpan inside the text, not a view with its own listener, so
        // the test takes the first span and calls onClick directly.
        icp.getSpans(0, icp.length(), ClickableSpan.class)[0].onClick(about.getBinding().tvIcpQueryUrl);
        assertEquals("https://beian.miit.gov.cn/", webUrl(about));
    }
}
