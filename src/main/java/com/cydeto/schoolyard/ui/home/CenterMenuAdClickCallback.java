/*
 * Popup callback whose clickAd hook does nothing unless a subclass overrides it.
 */
package com.cydeto.schoolyard.ui.home;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.cydeto.schoolyard.entity.response.Advertising;

public class CenterMenuAdClickCallback extends SimpleCallback {

    public void clickAd(Advertising advertising) {

    }
}
