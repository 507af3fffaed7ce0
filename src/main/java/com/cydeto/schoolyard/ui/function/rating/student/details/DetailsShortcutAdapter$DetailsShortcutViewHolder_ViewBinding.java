/*
 * Binds the shortcut row's TextView into the view holder's tv_shortcut field when the binding is
 * constructed and clears it on unbind, which can run only once.
 */
package com.cydeto.schoolyard.ui.function.rating.student.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class DetailsShortcutAdapter$DetailsShortcutViewHolder_ViewBinding implements Unbinder {
  private DetailsShortcutAdapter.DetailsShortcutViewHolder target;

  public DetailsShortcutAdapter$DetailsShortcutViewHolder_ViewBinding(
      DetailsShortcutAdapter.DetailsShortcutViewHolder target, View source) {
    this.target = target;

    target.tv_shortcut = Utils.findRequiredViewAsType(source, R.id.tv_shortcut, "field 'tv_shortcut'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsShortcutAdapter.DetailsShortcutViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shortcut = null;
  }
}
