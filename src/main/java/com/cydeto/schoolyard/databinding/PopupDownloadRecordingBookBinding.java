/*
 * Binds the popup_download_recording_book layout: a ShapeConstraintLayout root holding a
 * SimpleDraweeView cover, a NumberProgressBar, name and file info TextViews, and cancel and
 * download ShapeTextViews. Both inflate overloads produce the view tree and pass its root to bind.
 * bind resolves the six children in a fixed order and only then calls the private constructor, so
 * a returned binding has all six views. The first child that cannot be found ends the lookup with
 * a NullPointerException carrying its resource name.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class PopupDownloadRecordingBookBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so the layout's root must be that class or the cast in bind
   * throws.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookCover;

  @NonNull
  public final NumberProgressBar progress;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDownload;

  @NonNull
  public final TextView tvFileInfo;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private PopupDownloadRecordingBookBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBookCover, @NonNull NumberProgressBar progress,
      @NonNull TextView tvBookName, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvDownload, @NonNull TextView tvFileInfo) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.progress = progress;
    this.tvBookName = tvBookName;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvFileInfo = tvFileInfo;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDownloadRecordingBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDownloadRecordingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the layout params; the actual attach happens on the next
    // lines and only on request.
    View root = inflater.inflate(R.layout.popup_download_recording_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDownloadRecordingBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups run in the order iv_book_cover, progress, tv_book_name, tv_cancel,
      // tv_download, tv_file_info, and id is set before each one, so after a break it names the
      // view that failed: with progress and tv_file_info both missing, the message reports
      // progress.
      id = R.id.iv_book_cover;
      SimpleDraweeView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with id progress must be a NumberProgressBar, since the generic lookup casts to
      // the declared type.
      NumberProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_download;
      ShapeTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      // All six views are known to be non-null here.
      return new PopupDownloadRecordingBookBinding((ShapeConstraintLayout) rootView, ivBookCover,
          progress, tvBookName, tvCancel, tvDownload, tvFileInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
