/*
 * Connects the activation screen's views to an ActivateActivity and sends clicks on five views to
 * its single onClick method. The constructor looks each view up by id under a source view, casts
 * it and stores it on the target. For each clickable view it also keeps the view in a private
 * field of its own so that unbind can detach the listener later. The constructor must run before
 * unbind, and unbind may run only once: a second call throws IllegalStateException. Each click
 * passes through a DebouncingOnClickListener before it reaches onClick.
 */
package com.cydeto.schoolyard.ui.user.activate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class ActivateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings have already
     * been released.
     */
    private ActivateActivity target;
    /**
     * These five references exist so unbind can remove the click listeners. The view stored in
     * view2131230913 (iv_back) has no field on the activity, so this is the only place that holds
     * it.
     */
    private View view2131230988;
    private View view2131231126;
    private View view2131231127;
    private View view2131231021;
    private View view2131230913;

    public ActivateActivity_ViewBinding(ActivateActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must exist somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ActivateActivity_ViewBinding(final ActivateActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup stops construction when the id is missing or the view has another
        // type. The quoted description names the field in that failure.
        target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and kept so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code' and method 'onClick'");
        target.tv_get_verify_code = Utils.castView(view, R.id.tv_get_verify_code, "field 'tv_get_verify_code'", TextView.class);
        view2131231126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners forward the clicked view to the same target.onClick.
                target.onClick(p0);
            }
        });
        target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'iv_password_visible' and method 'onClick'");
        target.iv_password_visible = Utils.castView(view, R.id.iv_password_visible, "field 'iv_password_visible'", ImageView.class);
        view2131230988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_activate_protocol, "field 'tv_activate_protocol' and method 'onClick'");
        target.tv_activate_protocol = Utils.castView(view, R.id.tv_activate_protocol, "field 'tv_activate_protocol'", TextView.class);
        view2131231127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activate, "field 'tv_activate' and method 'onClick'");
        target.tv_activate = Utils.castView(view, R.id.tv_activate, "field 'tv_activate'", TextView.class);
        view2131231021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ck_protocol = Utils.findRequiredViewAsType(source, R.id.ck_protocol, "field 'ck_protocol'", CheckBox.class);
        target.tv_user_software_protocol = Utils.findRequiredViewAsType(source, R.id.tv_user_software_protocol, "field 'tv_user_software_protocol'", TextView.class);
        // iv_back is bound only for its click, so it gets no field on the target.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes any later unbind fail at the guard above.
        this.target = null;

        // Nulling the target's view fields drops the activity's references into the view tree.
        target.rl_toolBar = null;
        target.et_phone_number = null;
        target.tv_get_verify_code = null;
        target.et_verify_code = null;
        target.iv_password_visible = null;
        target.et_password = null;
        target.tv_activate_protocol = null;
        target.tv_activate = null;
        target.ck_protocol = null;
        target.tv_user_software_protocol = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable after unbind.
        view2131231126.setOnClickListener(null);
        view2131231126 = null;
        view2131230988.setOnClickListener(null);
        view2131230988 = null;
        view2131231127.setOnClickListener(null);
        view2131231127 = null;
        view2131231021.setOnClickListener(null);
        view2131231021 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
    }
}
