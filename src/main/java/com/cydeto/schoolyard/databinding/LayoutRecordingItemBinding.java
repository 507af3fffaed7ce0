/*
 * Binds layout_recording_item, a ShapeConstraintLayout row with a play status image, a download
 * status label and a recording name. The root doubles as clRecording, so callers can reach the
 * whole row through a named field. Both inflate overloads inflate the XML and pass the root to
 * bind. bind checks the three children in order and throws a NullPointerException naming the first
 * absent one.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

/**
 * <p>说明: 录音列表item layout_recording_item
 */
public final class LayoutRecordingItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Not a separate child: bind stores the root here, so clRecording and getRoot() return the same
   * object.
   */
  @NonNull
  public final ShapeConstraintLayout clRecording;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ShapeTextView tvDownloadStatus;

  @NonNull
  public final TextView tvRecordingName;

  private LayoutRecordingItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRecording, @NonNull ImageView ivPlayStatus,
      @NonNull ShapeTextView tvDownloadStatus, @NonNull TextView tvRecordingName) {
    this.rootView = rootView;
    this.clRecording = clRecording;
    this.ivPlayStatus = ivPlayStatus;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvRecordingName = tvRecordingName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually below. Passing attachToParent true with a
    // null parent therefore fails at parent.addView.
    View root = inflater.inflate(R.layout.layout_recording_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordingItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ShapeConstraintLayout fails here with
      // ClassCastException rather than with the missing-view message.
      ShapeConstraintLayout clRecording = (ShapeConstraintLayout) rootView;

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      ShapeTextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      // Last check, so tv_recording_name is reported only when the play status image and the
      // download status label were both found.
      id = R.id.tv_recording_name;
      TextView tvRecordingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingName == null) {
        break missingId;
      }

      return new LayoutRecordingItemBinding((ShapeConstraintLayout) rootView, clRecording,
          ivPlayStatus, tvDownloadStatus, tvRecordingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
