/*
 * Gives typed access to the views of the activity_about layout so callers can reach them without
 * their own lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves eight child views by id in a fixed order and builds the instance through the private
 * constructor. The instance keeps only these references and the root that getRoot returns.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.cydeto.schoolyard.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout clPrivacyProtocol;

  @NonNull
  public final ShapeConstraintLayout clUserProtocol;

  @NonNull
  public final ImageView ivLogoImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvIcpCode;

  @NonNull
  public final TextView tvIcpQueryUrl;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private and reachable only through getRoot. bind casts the inflated root to ConstraintLayout,
   * so the layout's root element must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clPrivacyProtocol,
      @NonNull ShapeConstraintLayout clUserProtocol, @NonNull ImageView ivLogoImage,
      @NonNull TitleBar titleBar, @NonNull TextView tvAppName, @NonNull TextView tvIcpCode,
      @NonNull TextView tvIcpQueryUrl, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clPrivacyProtocol = clPrivacyProtocol;
    this.clUserProtocol = clUserProtocol;
    this.ivLogoImage = ivLogoImage;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvIcpCode = tvIcpCode;
    this.tvIcpQueryUrl = tvIcpQueryUrl;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root from it. Attaching
    // is left false and done by the explicit addView below, so bind receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the first missing
    // view in this order. For example, if tv_app_name is absent, the five lookups before it
    // succeed, the later ones never run, and id holds R.id.tv_app_name when the block is left.
    missingId: {
      id = R.id.cl_privacy_protocol;
      ShapeConstraintLayout clPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.cl_user_protocol;
      ShapeConstraintLayout clUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clUserProtocol == null) {
        break missingId;
      }

      id = R.id.iv_logo_image;
      ImageView ivLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_icp_code;
      TextView tvIcpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpCode == null) {
        break missingId;
      }

      id = R.id.tv_icp_query_url;
      TextView tvIcpQueryUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpQueryUrl == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, clPrivacyProtocol,
          clUserProtocol, ivLogoImage, titleBar, tvAppName, tvIcpCode, tvIcpQueryUrl, tvVersion);
    }
    // Turns the failing id into its resource name, of the form package:id/entry, for the exception
    // message. When several views are missing, the lookup order above decides which one is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
