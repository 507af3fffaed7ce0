/*
 * Holds typed references to the four text views of a list-row layout so callers can fill them
 * without repeated lookups. Both inflate overloads end in bind, which finds each child by ID and
 * then calls the private constructor, the only place the fields are set.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeto.schoolyard.R;

public final class LayoutBookSendDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentStockCount;

  @NonNull
  public final TextView tvOperateTime;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvThisTimeCount;

  private LayoutBookSendDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentStockCount, @NonNull TextView tvOperateTime,
      @NonNull TextView tvOperator, @NonNull TextView tvThisTimeCount) {
    this.rootView = rootView;
    this.tvCurrentStockCount = tvCurrentStockCount;
    this.tvOperateTime = tvOperateTime;
    this.tvOperator = tvOperator;
    this.tvThisTimeCount = tvThisTimeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookSendDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params, so
    // whoever adds this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookSendDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs, while the parent only shapes the layout params. When attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_book_send_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookSendDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the first view not found;
      // the views are checked in this order.
      id = R.id.tv_current_stock_count;
      TextView tvCurrentStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStockCount == null) {
        break missingId;
      }

      id = R.id.tv_operate_time;
      TextView tvOperateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTime == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_this_time_count;
      TextView tvThisTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThisTimeCount == null) {
        break missingId;
      }

      return new LayoutBookSendDetailItemBinding((LinearLayout) rootView, tvCurrentStockCount,
          tvOperateTime, tvOperator, tvThisTimeCount);
    }
    // For example, a layout without tv_operator ends here with id still equal to R.id.tv_operator,
    // which gives the message "Missing required view with ID: <package>:id/tv_operator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
