// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Drives a MagicIndicator without a pager (for example tabs that swap fragments or filters).
 */
public class FragmentContainerHelper {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final MagicIndicator magicIndicator;
    private int lastIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    /** Selects the tab [selectedIndex]; with [smooth] the indicator slides there. */
    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (selectedIndex == lastIndex) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        int from = lastIndex;
        lastIndex = selectedIndex;
        magicIndicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        magicIndicator.onPageSelected(selectedIndex);
        if (!smooth) {
            settle(selectedIndex);
            return;
        }
        // When a new selection interrupts a slide, this stub starts the new slide from the tab
        // last selected, so the indicator jumps, whereas MagicIndicator continues from the point
        // the cancelled slide had reached.
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(150);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            magicIndicator.onPageScrolled(position, value - position, 0);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    settle(selectedIndex);
                }
            }
        });
        animator.start();
    }

    private void settle(int index) {
        magicIndicator.onPageScrolled(index, 0f, 0);
        magicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
    }
}
