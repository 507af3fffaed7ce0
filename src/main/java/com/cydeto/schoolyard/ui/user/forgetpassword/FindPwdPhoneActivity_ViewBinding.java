/*
 * Connects FindPwdPhoneActivity's toolbar and phone field from the activity's window. Clicks on
 * iv_back and tv_next_step go through debouncing listeners to the activity's onClick. unbind nulls
 * the fields and detaches both listeners, and it may run only once; a second call throws
 * IllegalStateException.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class FindPwdPhoneActivity_ViewBinding implements Unbinder {
    private FindPwdPhoneActivity target;
    /**
     * Kept only so unbind can remove the click listeners; neither clickable view has a field on
     * the activity.
     */
    private View view2131230913;
    private View view2131231137;

    public FindPwdPhoneActivity_ViewBinding(FindPwdPhoneActivity target) {
        // The lookup root is the decor view, so both ids must be present in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public FindPwdPhoneActivity_ViewBinding(final FindPwdPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
        view2131231137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPwdPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_toolBar = null;
        target.et_phone_number = null;

        // The listeners capture target, so detaching them stops the views from holding the
        // activity.
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131231137.setOnClickListener(null);
        view2131231137 = null;
    }
}
