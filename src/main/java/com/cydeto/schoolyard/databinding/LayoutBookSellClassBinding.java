/*
 * Binds a class row from layout_book_sell_class, exposing its root, an arrow icon, a select icon
 * and the class name text. inflate builds the layout, and bind casts the root and finds the three
 * children by id. clRoot and rootView end up as the same ConstraintLayout. A missing child makes
 * bind throw a NullPointerException naming its id.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeto.schoolyard.R;

public final class LayoutBookSellClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvClassName;

  private LayoutBookSellClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivArrow, @NonNull ImageView ivSelect,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookSellClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookSellClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attachToRoot is false, and parent, if given, only
    // supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_book_sell_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookSellClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Order matters for the message: with iv_arrow and tv_class_name both absent, only iv_arrow
      // is named.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      return new LayoutBookSellClassBinding((ConstraintLayout) rootView, clRoot, ivArrow, ivSelect,
          tvClassName);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into the qualified name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
