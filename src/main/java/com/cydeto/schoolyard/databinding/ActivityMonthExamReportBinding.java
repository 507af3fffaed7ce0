/*
 * Binds the month exam report screen's layout to typed view references. Either inflate overload
 * turns the layout resource into a view tree and hands its root to bind. bind looks up eight child
 * views by id and keeps them in public final fields, with the root in a private field returned by
 * getRoot. Each binding therefore describes one inflated tree: every field points into the tree
 * passed to bind and is never reassigned.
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
import com.cydeto.schoolyard.R;

public final class ActivityMonthExamReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAnswerCard;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvErrorCount;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreText;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUseTime;

  private ActivityMonthExamReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAnswerCard, @NonNull TitleBar titleBar,
      @NonNull TextView tvErrorCount, @NonNull TextView tvExamName, @NonNull TextView tvScore,
      @NonNull TextView tvScoreText, @NonNull TextView tvStartTime, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.rvAnswerCard = rvAnswerCard;
    this.titleBar = titleBar;
    this.tvErrorCount = tvErrorCount;
    this.tvExamName = tvExamName;
    this.tvScore = tvScore;
    this.tvScoreText = tvScoreText;
    this.tvStartTime = tvStartTime;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthExamReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout parameters are resolved
    // against it. Attaching is left to the next step, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_month_exam_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthExamReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still holding the
    // id just tried. If several views are absent, only the first in this order is reported; for
    // example, a layout lacking both tv_score and tv_use_time reports tv_score.
    missingId: {
      id = R.id.rv_answer_card;
      RecyclerView rvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerCard == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      TextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_text;
      TextView tvScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // bind fail here with a ClassCastException even when all eight children are found.
      return new ActivityMonthExamReportBinding((ConstraintLayout) rootView, rvAnswerCard, titleBar,
          tvErrorCount, tvExamName, tvScore, tvScoreText, tvStartTime, tvUseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
