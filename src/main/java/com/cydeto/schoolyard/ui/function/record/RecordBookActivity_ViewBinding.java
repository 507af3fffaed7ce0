/*
 * Stores RecordBookActivity's tab indicator, book pager and now-playing button in its fields and
 * sends taps on the now-playing and back buttons to its onClick. Lookups under the given root
 * throw if a required id is missing or has the wrong type. unbind clears the fields and both
 * listeners and throws if called twice.
 */
package com.cydeto.schoolyard.ui.function.record;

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

/** Binds the language tabs, the book pager and the back and now-playing buttons of RecordBookActivity. */
public class RecordBookActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null.
     */
    private RecordBookActivity target;

    /**
     * Both clickable views are kept only to remove their listeners in unbind.
     */
    private View viewBack;
    private View viewPlaying;

    @UiThread
    public RecordBookActivity_ViewBinding(RecordBookActivity target) {
        // The decor view is the search root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordBookActivity_ViewBinding(final RecordBookActivity target, View source) {
        this.target = target;

        View view;
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.vp_book_list = Utils.findRequiredViewAsType(source, R.id.vp_book_list, "field 'vp_book_list'", ViewPager.class);
        // Both buttons call the same onClick, which receives the tapped view and can tell them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.iv_playing, "field 'iv_playing' and method 'onClick'");
        target.iv_playing = Utils.castView(view, R.id.iv_playing, "field 'iv_playing'", ImageView.class);
        viewPlaying = view;
        // Debouncing lets one tap through at a time, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is bound for clicks only and has no field in the activity, so unbind
        // nulls no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordBookActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.vp_book_list = null;
        target.iv_playing = null;

        // Detaching both listeners drops their references to the activity.
        viewPlaying.setOnClickListener(null);
        viewPlaying = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
