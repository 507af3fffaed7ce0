/*
 * Wraps a card view with thirteen required children under a LinearLayout root: three ImageViews,
 * nine TextViews and one ShapeTextView. inflate builds the card from its layout, and bind resolves
 * each child by id in declaration order, stopping at the first absent one with a
 * NullPointerException. Otherwise bind passes all thirteen views to the private constructor. No
 * field is reassigned after construction, so references read later are exactly the views bind
 * found.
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

public final class LayoutMyProductBinding implements ViewBinding {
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
   * The only ShapeTextView among the children; bind assigns the view found at tv_product_protocol
   * to this type, so a plain TextView there fails with ClassCastException.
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
   * Parameters follow the field order and bind passes them by position. Swapping two arguments of
   * the same type, such as tvQuarter and tvRegion, would still compile but would bind each field
   * to the other view.
   */
  private LayoutMyProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLanguageIcon, @NonNull ImageView ivQuarterIcon,
      @NonNull ImageView ivRegionIcon, @NonNull TextView tvBuyTime,
      @NonNull TextView tvBuyTimeText, @NonNull TextView tvClassName,
      @NonNull TextView tvProductClassText, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull ShapeTextView tvProductProtocol,
      @NonNull TextView tvProductProtocolText, @NonNull TextView tvQuarter,
      @NonNull TextView tvRegion) {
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

  /**
   * With a null parent the inflater cannot build layout params from the root's layout attributes,
   * so the container that later adds the view decides its size.
   */
  @NonNull
  public static LayoutMyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; addView runs only when attachToParent is true, and in that
   * case parent must be non-null.
   */
  @NonNull
  public static LayoutMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyProductBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // The thirteen lookups run in this order, so the reported id is the earliest absent one; for a
    // layout lacking tv_product_price and tv_region, the message names tv_product_price.
    missingId: {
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

      // The root is cast only after all thirteen children are found, so a root of the wrong type
      // surfaces as ClassCastException, not as the missing-view error.
      return new LayoutMyProductBinding((LinearLayout) rootView, ivLanguageIcon, ivQuarterIcon,
          ivRegionIcon, tvBuyTime, tvBuyTimeText, tvClassName, tvProductClassText, tvProductName,
          tvProductPrice, tvProductProtocol, tvProductProtocolText, tvQuarter, tvRegion);
    }
    // The message shows the id name, e.g. com.cydeto.schoolyard:id/tv_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
