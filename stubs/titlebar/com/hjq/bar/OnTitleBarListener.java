// Stand-in for the TitleBar library (com.hjq.bar): only the members this app calls.
package com.hjq.bar;

/** Taps on the parts of a TitleBar. */
public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
