// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * A custom animation. targetView is the popup's content; initAnimator() runs once it exists,
 * animateShow() after the popup is attached and animateDismiss() before it is removed.
 */
public abstract class PopupAnimator {
    public View targetView;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
