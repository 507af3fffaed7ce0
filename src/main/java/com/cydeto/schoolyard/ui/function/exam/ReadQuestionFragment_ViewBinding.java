/*
 * Looks up the child-question list and the article text in the fragment's view and stores them in
 * ReadQuestionFragment's fields; unbind sets them back to null. No click handlers are bound here.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

/** Binds the article and the child-question list of a reading page. */
public class ReadQuestionFragment_ViewBinding implements Unbinder {
    private ReadQuestionFragment target;

    /**
     * Only the source-view constructor exists, since the views come from the fragment's own view
     * and not from a window.
     */
    @UiThread
    public ReadQuestionFragment_ViewBinding(ReadQuestionFragment target, View source) {
        this.target = target;

        target.rv_child = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rv_child'", RecyclerView.class);
        target.tv_read_article = Utils.findRequiredViewAsType(source, R.id.tv_read_article, "field 'tv_read_article'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadQuestionFragment target = this.target;
        // Calling unbind twice throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_child = null;
        target.tv_read_article = null;
    }
}
