// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Gets the typed text when the confirm button of an input popup is tapped. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
