/*
 * Binds the student product item layout, a LinearLayout holding three image views and ten text
 * views, one of them a ShapeTextView. inflate creates the view tree and passes it to bind, which
 * resolves the thirteen children one by one in a fixed order. bind constructs the binding only
 * after all of them are found. The first absent child stops the search and is reported by resource
 * name in a NullPointerException, so later ids are not checked in that call. Callers then read the
 * public fields directly and reach the root through getRoot.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ItemMyStudentProductBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLanguageIcon;

  @NonNull
  public final ImageView ivQuarterIcon;

  @NonNull
  public final ImageView ivRegionIcon;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvBuyTimeText;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvProductClassText;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * The only field typed as ShapeTextView; bind assigns its lookup result to a ShapeTextView
   * local, so a view of another class under this id makes bind fail with ClassCastException there.
   */
  @NonNull
  public final ShapeTextView tvProductProtocol;

  @NonNull
  public final TextView tvProductProtocolText;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvRegion;

  /**
   * Private, so bind is the sole caller; it passes the views in field order, and swapping two
   * TextView arguments would still compile but bind the wrong views.
   */
  private ItemMyStudentProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLanguageIcon, @NonNull ImageView ivQuarterIcon,
      @NonNull ImageView ivRegionIcon, @NonNull TextView tvBuyTime, @NonNull TextView tvBuyTimeText,
      @NonNull TextView tvClassName, @NonNull TextView tvProductClassText,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull ShapeTextView tvProductProtocol, @NonNull TextView tvProductProtocolText,
      @NonNull TextView tvQuarter, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.ivLanguageIcon = ivLanguageIcon;
    this.ivQuarterIcon = ivQuarterIcon;
    this.ivRegionIcon = ivRegionIcon;
    this.tvBuyTime = tvBuyTime;
    this.tvBuyTimeText = tvBuyTimeText;
    this.tvClassName = tvClassName;
    this.tvProductClassText = tvProductClassText;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductProtocol = tvProductProtocol;
    this.tvProductProtocolText = tvProductProtocolText;
    this.tvQuarter = tvQuarter;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStudentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is built without parent layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStudentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_student_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStudentProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes the id before looking it up; if, for example, tv_buy_time_text is
      // missing, id holds it when the block is left and that name appears in the exception, while
      // tv_class_name and later ids go unchecked.
      id = R.id.iv_language_icon;
      ImageView ivLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageIcon == null) {
        break missingId;
      }

      id = R.id.iv_quarter_icon;
      ImageView ivQuarterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuarterIcon == null) {
        break missingId;
      }

      id = R.id.iv_region_icon;
      ImageView ivRegionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRegionIcon == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_buy_time_text;
      TextView tvBuyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTimeText == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_product_class_text;
      TextView tvProductClassText = ViewBindings.findChildViewById(rootView, id);
      if (tvProductClassText == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_protocol;
      ShapeTextView tvProductProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProductProtocol == null) {
        break missingId;
      }

      id = R.id.tv_product_protocol_text;
      TextView tvProductProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (tvProductProtocolText == null) {
        break missingId;
      }

      id = R.id.tv_quarter;
      TextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned a view; the cast to LinearLayout requires
      // the layout's root to be one.
      return new ItemMyStudentProductBinding((LinearLayout) rootView, ivLanguageIcon, ivQuarterIcon,
          ivRegionIcon, tvBuyTime, tvBuyTimeText, tvClassName, tvProductClassText, tvProductName,
          tvProductPrice, tvProductProtocol, tvProductProtocolText, tvQuarter, tvRegion);
    }
    // getResourceName yields the package-qualified name of id, so the message names the view
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
