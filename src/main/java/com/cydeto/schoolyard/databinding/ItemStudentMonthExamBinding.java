/*
 * Holds typed references to the views of the item_student_month_exam layout, whose root is a
 * CardView, so callers can reach each view without further lookups. Both inflate overloads inflate
 * that layout and pass the root to bind. bind finds each required child by resource ID and builds
 * the holder only after every lookup succeeds. If a child is missing, bind throws a
 * NullPointerException that names the ID, so no instance ever has a null field. The root CardView
 * is kept twice: as the private field that getRoot returns, and as the public cvExam field.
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

public final class ItemStudentMonthExamBinding implements ViewBinding {
  /**
   * Refers to the same object as cvExam, because bind passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Not found by a child lookup: bind sets it to the root view itself.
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
  public final ShapeTextView tvIsOverdue;

  @NonNull
  public final ShapeTextView tvLanguageIcon;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeText1;

  @NonNull
  public final TextView tvTimeText2;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null.
   */
  private ItemStudentMonthExamBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clTitle,
      @NonNull CardView cvExam, @NonNull TextView tvClassName, @NonNull TextView tvClassNameText,
      @NonNull TextView tvExamName, @NonNull ShapeTextView tvIsOverdue,
      @NonNull ShapeTextView tvLanguageIcon, @NonNull TextView tvScore,
      @NonNull ShapeTextView tvStatus, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTimeText1, @NonNull TextView tvTimeText2) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.cvExam = cvExam;
    this.tvClassName = tvClassName;
    this.tvClassNameText = tvClassNameText;
    this.tvExamName = tvExamName;
    this.tvIsOverdue = tvIsOverdue;
    this.tvLanguageIcon = tvLanguageIcon;
    this.tvScore = tvScore;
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

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ItemStudentMonthExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentMonthExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from the parent's
    // type while attaching is left to the check below. Passing true for attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_student_month_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root inflated from item_student_month_exam. Lookups run in a fixed order,
   * so the first missing ID is the one reported.
   */
  @NonNull
  public static ItemStudentMonthExamBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any break in this block skips the return and reaches the exception at the end.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. Because it runs after the
      // cl_title check, a missing cl_title is reported first.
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

      id = R.id.tv_is_overdue;
      ShapeTextView tvIsOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOverdue == null) {
        break missingId;
      }

      id = R.id.tv_language_icon;
      ShapeTextView tvLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageIcon == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twelve child lookups returned a view.
      return new ItemStudentMonthExamBinding((CardView) rootView, clTitle, cvExam, tvClassName,
          tvClassNameText, tvExamName, tvIsOverdue, tvLanguageIcon, tvScore, tvStatus, tvTime1,
          tvTime2, tvTimeText1, tvTimeText2);
    }
    // Turns the int ID into the package:type/entry form, for example a name ending in id/tv_score,
    // so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
