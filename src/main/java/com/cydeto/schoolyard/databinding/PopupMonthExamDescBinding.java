/*
 * Binds the popup_month_exam_desc layout: a ConstraintLayout root holding a ShapeRecyclerView, a
 * TitleBar, name and description TextViews, and a yes ShapeTextView. Calls flow from inflate into
 * bind, or straight into bind for an existing view. bind resolves each child by id, stops at the
 * first miss, and otherwise returns a binding whose five view fields are all set. The fields are
 * final, so a binding always refers to the views found when it was made.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class PopupMonthExamDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeRecyclerView, not a plain RecyclerView, so the view with this id in the
   * layout must be that subclass.
   */
  @NonNull
  public final ShapeRecyclerView rvQuestionDesc;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTestPaperDesc;

  @NonNull
  public final TextView tvTestPaperName;

  @NonNull
  public final ShapeTextView tvYes;

  private PopupMonthExamDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeRecyclerView rvQuestionDesc, @NonNull TitleBar titleBar,
      @NonNull TextView tvTestPaperDesc, @NonNull TextView tvTestPaperName,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.rvQuestionDesc = rvQuestionDesc;
    this.titleBar = titleBar;
    this.tvTestPaperDesc = tvTestPaperDesc;
    this.tvTestPaperName = tvTestPaperName;
    this.tvYes = tvYes;
  }

  /**
   * Overrides the View-typed method with ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMonthExamDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no layout params from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMonthExamDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the root element; a requested attach then adds it to a parent
    // that must be non-null.
    View root = inflater.inflate(R.layout.popup_month_exam_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMonthExamDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order rv_question_desc, title_bar, tv_test_paper_desc, tv_test_paper_name, tv_yes: when
      // both title_bar and tv_yes are missing, id is R.id.title_bar when the block is left, so
      // that is the name reported.
      id = R.id.rv_question_desc;
      ShapeRecyclerView rvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_test_paper_desc;
      TextView tvTestPaperDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPaperDesc == null) {
        break missingId;
      }

      id = R.id.tv_test_paper_name;
      TextView tvTestPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPaperName == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Only reached once every lookup returned a view, which is what the NonNull annotations rely
      // on.
      return new PopupMonthExamDescBinding((ConstraintLayout) rootView, rvQuestionDesc, titleBar,
          tvTestPaperDesc, tvTestPaperName, tvYes);
    }
    // Converts the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
