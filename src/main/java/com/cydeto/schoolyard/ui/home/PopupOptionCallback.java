package com.cydeto.schoolyard.ui.home;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** A popup callback with a "yes" choice, which the Java popups call on their confirm button. */
public class PopupOptionCallback extends SimpleCallback {

    public void onClickYes() {
    }
}
