/*
 * Robolectric tests of the student's product list. openProducts goes from the Me tab to the screen
 * and waits until the list has rows. For one account, a signed agreement row is enabled and opens
 * its page from the server in the web view, while an unsigned row is disabled. The other test
 * checks that a missing agreement shows a disabled row, then stops the server and refreshes to
 * show that a failed request keeps the rows already listed.
 */
package com.cydeto.schoolyard.ui.me.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.common.MainActivityTest;
import com.cydeto.schoolyard.ui.me.MeFragment;
import com.cydeto.schoolyard.ui.me.MeFragmentTest;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProductActivityTest {
    @Rule
    public final Screens.Server school = new Screens.Server();

    private static MyProductActivity openProducts(String phone) {
        MeFragment me = MeFragmentTest.openMe(phone);
        me.getBinding().llMyProduct.performClick();
        MyProductActivity products = MainActivityTest.open(me.requireActivity(), MyProductActivity.class);
        // Rows come from a network request, so the helper waits for the RecyclerView to have
        // children before returning.
        Screens.await(() -> products.getBinding().rvMyProduct.getChildCount() > 0);
        return products;
    }

    @Test
    public void productsListAndASignedAgreementOpens() {
        MyProductActivity products = openProducts("13800000001");
        List<String> texts = Screens.texts(products);
        assertTrue(texts.contains("日语N3全程班"));
        assertTrue(texts.contains("￥3980.00"));
        assertTrue(texts.contains("季度：2024春季"));
        View signed = Screens.withText(products, "已签署《日语N3全程班学习协议》");
        assertTrue(signed.isEnabled());
        assertFalse(Screens.withText(products, "未签署《日语入门体验课协议》").isEnabled());

        signed.performClick();
        Intent web = Screens.nextStarted(products);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The agreement URL is the running server's base URL plus a file path holding the product
        // code.
        assertEquals(school.server.baseUrl() + "files/page/agreement-SP1001301.html", web.getStringExtra("url"));
    }

    @Test
    public void noAgreementShowsNoneAndAFailedRefreshKeepsTheList() {
        MyProductActivity products = openProducts("13800000002");
        assertFalse(Screens.withText(products, "无").isEnabled());
        assertNotNull(Screens.withText(products, "韩语初级班"));

        // The server is stopped and the rule's field cleared, so the refresh request fails while
        // the list from the first load is still on screen.
        school.server.stop();
        school.server = null;
        products.getBinding().refreshLayout.refresh();
        // Any toast text is accepted here; the test only needs an error to have been shown.
        assertNotNull(Screens.await(ShadowToast::getTextOfLatestToast));
        assertNotNull(Screens.withText(products, "韩语初级班"));
    }
}
