/*
 * Animates a popup with a circular reveal centred at the bottom middle and turns its close icon,
 * each over 400 ms. initAnimator must run before the show or dismiss methods, since it is what
 * assigns iv_close.
 */
package com.cydeto.schoolyard.ui.home;

import android.animation.Animator;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.cydeto.schoolyard.R;

public class CenterMenuAnimator extends PopupAnimator {
    private ImageView iv_close;

    @Override
    public void initAnimator() {

        iv_close = targetView.findViewById(R.id.iv_close);
    }

    @Override
    public void animateShow() {

        int x = ScreenUtils.getScreenWidth() / 2;
        // The reveal is centred on the view's bottom edge at half the screen width, and grows from
        // radius 0 to the screen height.
        int y = targetView.getHeight();
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(targetView, x, y,
                0, ScreenUtils.getScreenHeight());
        circularReveal.setDuration(400).start();

        iv_close.animate().rotation(180).setDuration(400);

    }

    @Override
    public void animateDismiss() {

        int x = ScreenUtils.getScreenWidth() / 2;
        // Dismiss shrinks the circle from the screen height back to 0 around a point 25 dp above
        // the screen bottom, while the icon turns to -90 degrees.
        int y = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(25);
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(targetView, x, y, ScreenUtils.getScreenHeight(), 0);
        circularReveal.setDuration(400).start();

        iv_close.animate().rotation(-90).setDuration(400);
    }
}
