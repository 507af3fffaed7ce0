// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Gets the chosen row of a list popup. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
