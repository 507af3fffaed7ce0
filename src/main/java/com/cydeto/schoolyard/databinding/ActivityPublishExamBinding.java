/*
 * Binds the publish exam screen's layout to typed fields: a TitleBar, six TextViews and a
 * ShapeTextView. Both inflate overloads end in bind, which looks up the eight children by id in
 * declaration order and builds the binding only when all are present; otherwise it throws, naming
 * the first view not found. getRoot gives the ConstraintLayout root that was bound, and every
 * field refers into that same tree.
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
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ActivityPublishExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTestPaperName;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final ShapeTextView tvYes;

  private ActivityPublishExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvClassName, @NonNull TextView tvDuration,
      @NonNull TextView tvEndTime, @NonNull TextView tvPublishTime,
      @NonNull TextView tvTestPaperName, @NonNull TextView tvTotalScore,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvClassName = tvClassName;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvPublishTime = tvPublishTime;
    this.tvTestPaperName = tvTestPaperName;
    this.tvTotalScore = tvTotalScore;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false keeps the inflater from adding the root, so the root
    // is added at most once, by the explicit addView below; a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_publish_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup exits this labeled block, skipping the constructor call. id is written
    // just before every lookup, so at the throw it identifies the view that was not found; for
    // example, if tv_end_time and tv_yes are both absent, the message names tv_end_time.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_test_paper_name;
      TextView tvTestPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPaperName == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, even
      // after all eight lookups succeed.
      return new ActivityPublishExamBinding((ConstraintLayout) rootView, titleBar, tvClassName,
          tvDuration, tvEndTime, tvPublishTime, tvTestPaperName, tvTotalScore, tvYes);
    }
    // The name is only resolved on this failure path, so a successful bind never consults the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified name. For example, a missing tv_duration gives
    // "Missing required view with ID: com.cydeto.schoolyard:id/tv_duration".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
