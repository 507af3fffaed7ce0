/*
 * Connects the activity's annotated fields to the views in its layout and routes clicks on seven
 * views to the activity's single onClick method. The constructor looks up each view by id and
 * fails if a required one is absent or of the wrong type. Every clickable view is kept in its own
 * field so its listener can be cleared later. unbind nulls every activity field and every
 * listener; it works once, and a second call throws.
 */
package com.cydeto.schoolyard.ui.download;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.imkit.common.ui.drop.DropFake;
import com.cydeto.schoolyard.R;

/**
 * The target is held only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class DownloadManageActivity_ViewBinding implements Unbinder {
    private DownloadManageActivity target;

    private View view7f09045f;
    private View view7f09026a;
    private View view7f09046f;
    private View view7f0902d8;
    private View view7f0905f2;
    private View view7f090103;
    private View view7f09024e;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public DownloadManageActivity_ViewBinding(DownloadManageActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    /**
     * Each clickable view is found with findRequiredView, cast separately to its field type, and
     * stored so that unbind can remove its listener.
     */
    public DownloadManageActivity_ViewBinding(final DownloadManageActivity target, View source) {
        this.target = target;

        View view;
        target.rv_downloaded = Utils.findRequiredViewAsType(source, R.id.rv_downloaded, "field 'rv_downloaded'", SwipeMenuRecyclerView.class);
        target.rl_menu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rl_menu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_batch_delete, "field 'rl_batch_delete' and method 'onClick'");
        target.rl_batch_delete = Utils.castView(view, R.id.rl_batch_delete, "field 'rl_batch_delete'", RelativeLayout.class);
        view7f09045f = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, then passes the
        // clicked view to onClick, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_downloading, "field 'iv_downloading' and method 'onClick'");
        target.iv_downloading = Utils.castView(view, R.id.iv_downloading, "field 'iv_downloading'", ImageView.class);
        view7f09026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.crop_downloading_count = Utils.findRequiredViewAsType(source, R.id.crop_downloading_count, "field 'crop_downloading_count'", DropFake.class);
        target.ll_batch_edit = Utils.findRequiredViewAsType(source, R.id.ll_batch_edit, "field 'll_batch_edit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'onClick'");
        target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
        view7f09046f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'll_all_select' and method 'onClick'");
        target.ll_all_select = Utils.castView(view, R.id.ll_all_select, "field 'll_all_select'", LinearLayout.class);
        view7f0902d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view7f0905f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_all_selected, "field 'cb_all_selected' and method 'onClick'");
        target.cb_all_selected = Utils.castView(view, R.id.cb_all_selected, "field 'cb_all_selected'", CheckBox.class);
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back has no field on the activity; only its click is bound, so the lookup message
        // names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The target is nulled first, so a second call fails the check and throws instead of clearing
     * twice.
     */
    @Override
    public void unbind() {
        DownloadManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_downloaded = null;
        target.rl_menu = null;
        target.rl_batch_delete = null;
        target.ll_no_data = null;
        target.iv_downloading = null;
        target.crop_downloading_count = null;
        target.ll_batch_edit = null;
        target.rl_delete = null;
        target.ll_all_select = null;
        target.tv_cancel = null;
        target.cb_all_selected = null;

        // Listeners are removed from the stored views so the views no longer reference the
        // activity after unbinding.
        view7f09045f.setOnClickListener(null);
        view7f09045f = null;
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
        view7f09046f.setOnClickListener(null);
        view7f09046f = null;
        view7f0902d8.setOnClickListener(null);
        view7f0902d8 = null;
        view7f0905f2.setOnClickListener(null);
        view7f0905f2 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
    }
}
