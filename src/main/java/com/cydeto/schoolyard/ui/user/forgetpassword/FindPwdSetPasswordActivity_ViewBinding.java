/*
 * Connects FindPwdSetPasswordActivity's toolbar and two password fields from the activity's
 * window. Clicks on iv_back and tv_finish go through debouncing listeners to the activity's
 * onClick. Only the two clickable views are kept here, so unbind can detach their listeners after
 * nulling the fields. Calling unbind twice throws IllegalStateException.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class FindPwdSetPasswordActivity_ViewBinding implements Unbinder {
    private FindPwdSetPasswordActivity target;
    /**
     * Neither clickable view has a field on the activity; these references exist only for unbind.
     */
    private View view2131230913;
    private View view2131231136;

    public FindPwdSetPasswordActivity_ViewBinding(FindPwdSetPasswordActivity target) {
        // With the decor view as the root, the ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public FindPwdSetPasswordActivity_ViewBinding(final FindPwdSetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
        // Each required lookup stops construction when its id is missing or its view has a
        // different type.
        target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
        target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        view2131231136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPwdSetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_toolBar = null;
        target.et_new_password = null;
        target.et_confirm_password = null;

        // The listeners capture target, so removing them keeps the views from holding the activity
        // after unbind.
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
    }
}
