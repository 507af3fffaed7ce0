/*
 * Binds the fragment_me layout, whose ConstraintLayout root must contain seventeen children. These
 * are five ShapeConstraintLayouts, a ConstraintLayout, a SimpleDraweeView, an ImageView, four
 * LinearLayouts, a TitleBar, three TextViews and one plain View. The inflate overloads build the
 * tree and pass it to bind, which resolves every child by id in a fixed order. bind returns a
 * binding only when all seventeen are present, and otherwise throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.cydeto.schoolyard.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five ShapeConstraintLayout fields must be that exact class or a subclass in the layout,
   * since bind assigns each lookup to this type.
   */
  @NonNull
  public final ShapeConstraintLayout clAboutUs;

  @NonNull
  public final ShapeConstraintLayout clAccountSafety;

  @NonNull
  public final ShapeConstraintLayout clCheckUpdate;

  @NonNull
  public final ShapeConstraintLayout clClearCache;

  @NonNull
  public final ShapeConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clPersonalInfo;

  /**
   * Typed as SimpleDraweeView, so the layout must declare that image view class under
   * iv_head_image or bind fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final LinearLayout llDownloadManager;

  @NonNull
  public final LinearLayout llMyClasses;

  @NonNull
  public final LinearLayout llMyProduct;

  @NonNull
  public final LinearLayout llTeacherService;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSignature;

  /**
   * Declared as plain View, so any view class under v_base_line satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View vBaseLine;

  /**
   * Private constructor taking all seventeen children plus the root; only bind calls it, and only
   * once every argument has been checked for null.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clAboutUs, @NonNull ShapeConstraintLayout clAccountSafety,
      @NonNull ShapeConstraintLayout clCheckUpdate, @NonNull ShapeConstraintLayout clClearCache,
      @NonNull ShapeConstraintLayout clMenu, @NonNull ConstraintLayout clPersonalInfo,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull ImageView ivIdentity,
      @NonNull LinearLayout llDownloadManager, @NonNull LinearLayout llMyClasses,
      @NonNull LinearLayout llMyProduct, @NonNull LinearLayout llTeacherService,
      @NonNull TitleBar titleBar, @NonNull TextView tvCurrentVersion, @NonNull TextView tvNickName,
      @NonNull TextView tvSignature, @NonNull View vBaseLine) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clAccountSafety = clAccountSafety;
    this.clCheckUpdate = clCheckUpdate;
    this.clClearCache = clClearCache;
    this.clMenu = clMenu;
    this.clPersonalInfo = clPersonalInfo;
    this.ivHeadImage = ivHeadImage;
    this.ivIdentity = ivIdentity;
    this.llDownloadManager = llDownloadManager;
    this.llMyClasses = llMyClasses;
    this.llMyProduct = llMyProduct;
    this.llTeacherService = llTeacherService;
    this.titleBar = titleBar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNickName = tvNickName;
    this.tvSignature = tvSignature;
    this.vBaseLine = vBaseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received; the binding holds no other state than the references set at
    // construction.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching so that the root of fragment_me is what gets
    // returned and bound. Attaching happens only through addView when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block runs the seventeen lookups in sequence, and the first null exits to the
    // error path below. For example, if cl_menu were missing, the four earlier lookups would
    // succeed and id would be R.id.cl_menu at the break. Views after it would then never be
    // searched.
    missingId: {
      id = R.id.cl_about_us;
      ShapeConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.cl_account_safety;
      ShapeConstraintLayout clAccountSafety = ViewBindings.findChildViewById(rootView, id);
      if (clAccountSafety == null) {
        break missingId;
      }

      id = R.id.cl_check_update;
      ShapeConstraintLayout clCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clCheckUpdate == null) {
        break missingId;
      }

      id = R.id.cl_clear_cache;
      ShapeConstraintLayout clClearCache = ViewBindings.findChildViewById(rootView, id);
      if (clClearCache == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ShapeConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.cl_personal_info;
      ConstraintLayout clPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalInfo == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      // findChildViewById returns the generic type the caller asks for, so the cast to
      // SimpleDraweeView happens at this assignment.
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.ll_download_manager;
      LinearLayout llDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadManager == null) {
        break missingId;
      }

      id = R.id.ll_my_classes;
      LinearLayout llMyClasses = ViewBindings.findChildViewById(rootView, id);
      if (llMyClasses == null) {
        break missingId;
      }

      id = R.id.ll_my_product;
      LinearLayout llMyProduct = ViewBindings.findChildViewById(rootView, id);
      if (llMyProduct == null) {
        break missingId;
      }

      id = R.id.ll_teacher_service;
      LinearLayout llTeacherService = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherService == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // A TitleBar under title_bar is required here just as in the web view layout, and the lookup
      // fails the same way if it is missing.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.v_base_line;
      // Last lookup; once this succeeds the block can only end by returning a binding.
      View vBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (vBaseLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; swapping two views of the same
      // type would compile yet bind the wrong views to fields.
      return new FragmentMeBinding((ConstraintLayout) rootView, clAboutUs, clAccountSafety,
          clCheckUpdate, clClearCache, clMenu, clPersonalInfo, ivHeadImage, ivIdentity,
          llDownloadManager, llMyClasses, llMyProduct, llTeacherService, titleBar,
          tvCurrentVersion, tvNickName, tvSignature, vBaseLine);
    }
    // The resource name is read from the root's Resources, so the message shows the entry name of
    // the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
