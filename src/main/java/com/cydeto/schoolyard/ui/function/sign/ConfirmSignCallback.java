/*
 * Popup callback with a yes hook, called by AskConfirmSign after it closes.
 */
package com.cydeto.schoolyard.ui.function.sign;

import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class ConfirmSignCallback extends SimpleCallback {

    abstract void onClickYes();
}
