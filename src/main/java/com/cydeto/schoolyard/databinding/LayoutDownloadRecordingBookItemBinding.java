/*
 * Binds a list-row layout rooted in a SwipeMenuLayout that holds a SimpleDraweeView, two text
 * views and a shape text view. inflate creates the tree and hands it to bind, which checks each of
 * the four children before the private constructor stores them, so a binding never holds a missing
 * child.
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
import com.hjq.shape.view.ShapeTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.cydeto.schoolyard.R;

/**
 * iv_book_cover 图片控件
 * tv_book_name 绘本名称
 * tv_book_info 绘本简介
 */
public final class LayoutDownloadRecordingBookItemBinding implements ViewBinding {
  /**
   * Kept private but returned by getRoot as a SwipeMenuLayout, so callers can reach the swipe
   * container without casting.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookCover;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final ShapeTextView tvDelete;

  private LayoutDownloadRecordingBookItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SimpleDraweeView ivBookCover, @NonNull TextView tvBookInfo,
      @NonNull TextView tvBookName, @NonNull ShapeTextView tvDelete) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadRecordingBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadRecordingBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the parent itself when attachToRoot is true, so false is always passed and
    // attaching is done separately. This keeps root as the layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_download_recording_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadRecordingBookItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups go in this order: cover, info, name, delete. The first view not found leaves
      // its ID in id and jumps past the constructor call.
      id = R.id.iv_book_cover;
      SimpleDraweeView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_info;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a SwipeMenuLayout, and it happens only
      // once all four children have been found.
      return new LayoutDownloadRecordingBookItemBinding((SwipeMenuLayout) rootView, ivBookCover,
          tvBookInfo, tvBookName, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
