/*
 * Binds the views of the activity_modify_signature layout: an EditText, a TitleBar and a
 * ShapeTextView under a ConstraintLayout root. Either inflate overload creates the tree and passes
 * it to bind, and bind can also take an existing tree. It looks the three views up by id and
 * returns a binding with all of them set, or throws a NullPointerException naming the first
 * missing id.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ActivityModifySignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Private, reached only from bind after the three lookups succeed.
   */
  private ActivityModifySignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSignature, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.etSignature = etSignature;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the returned
   * root.
   */
  @NonNull
  public static ActivityModifySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root rather than the parent;
    // attaching, if asked for, follows through addView.
    View root = inflater.inflate(R.layout.activity_modify_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifySignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If et_signature is missing, id is R.id.et_signature at the break, and title_bar and tv_save
    // are not searched.
    missingId: {
      id = R.id.et_signature;
      EditText etSignature = ViewBindings.findChildViewById(rootView, id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityModifySignatureBinding((ConstraintLayout) rootView, etSignature, titleBar,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
