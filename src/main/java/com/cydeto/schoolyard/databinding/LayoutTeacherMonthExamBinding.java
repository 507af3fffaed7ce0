/*
 * Gives typed field access to the views of the teacher month-exam card layout. Both inflate
 * overloads create the layout and pass its root to bind. bind resolves each required view by id
 * and throws with the name of the first one missing; otherwise it builds the instance through the
 * private constructor. As in the student variant, the card root is held both as rootView behind
 * getRoot and as the public cvExam field. This layout has a status container, clStatus, in place
 * of the make-up and language views.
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

import com.cydeto.schoolyard.R;

public final class LayoutTeacherMonthExamBinding implements ViewBinding {
  /**
   * Read through getRoot, whose return type is narrowed to CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Set by bind to the root view itself rather than looked up, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CardView cvExam;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassNameText;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeText1;

  @NonNull
  public final TextView tvTimeText2;

  private LayoutTeacherMonthExamBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clTitle,
      @NonNull CardView cvExam, @NonNull TextView tvClassName, @NonNull TextView tvClassNameText,
      @NonNull TextView tvExamName, @NonNull TextView tvStatus, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTimeText1, @NonNull TextView tvTimeText2) {
    this.rootView = rootView;
    this.clStatus = clStatus;
    this.clTitle = clTitle;
    this.cvExam = cvExam;
    this.tvClassName = tvClassName;
    this.tvClassNameText = tvClassNameText;
    this.tvExamName = tvExamName;
    this.tvStatus = tvStatus;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeText1 = tvTimeText1;
    this.tvTimeText2 = tvTimeText2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherMonthExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherMonthExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately by addView, so
    // passing true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.layout_teacher_month_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherMonthExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first view not found, and id is left on it. clStatus is checked before
    // clTitle, so if both are absent only cl_status is reported, in the package:id/cl_status form.
    missingId: {
      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // Taken without a lookup because the child search skips the root. A root that is not a
      // CardView throws ClassCastException here, once both containers have been found.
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

      id = R.id.tv_exam_name;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_text_1;
      TextView tvTimeText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText1 == null) {
        break missingId;
      }

      id = R.id.tv_time_text_2;
      TextView tvTimeText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText2 == null) {
        break missingId;
      }

      // Same cast as the cvExam step, so it cannot fail at this point.
      return new LayoutTeacherMonthExamBinding((CardView) rootView, clStatus, clTitle, cvExam,
          tvClassName, tvClassNameText, tvExamName, tvStatus, tvTime1, tvTime2, tvTimeText1,
          tvTimeText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
