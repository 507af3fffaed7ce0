/*
 * Holds typed references to the views of the layout_picker_test_paper_item layout, so callers can
 * reach the name text without their own lookups. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind checks that the required child exists and otherwise throws, naming the missing ID.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeto.schoolyard.R;

/**
 * <p>说明: 选择试卷 item layout_picker_test_paper_item
 */
public final class LayoutPickerTestPaperItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTestPaperName;

  private LayoutPickerTestPaperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTestPaperName) {
    this.rootView = rootView;
    this.tvTestPaperName = tvTestPaperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerTestPaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view: with no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerTestPaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params. The view is added by hand next, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_picker_test_paper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerTestPaperItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_test_paper_name;
      TextView tvTestPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPaperName == null) {
        break missingId;
      }

      return new LayoutPickerTestPaperItemBinding((ConstraintLayout) rootView, tvTestPaperName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
