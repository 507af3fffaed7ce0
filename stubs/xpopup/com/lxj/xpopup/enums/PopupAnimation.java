// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.enums;

/** Show and dismiss animations a popup can ask for. The stand-in shows popups without them. */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromBottom,
    TranslateAlphaFromBottom,
    TranslateFromBottom,
    TranslateFromTop
}
