/*
 * Wires four clickable views of a HomeworkRecordPopup layout, found by the ids tv_cancel,
 * iv_button, tv_finish and tv_delete, to the popup's single onClick handler, then detaches them
 * again. The constructor looks up each view under source, keeps it in a field and installs a
 * debouncing listener that forwards to target.onClick. unbind clears those listeners and fields
 * and may run only once per instance.
 */
package com.cydeto.schoolyard.ui.homework;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class HomeworkRecordPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks an instance whose bindings are already cleared, so a
   * second unbind throws.
   */
  private HomeworkRecordPopup target;

  private View view2131231142;

  private View view2131231017;

  private View view2131231135;

  private View view2131231133;

  @UiThread
  public HomeworkRecordPopup_ViewBinding(HomeworkRecordPopup target) {
    // Uses the popup itself as the root view searched for the ids.
    this(target, target);
  }

  @UiThread
  public HomeworkRecordPopup_ViewBinding(final HomeworkRecordPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is missing, so the layout must
    // contain all four ids.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button, "method 'onClick'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view2131231133 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the captured target reference held by the view.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
  }
}
