/*
 * Binds a row inside a CardView made of a SimpleDraweeView and five text views, all checked to
 * exist before a binding is made. Callers either inflate the row layout, optionally attaching it
 * to a parent, or call bind on a row that is already inflated. The resulting object only holds
 * references; setting text and images is left to its users.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydeto.schoolyard.R;

/**
 * iv_head_image 头像
 * tv_member_name 成员名称
 * tv_phone_number 手机号码
 * tv_no_calc_avg_score 未统计平均分
 * tv_score 分数
 * tv_state 当前状态
 */
public final class LayoutMonthExamMemberItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvNoCalcAvgScore;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, after every view has been found, so all six fields and the root are
   * non-null for the binding's lifetime.
   */
  private LayoutMonthExamMemberItemBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull TextView tvMemberName,
      @NonNull TextView tvNoCalcAvgScore, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvScore, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.tvMemberName = tvMemberName;
    this.tvNoCalcAvgScore = tvNoCalcAvgScore;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvScore = tvScore;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthExamMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the CardView root gets no layout params from the layout file until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthExamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps its return value as the CardView rather than the parent; the
    // attach step below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_month_exam_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthExamMemberItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The six lookups run in declaration order, and whichever is the first to come back null is
      // the one named in the exception.
      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_no_calc_avg_score;
      TextView tvNoCalcAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCalcAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_state;
      // A view of the wrong class under this ID fails at this assignment with ClassCastException,
      // not with the missing-view error.
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new LayoutMonthExamMemberItemBinding((CardView) rootView, ivHeadImage, tvMemberName,
          tvNoCalcAvgScore, tvPhoneNumber, tvScore, tvState);
    }
    // id holds the failing ID here because it was overwritten just before each lookup, and the
    // break skips all later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
