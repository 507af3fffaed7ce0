/*
 * Finds the school name view in a list row and assigns it to the holder's field. unbind clears the
 * field and may run only once; a second call throws IllegalStateException.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class SchoolAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
    private SchoolAdapter.SchoolViewHolder target;

    public SchoolAdapter$SchoolViewHolder_ViewBinding(SchoolAdapter.SchoolViewHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised if the row lacks that view or it is
        // not a TextView.
        target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolAdapter.SchoolViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_school_name = null;
    }
}
