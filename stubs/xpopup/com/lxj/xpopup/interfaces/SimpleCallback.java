// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Empty XPopupCallback. It offers both forms callers override: the ones taking the popup, and the
 * older no-argument onCreated/onShow/onDismiss/onBackPressed, which the popup forms call.
 */
public class SimpleCallback implements XPopupCallback {

    @Override
    public void onCreated(BasePopupView popupView) {
        onCreated();
    }

    @Override
    public void beforeShow(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
        onShow();
    }

    @Override
    public void beforeDismiss(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        onDismiss();
    }

    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return onBackPressed();
    }

    public void onCreated() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
