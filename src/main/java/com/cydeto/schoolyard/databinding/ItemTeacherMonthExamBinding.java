/*
 * Holds typed references to the views of the item_teacher_month_exam layout, whose root is a
 * CardView. It follows the same path as the student month-exam binding: inflate inflates the
 * layout and calls bind. bind then resolves eleven children by ID and builds the holder only if
 * none is missing. The root is exposed twice, through getRoot and through the public cvExam field.
 * The end-time and exam-count views are looked up in place of the score and time views of the
 * student layout.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ItemTeacherMonthExamBinding implements ViewBinding {
  /**
   * Refers to the same object as cvExam, because bind passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Filled with the root view itself rather than found by ID.
   */
  @NonNull
  public final CardView cvExam;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassNameText;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeText;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvRealExamCount;

  @NonNull
  public final TextView tvRealExamCountText;

  @NonNull
  public final TextView tvShouldExamCount;

  @NonNull
  public final TextView tvShouldExamCountText;

  @NonNull
  public final ShapeTextView tvStatus;

  /**
   * Private, so instances come only from bind, with every reference already checked for null.
   */
  private ItemTeacherMonthExamBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clTitle, @NonNull CardView cvExam, @NonNull TextView tvClassName,
      @NonNull TextView tvClassNameText, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeText, @NonNull TextView tvExamName,
      @NonNull TextView tvRealExamCount, @NonNull TextView tvRealExamCountText,
      @NonNull TextView tvShouldExamCount, @NonNull TextView tvShouldExamCountText,
      @NonNull ShapeTextView tvStatus) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.cvExam = cvExam;
    this.tvClassName = tvClassName;
    this.tvClassNameText = tvClassNameText;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeText = tvEndTimeText;
    this.tvExamName = tvExamName;
    this.tvRealExamCount = tvRealExamCount;
    this.tvRealExamCountText = tvRealExamCountText;
    this.tvShouldExamCount = tvShouldExamCount;
    this.tvShouldExamCountText = tvShouldExamCountText;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static ItemTeacherMonthExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherMonthExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_teacher_month_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of item_teacher_month_exam. The fixed lookup order decides which
   * missing ID is reported when several are absent.
   */
  @NonNull
  public static ItemTeacherMonthExamBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    // Every break leaves this block and goes to the exception at the end.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. This happens only after cl_title
      // has been found.
      CardView cvExam = (CardView) rootView;

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name_text;
      TextView tvClassNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameText == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_text;
      TextView tvEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeText == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_real_exam_count;
      TextView tvRealExamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealExamCount == null) {
        break missingId;
      }

      id = R.id.tv_real_exam_count_text;
      TextView tvRealExamCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvRealExamCountText == null) {
        break missingId;
      }

      id = R.id.tv_should_exam_count;
      TextView tvShouldExamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldExamCount == null) {
        break missingId;
      }

      id = R.id.tv_should_exam_count_text;
      TextView tvShouldExamCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldExamCountText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new ItemTeacherMonthExamBinding((CardView) rootView, clTitle, cvExam, tvClassName,
          tvClassNameText, tvEndTime, tvEndTimeText, tvExamName, tvRealExamCount,
          tvRealExamCountText, tvShouldExamCount, tvShouldExamCountText, tvStatus);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
