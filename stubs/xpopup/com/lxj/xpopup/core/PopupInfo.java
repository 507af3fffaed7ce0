// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The settings a popup gets from its XPopup.Builder. */
public class PopupInfo {
    public XPopupCallback xPopupCallback;
    public boolean hasShadowBg = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** Largest height of the popup content in px; 0 for no limit. */
    public int maxHeight;
    public PopupAnimator customAnimator;
    // Kept only: the stand-in neither animates nor drags, and it draws inside the activity's
    // window, so the status and navigation bar settings stay the activity's.
    public PopupAnimation popupAnimation;
    public boolean enableDrag = true;
    public boolean isLightStatusBar;
    public boolean isLightNavigationBar;
    public boolean hasStatusBarShadow;
    public int statusBarBgColor;
}
