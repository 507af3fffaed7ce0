/*
 * Fills the shortcut row holder's tv_shortcut field with the TextView of that id from the row
 * view, and sets it back to null on unbind. Unbind first clears target, so a second call throws
 * IllegalStateException instead of running again.
 */
package com.cydeto.schoolyard.ui.function.rating.student.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class ShortcutAdapter$ShortcutViewHolder_ViewBinding implements Unbinder {
  private ShortcutAdapter.ShortcutViewHolder target;

  public ShortcutAdapter$ShortcutViewHolder_ViewBinding(ShortcutAdapter.ShortcutViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error that names field tv_shortcut if the row layout lacks that id.
    target.tv_shortcut = Utils.findRequiredViewAsType(source, R.id.tv_shortcut, "field 'tv_shortcut'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortcutAdapter.ShortcutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shortcut = null;
  }
}
