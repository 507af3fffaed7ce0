/*
 * Binds popup_answer_card, a ShapeConstraintLayout panel with a RecyclerView and title, tips and
 * submit texts. Callers inflate it or bind an existing root, then reach the four children through
 * the public fields. bind checks rvAnswerCard, tvSubmit, tvTips and tvTitle in that order and
 * throws a NullPointerException naming the first absent ID.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.cydeto.schoolyard.R;

/**
 * <p>说明: 答题卡 popup_answer_card
 */
public final class PopupAnswerCardBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Returned unconfigured: the caller has to attach an adapter and a layout manager before the
   * list shows items.
   */
  @NonNull
  public final RecyclerView rvAnswerCard;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private PopupAnswerCardBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView rvAnswerCard, @NonNull TextView tvSubmit, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvAnswerCard = rvAnswerCard;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand when asked. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAnswerCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // If tv_tips and tv_title were both absent, id holds tv_tips when the break happens, so only
    // tv_tips appears in the message.
    missingId: {
      id = R.id.rv_answer_card;
      RecyclerView rvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerCard == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a ShapeConstraintLayout
      // throws ClassCastException here.
      return new PopupAnswerCardBinding((ShapeConstraintLayout) rootView, rvAnswerCard, tvSubmit,
          tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
