/*
 * Looks up the edit-profile activity's views inside a root view and stores them in the activity's
 * fields. It also routes clicks on seven views (avatar, save, cancel, the nickname, school and
 * signature rows, and the edit-avatar icon) to the activity's single onClick method. The
 * constructor must run after the layout is in place, and unbind undoes both steps once. Each
 * clickable view is kept in a field here so that unbind can reach it, even when the activity has
 * no field for it.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class EditPersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private EditPersonalDataActivity target;
    private View view7f09011d;
    private View view7f0906a0;
    private View view7f0905f2;
    private View view7f09048d;
    private View view7f09049e;
    private View view7f0904a5;
    private View view7f09026c;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the lookups fail.
     */
    public EditPersonalDataActivity_ViewBinding(EditPersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPersonalDataActivity_ViewBinding(final EditPersonalDataActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the view is missing from source
        // or has another type.
        target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
        target.iv_head_blur_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_blur_bg, "field 'iv_head_blur_bg'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // One lookup serves both the field and the click listener; castView then checks the type
        // before the field is assigned.
        view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onClick'");
        target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        view7f09011d = view;
        // The anonymous listener captures target, so the view keeps a reference to the activity
        // until unbind removes the listener. Each of the seven listeners passes the clicked view
        // to the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        view7f0906a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound only for clicks get no field on the activity, so the view is kept here for
        // unbind to detach.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view7f0905f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
        view7f09048d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_school, "method 'onClick'");
        view7f09049e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_signature, "method 'onClick'");
        view7f0904a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_head, "method 'onClick'");
        view7f09026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before clearing the fields makes a second call throw instead of running
        // again.
        EditPersonalDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_toolBar = null;
        target.iv_head_blur_bg = null;
        target.tv_nickname = null;
        target.civ_head = null;
        target.tv_school = null;
        target.tv_account = null;
        target.tv_signature = null;
        target.tv_save = null;

        // Detaching the listeners drops the views' references to the activity, which each listener
        // holds through the captured target.
        view7f09011d.setOnClickListener(null);
        view7f09011d = null;
        view7f0906a0.setOnClickListener(null);
        view7f0906a0 = null;
        view7f0905f2.setOnClickListener(null);
        view7f0905f2 = null;
        view7f09048d.setOnClickListener(null);
        view7f09048d = null;
        view7f09049e.setOnClickListener(null);
        view7f09049e = null;
        view7f0904a5.setOnClickListener(null);
        view7f0904a5 = null;
        view7f09026c.setOnClickListener(null);
        view7f09026c = null;
    }
}
