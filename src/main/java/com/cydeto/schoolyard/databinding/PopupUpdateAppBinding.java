/*
 * Gives typed access to the progress bar, two shaped text views and two plain text views of the
 * popup_update_app layout. inflate builds the tree and passes its root to bind. bind checks all
 * five ids in turn, then casts the root to ShapeLinearLayout and stores every view in a final
 * field. If the layout lacks any of the ids, bind throws instead of returning a partial binding.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class PopupUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final NumberProgressBar progress;

  @NonNull
  public final ShapeTextView tvDownload;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final ShapeTextView tvUpdate;

  @NonNull
  public final TextView tvUpdateContent;

  private PopupUpdateAppBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull NumberProgressBar progress, @NonNull ShapeTextView tvDownload,
      @NonNull TextView tvIgnore, @NonNull ShapeTextView tvUpdate,
      @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvDownload = tvDownload;
    this.tvIgnore = tvIgnore;
    this.tvUpdate = tvUpdate;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup takes its type from the variable it is assigned to, so a view with the right id
    // but an incompatible class fails with ClassCastException rather than the missing-id error.
    missingId: {
      id = R.id.progress;
      NumberProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_download;
      ShapeTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_update;
      ShapeTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      return new PopupUpdateAppBinding((ShapeLinearLayout) rootView, progress, tvDownload,
          tvIgnore, tvUpdate, tvUpdateContent);
    }
    // This is reached only after a break, so id is always the one whose lookup returned null: for
    // example, a missing tv_ignore yields a message ending in id/tv_ignore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
