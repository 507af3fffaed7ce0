/*
 * Binds the recording playback screen's layout to typed fields for its control and player
 * containers, four ImageViews, a chapter RecyclerView, a SeekBar, a TitleBar and three TextViews.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up all twelve
 * children by id in a fixed order and either builds the binding or throws, naming the first view
 * it could not find. getRoot returns the bound ConstraintLayout root, and each final field points
 * into that tree for the life of the binding.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.cydeto.schoolyard.R;

public final class ActivityRecordingPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivSeek5;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSpend;

  @NonNull
  public final TextView tvTotalTime;

  private ActivityRecordingPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clControl, @NonNull ConstraintLayout clPlayer,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivSeek5, @NonNull RecyclerView rvChapter, @NonNull SeekBar seekbar,
      @NonNull TitleBar titleBar, @NonNull TextView tvCurrentTime, @NonNull TextView tvSpend,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.clControl = clControl;
    this.clPlayer = clPlayer;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.ivSeek5 = ivSeek5;
    this.rvChapter = rvChapter;
    this.seekbar = seekbar;
    this.titleBar = titleBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSpend = tvSpend;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters for the root. Attachment
    // happens in the explicit addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_recording_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in the order of the constructor parameters. The first one that
    // returns null breaks out with id still set to it, so the rest are skipped and a single
    // exception reports only that id. For example, a layout missing iv_seek_5 and seekbar throws
    // naming iv_seek_5, and once that is present the next bind reports seekbar.
    missingId: {
      id = R.id.cl_control;
      ConstraintLayout clControl = ViewBindings.findChildViewById(rootView, id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.cl_player;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_seek_5;
      ImageView ivSeek5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeek5 == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      TextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The views are passed by position, so this argument order must match the constructor's
      // parameter list. Two ConstraintLayouts, four ImageViews and three TextViews share types, so
      // a swap within a group would still compile. The cast requires a ConstraintLayout root.
      return new ActivityRecordingPlayBinding((ConstraintLayout) rootView, clControl, clPlayer,
          ivNext, ivPlay, ivPrevious, ivSeek5, rvChapter, seekbar, titleBar, tvCurrentTime, tvSpend,
          tvTotalTime);
    }
    // The name is resolved through the root's resources only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
