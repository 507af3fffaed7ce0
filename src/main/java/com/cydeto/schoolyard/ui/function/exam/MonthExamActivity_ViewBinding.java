/*
 * Connects MonthExamActivity's pager, tab indicator and back button to its fields and sends
 * back-button taps to its onClick. The two-argument constructor does all lookups under source, and
 * Butterknife's Utils throws if an id is absent or has another view type. unbind undoes the work
 * once; a second call throws.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binds the tab pager, the indicator and the back button of MonthExamActivity. */
public class MonthExamActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; null marks the bindings as released.
     */
    private MonthExamActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back button.
     */
    private View viewBack;

    @UiThread
    public MonthExamActivity_ViewBinding(MonthExamActivity target) {
        // Searches the activity's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthExamActivity_ViewBinding(final MonthExamActivity target, View source) {
        this.target = target;

        View view;
        target.vp_exam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vp_exam'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewBack = view;
        // The debouncing listener lets one tap through at a time, so rapid repeats on the back
        // button do not reach onClick more than once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthExamActivity target = this.target;
        // Fails fast on a second unbind instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_exam = null;
        target.iv_back = null;
        target.indicator = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
