/*
 * Binds the recording book item layout, a SimpleDraweeView and a TextView under a
 * ShapeConstraintLayout root. Both inflate overloads funnel into bind. bind checks ivBookCover
 * first and tvBookName second, returns a binding only when both exist and otherwise throws with
 * the name of the missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.cydeto.schoolyard.R;

public final class ItemRecordingBookBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * SimpleDraweeView is the Fresco image view; because bind assigns the lookup to this type, the
   * view with id iv_book_cover in the layout must be one.
   */
  @NonNull
  public final SimpleDraweeView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  private ItemRecordingBookBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBookCover, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent alone decides whether the view is then added to parent.
    View root = inflater.inflate(R.layout.item_recording_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordingBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_book_cover;
      SimpleDraweeView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The root passed to bind must be a ShapeConstraintLayout, since it is cast here after both
      // lookups succeed.
      return new ItemRecordingBookBinding((ShapeConstraintLayout) rootView, ivBookCover, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
