/*
 * Gives typed field access to the views of the student month-exam card layout. Both inflate
 * overloads create the layout and pass its root to bind. bind resolves each required view by id
 * and throws with the name of the first one missing; otherwise it builds the instance through the
 * private constructor. The card root is stored twice, as the private rootView behind getRoot and
 * as the public cvExam field, so both give the same CardView. bind may also be used alone on a
 * view inflated elsewhere, as long as its root is a CardView.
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

public final class LayoutStudentMonthExamBinding implements ViewBinding {
  /**
   * Read through getRoot, whose return type is narrowed to CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Not found as a child: bind sets it to the root view itself, so it is the same object getRoot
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

  /**
   * Declared as ShapeTextView, so the generic lookup casts to that type. If the layout holds a
   * plain TextView under this id, the lookup throws ClassCastException rather than returning null.
   */
  @NonNull
  public final ShapeTextView tvIsMakeUp;

  @NonNull
  public final ShapeTextView tvLanguageIcon;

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

  private LayoutStudentMonthExamBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clTitle, @NonNull CardView cvExam, @NonNull TextView tvClassName,
      @NonNull TextView tvClassNameText, @NonNull TextView tvExamName,
      @NonNull ShapeTextView tvIsMakeUp, @NonNull ShapeTextView tvLanguageIcon,
      @NonNull TextView tvStatus, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTimeText1, @NonNull TextView tvTimeText2) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.cvExam = cvExam;
    this.tvClassName = tvClassName;
    this.tvClassNameText = tvClassNameText;
    this.tvExamName = tvExamName;
    this.tvIsMakeUp = tvIsMakeUp;
    this.tvLanguageIcon = tvLanguageIcon;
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
  public static LayoutStudentMonthExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentMonthExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately by addView, so
    // passing true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.layout_student_month_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentMonthExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Views are checked in field order, and the first missing one ends the block with id still set
    // to it. For example, with tv_is_make_up absent, the title, class, and exam-name views are
    // found, that check breaks, and the message names the id in the package:id/tv_is_make_up form.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup and no id recorded, because the child search
      // covers only descendants and would never match the root. A root that is not a CardView
      // throws ClassCastException here, after the title lookup has passed.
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

      id = R.id.tv_is_make_up;
      ShapeTextView tvIsMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMakeUp == null) {
        break missingId;
      }

      id = R.id.tv_language_icon;
      ShapeTextView tvLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageIcon == null) {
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

      // Repeats the cast from the cvExam step, so by this point it cannot fail.
      return new LayoutStudentMonthExamBinding((CardView) rootView, clTitle, cvExam, tvClassName,
          tvClassNameText, tvExamName, tvIsMakeUp, tvLanguageIcon, tvStatus, tvTime1, tvTime2,
          tvTimeText1, tvTimeText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
