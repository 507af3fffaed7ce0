/*
 * Wraps the activity_teacher_month_exam_detail layout and resolves fourteen descendant views into
 * typed final fields: a RecyclerView, a TitleBar, ten TextViews and two ShapeTextViews. Both
 * inflate overloads end in bind. bind searches each id in a fixed order and reaches the private
 * constructor only once all fourteen are found. The instance keeps only these references and the
 * root view.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ActivityTeacherMonthExamDetailBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot returns it unchanged, and bind's cast requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvAvgScoreText;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvRealExamCount;

  @NonNull
  public final TextView tvShouldExamCount;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvViewTestPaper;

  /**
   * Private, so bind is the only way to build an instance. Ten parameters share the TextView type,
   * so the compiler cannot catch arguments passed out of order; bind's argument list must match
   * this parameter order exactly.
   */
  private ActivityTeacherMonthExamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStudent, @NonNull TitleBar titleBar, @NonNull TextView tvAvgScore,
      @NonNull TextView tvAvgScoreText, @NonNull TextView tvClassName, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvExamName, @NonNull TextView tvMemberTitle,
      @NonNull TextView tvPublishTime, @NonNull TextView tvRealExamCount,
      @NonNull TextView tvShouldExamCount, @NonNull ShapeTextView tvStatus,
      @NonNull ShapeTextView tvViewTestPaper) {
    this.rootView = rootView;
    this.rvStudent = rvStudent;
    this.titleBar = titleBar;
    this.tvAvgScore = tvAvgScore;
    this.tvAvgScoreText = tvAvgScoreText;
    this.tvClassName = tvClassName;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvExamName = tvExamName;
    this.tvMemberTitle = tvMemberTitle;
    this.tvPublishTime = tvPublishTime;
    this.tvRealExamCount = tvRealExamCount;
    this.tvShouldExamCount = tvShouldExamCount;
    this.tvStatus = tvStatus;
    this.tvViewTestPaper = tvViewTestPaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherMonthExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to build layout params from, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherMonthExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent, if any, only provides layout params to the root.
    // The actual attach is the addView call below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_teacher_month_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherMonthExamDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Fourteen lookups run in field order, each setting id first, and a break leaves id at the
    // first missing view. If tv_status, the thirteenth, is absent, the twelve views already found
    // are dropped, tv_view_test_paper is never searched, and the message names tv_status.
    missingId: {
      id = R.id.rv_student;
      RecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The generic return takes the declared type. A view with this id but an unrelated class
      // raises ClassCastException at this assignment rather than the missing-view error.
      id = R.id.tv_avg_score;
      TextView tvAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_avg_score_text;
      TextView tvAvgScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScoreText == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_real_exam_count;
      TextView tvRealExamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealExamCount == null) {
        break missingId;
      }

      id = R.id.tv_should_exam_count;
      TextView tvShouldExamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldExamCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_view_test_paper;
      ShapeTextView tvViewTestPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTestPaper == null) {
        break missingId;
      }

      return new ActivityTeacherMonthExamDetailBinding((ConstraintLayout) rootView, rvStudent,
          titleBar, tvAvgScore, tvAvgScoreText, tvClassName, tvDate, tvEndTime, tvExamName,
          tvMemberTitle, tvPublishTime, tvRealExamCount, tvShouldExamCount, tvStatus,
          tvViewTestPaper);
    }
    // getResourceName yields the full package:type/entry name, so the error names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
