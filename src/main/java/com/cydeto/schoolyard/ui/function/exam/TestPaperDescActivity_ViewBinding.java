/*
 * Connects the annotated fields and click handler of TestPaperDescActivity to views in its layout,
 * and undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each required view by id, stores it in the activity and routes
 * clicks from the confirm and back views to the activity's single onClick, which tells them apart
 * by id. The two view fields are kept so that unbind can detach their listeners.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class TestPaperDescActivity_ViewBinding implements Unbinder {
    private TestPaperDescActivity target;

    private View view7f09024e;
    private View view7f09060a;

    @UiThread
    public TestPaperDescActivity_ViewBinding(TestPaperDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestPaperDescActivity_ViewBinding(final TestPaperDescActivity target, View source) {
        this.target = target;
        target.tv_desc_title = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tv_desc_title'", TextView.class);
        target.rv_desc = Utils.findRequiredViewAsType(source, R.id.rv_desc, "field 'rv_desc'", RecyclerView.class);
        View view;
        // tv_confirm is both a bound field and a click source, so it is found once, then cast and
        // reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view7f09060a = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not run askStartExam twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09024e = view;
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
        TestPaperDescActivity target = this.target;
        // A second unbind fails at once instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_desc_title = null;
        target.rv_desc = null;
        target.tv_confirm = null;

        // Removing the listeners drops the references from the views back to the activity.
        view7f09060a.setOnClickListener(null);
        view7f09060a = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
    }
}
