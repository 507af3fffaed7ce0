package com.cydeto.schoolyard.ui.campus;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.imkit.common.ui.drop.DropFake;
import com.cydeto.schoolyard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CampusFragment_ViewBinding implements Unbinder {
    private CampusFragment target;

    /**
     * Hold the clicked views so unbind() can detach their listeners. iv_contacts has no field of
     * its own.
     */
    private View view7f0902af;
    private View view7f090260;

    @UiThread
    public CampusFragment_ViewBinding(final CampusFragment target, View source) {
        this.target = target;

        View view;
        target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
        target.magic_tab = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magic_tab'", MagicIndicator.class);
        target.vp_campus = Utils.findRequiredViewAsType(source, R.id.vp_campus, "field 'vp_campus'", ViewPager.class);
        target.drag_view = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'drag_view'", DropFake.class);
        view = Utils.findRequiredView(source, R.id.iv_system_notification, "field 'iv_system_notification' and method 'onClick'");
        target.iv_system_notification = Utils.castView(view, R.id.iv_system_notification, "field 'iv_system_notification'", ImageView.class);
        view7f0902af = view;
        // The debouncing listener ignores rapid repeated taps, so one burst opens the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // Bound only for the click, so there is no field assignment for this view.
        view = Utils.findRequiredView(source, R.id.iv_contacts, "method 'onClick'");
        view7f090260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CampusFragment target = this.target;
        // unbind() may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated call hits the check above.
        this.target = null;

        target.rl_toolBar = null;
        target.magic_tab = null;
        target.vp_campus = null;
        target.drag_view = null;
        target.iv_system_notification = null;

        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
        view7f090260.setOnClickListener(null);
        view7f090260 = null;
    }
}
