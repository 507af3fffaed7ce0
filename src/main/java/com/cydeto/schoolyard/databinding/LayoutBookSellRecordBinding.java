/*
 * Binds one sale record row from layout_book_sell_record. inflate builds the layout, and bind
 * finds six text views for count, class, order number, phone, time and student name and stores
 * them in final fields. The root is a plain LinearLayout with no public alias. bind fails with a
 * NullPointerException naming the first missing id, so every instance it returns has all six
 * views.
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

public final class LayoutBookSellRecordBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; the cast in bind is what
   * enforces that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSellTime;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutBookSellRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBookCount, @NonNull TextView tvClassName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSellTime, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvBookCount = tvBookCount;
    this.tvClassName = tvClassName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSellTime = tvSellTime;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookSellRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookSellRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this row's root, which is what bind searches.
    // Attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.layout_book_sell_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookSellRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run top to bottom. For example, a layout lacking both tv_order_number and
    // tv_sell_time reports tv_order_number, and tv_sell_time is not checked.
    missingId: {
      id = R.id.tv_book_count;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_sell_time;
      TextView tvSellTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTime == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all lookups
      // have passed.
      return new LayoutBookSellRecordBinding((LinearLayout) rootView, tvBookCount, tvClassName,
          tvOrderNumber, tvPhoneNumber, tvSellTime, tvStudentName);
    }
    // For example, a row without a phone view reports "com.cydeto.schoolyard:id/tv_phone_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
